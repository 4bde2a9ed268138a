/*
 * Tests the RankingManager from AppFactory: its fixed award table, and when the user's ranking and
 * score reach listeners.
 */
package app.answer.callback

import app.core2.AppFactory
import com.alvaza.answer.bean.IntegralRankingBean
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RankingPresenterTest {
    /**
     * One shared instance, cast in listen to RankingPresenter so its userRanking can be cleared.
     */
    private val presenter = AppFactory.instance.createInstance(RankingManager::class.java)
    private val scores = mutableListOf<Int>()
    private val listener = object : RankingListener {
        override fun onUserRankingChanged(info: IntegralRankingBean) { scores += info.user_score }
    }

    /** The factory keeps one presenter per JVM: start with no user ranking and only this listener's own records. */
    @Before
    fun listen() {
        (presenter as RankingPresenter).userRanking = null
        presenter.addListener(listener)
    }

    /**
     * Removes this listener so it records nothing in later tests.
     */
    @After
    fun stop() = presenter.removeListener(listener)

    @Test
    fun awardsAreTheNineTiersMadeOnce() {
        val awards = presenter.getAwards()
        assertEquals(9, awards.size)
        assertEquals("第1名 500元", awards.first().let { "${it.user_ranking} ${it.user_reward}" })
        assertEquals("第51-100名 5元", awards.last().let { "${it.user_ranking} ${it.user_reward}" })
        // Repeated calls return the same list object, and the size is still 9, so a second call
        // does not append a second set of tiers.
        assertSame(awards, presenter.getAwards())
        assertEquals(9, awards.size)
    }

    @Test
    fun userRankingAndScoreReachListenersOnlyOnceARankingIsSet() {
        presenter.updateUserScore(5)
        // With no ranking set, a score update reaches no listener.
        assertEquals(emptyList<Int>(), scores)
        presenter.setUserRanking(IntegralRankingBean("3", "me", null, 10))
        presenter.updateUserScore(42)
        // Setting the ranking reports its score of 10, and the later update reports 42.
        assertEquals(listOf(10, 42), scores)
    }
}
