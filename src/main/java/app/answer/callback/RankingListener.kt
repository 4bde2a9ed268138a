/*
 * Observer callbacks for ranking data: the integral and popularity lists, the popularity, integral
 * and award titles, and the current user's entry. Each has an empty default body, so listeners
 * override only the events they use.
 */
package app.answer.callback

import com.alvaza.answer.bean.IntegralRankingBean
import com.alvaza.answer.bean.PopularityRankingBean

interface RankingListener {

    fun onIntegralRankingChanged(integralRanking: List<IntegralRankingBean>) {}

    fun onPopularityRankingLoaded(popularityRanking: List<PopularityRankingBean>) {}

    fun onIntegralRankingLoaded(integralRanking: List<IntegralRankingBean>) {}

    fun onPopularityTitleChanged(title: String?) {}

    fun onIntegralTitleChanged(title: String?) {}

    fun onAwardTitleChanged(title: String?) {}

    fun onUserRankingChanged(info: IntegralRankingBean) {}

}
