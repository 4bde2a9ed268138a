/*
 * Holds ranking state in memory and pushes it to RankingListener observers through the CMObserver
 * base's notifyListener. Setting the user's entry, or changing its score, stores or edits
 * userRanking and then notifies every listener. The award table is built lazily on the first
 * getAwards call and kept in the public awards list.
 */
package app.answer.callback

import cm.lib.core.im.CMObserver
import com.alvaza.answer.bean.AwardBean
import com.alvaza.answer.bean.IntegralRankingBean

class RankingPresenter : CMObserver<RankingListener>(), RankingManager {

    @JvmField
    var userRanking: IntegralRankingBean? = null

    @JvmField
    val awards = mutableListOf<AwardBean>()

    var integralRanking: List<IntegralRankingBean> = mutableListOf()

    companion object {
        // Sends the user's entry only when one is set, so a notification before setUserRanking
        // reaches no listener.
        private fun dispatchUserRanking(presenter: RankingPresenter, listener: RankingListener) {
            presenter.userRanking?.let {
                listener.onUserRankingChanged(it)
            }
        }

        private fun dispatchIntegralRanking(presenter: RankingPresenter, listener: RankingListener) {
            listener.onIntegralRankingChanged(presenter.integralRanking)
        }
    }


    private fun initAwards() {
        awards.add(AwardBean("第1名", "500元"))
        awards.add(AwardBean("第2名", "300元"))
        awards.add(AwardBean("第3名", "160元"))
        awards.add(AwardBean("第4名", "90元"))
        awards.add(AwardBean("第5名", "50元"))
        awards.add(AwardBean("第6-10名", "30元"))
        awards.add(AwardBean("第11-20名", "20元"))
        awards.add(AwardBean("第21-50名", "10元"))
        awards.add(AwardBean("第51-100名", "5元"))
    }

    private fun notifyUserRanking() {
        notifyListener { dispatchUserRanking(this@RankingPresenter, it) }
    }

    private fun notifyIntegralRanking() {
        notifyListener { dispatchIntegralRanking(this@RankingPresenter, it) }
    }


    override fun updateUserScore(score: Int) {
        // Edits the stored bean in place; when no entry is set yet, the score is dropped and the
        // notification below delivers nothing.
        userRanking?.apply { this.user_score = score }
        notifyUserRanking()
    }

    override fun getAwards(): List<AwardBean> {
        // Fills the table only while it is empty, so repeated calls return the same nine entries
        // without adding them again.
        if (awards.isEmpty()) {
            initAwards()
        }
        return awards
    }

    override fun setUserRanking(info: IntegralRankingBean) {
        userRanking = info
        notifyUserRanking()
    }

    override fun getPopularityRanking(count: Int) {
    }

    override fun refreshRanking() {
    }
}
