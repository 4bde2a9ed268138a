/*
 * Ranking contract that is both a manager and an observable of RankingListener; implementations
 * update the user's score, supply the award table, set the user's entry and load or refresh
 * rankings.
 */
package app.answer.callback

import cm.lib.core.`in`.ICMMgr
import cm.lib.core.`in`.ICMObserver
import com.alvaza.answer.bean.AwardBean
import com.alvaza.answer.bean.IntegralRankingBean

interface RankingManager : ICMMgr, ICMObserver<RankingListener> {

    fun updateUserScore(score: Int)

    fun getAwards(): List<AwardBean>


    /**
     * 获取人气榜数据
     *
     * @param count 人气榜排行
     */
    fun getPopularityRanking(count: Int = 100)

    fun setUserRanking(info: IntegralRankingBean)

    /**
     * 刷新排行榜
     */
    fun refreshRanking()
    }
