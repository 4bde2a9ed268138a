/*
 * Robolectric tests of the ranking and award list adapters laid out in a real RecyclerView. Each
 * row view is re-bound with its binding class to read its texts, drawables and visibilities. The
 * tests also check the observer events of DataAdapter edits and loop padding.
 */
package app.answer.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.answer.callback.RankingManager
import app.answer.main.databinding.AwardItemBinding
import app.answer.main.databinding.RankingItemBinding
import app.core2.AppFactory
import app.showInList
import com.alvaza.answer.R
import com.alvaza.answer.bean.AwardBean
import com.alvaza.answer.bean.IntegralRankingBean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RankingListAdaptersTest {
    /**
     * Makes one bean per rank, named "user" plus the rank, with score 7 and a fixed reward. It
     * shows them in a list and binds each child row.
     */
    private fun ranking(vararg ranks: String?) = RankingAdapter().apply {
        replaceAll(ranks.map { IntegralRankingBean(it, "user$it", null, 7, "5元") })
    }.let(::showInList).let { rv -> (0 until rv.childCount).map { RankingItemBinding.bind(rv.getChildAt(it)) } }

    @Test
    fun rankingRowShowsUserScoreRewardAndTheCircleAvatar() {
        val row = ranking("9").single()
        assertEquals(listOf("user9", "7", "5元"), listOf(row.tvUserName, row.tvScore, row.tvReward).map { it.text.toString() })
        // createdFromResId tells which drawable resource the avatar was loaded from.
        assertEquals(R.drawable.ic_replace_image_circle, shadowOf(row.ivAvatar.drawable).createdFromResId)
    }

    @Test
    fun ranksOneToThreeShowMedalsOthersTheirText() {
        // Visibility 0 is VISIBLE and 8 is GONE. Ranks "1" to "3" show a medal and hide the text,
        // "4" and "x" show their text, and the null rank shows an icon, like the medals.
        val rows = ranking("1", "2", "3", "4", "x", null)
        val medal = listOf(R.drawable.ic_ranking_list_top, R.drawable.ic_ranking_list_second, R.drawable.ic_ranking_list_third)
        // The null rank, at row 5, gets the first-place background.
        assertEquals(medal + R.drawable.ic_ranking_list_top, listOf(0, 1, 2, 5).map { shadowOf(rows[it].rankIcon.background).createdFromResId })
        assertEquals(listOf(0, 0, 0, 8, 8, 0), rows.map { it.rankIcon.visibility })
        assertEquals(listOf(8, 8, 8, 0, 0, 8), rows.map { it.rankText.visibility })
        assertEquals(listOf("4", "x"), rows.slice(3..4).map { it.rankText.text.toString() })
    }

    @Test
    fun awardRowsShowTierAndRewardWithNoDividerUnderTheLast() {
        // Uses the award list of the shared factory instance, nine tiers.
        val awards = AppFactory.instance.createInstance(RankingManager::class.java).getAwards()
        val rv = AwardAdapter().apply { replaceAll(awards) }.let(::showInList)
        val rows = (0 until rv.childCount).map { AwardItemBinding.bind(rv.getChildAt(it)) }
        assertEquals(awards.map { it.user_ranking + it.user_reward }, rows.map { "${it.tvRanking.text}${it.tvReward.text}" })
        // The first eight rows show their divider and the last hides it.
        assertEquals(List(8) { View.VISIBLE } + View.GONE, rows.map { it.cutOffRule.visibility })
    }

    @Test
    fun dataAdapterEditsNotifyTheirRangesAndLoopPadsBothEnds() {
        val adapter = AwardAdapter()
        val events = mutableListOf<String>()
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() { events += "all" }
            override fun onItemRangeInserted(start: Int, count: Int) { events += "+$start,$count" }
            override fun onItemRangeRemoved(start: Int, count: Int) { events += "-$start,$count" }
        })
        // Five awards named a to e by user_ranking, so names() spells out the current order.
        val (a, b, c, d, e) = "abcde".map { AwardBean("$it", "") }
        fun names() = adapter.datas.joinToString("") { it.user_ranking }
        // b and d are appended (+0,1 and +1,1), a is put at index 0 (+0,1), e is appended at 3
        // (+3,1) and c goes to the head (+0,1), giving "cabde".
        adapter.addItem(b)
        adapter.addItem(d)
        adapter.addItem(a, 0)
        adapter.addItems(listOf(e))
        adapter.addItems(listOf(c), atHead = true)
        adapter.addItems(null)
        assertEquals("cabde", names())
        // a sits at index 1, giving -1,1; the second removal returns false and sends nothing.
        assertTrue(adapter.remove(a))
        assertFalse(adapter.remove(a))
        adapter.replaceWithLoop(listOf(a, b, c))
        // a, b, c is padded with c in front and a at the end, and each loop replace sends one full
        // onChanged.
        assertEquals("cabca", names())
        adapter.replaceWithLoop(listOf(d))
        assertEquals("d", names())
        assertEquals(listOf("+0,1", "+1,1", "+0,1", "+3,1", "+0,1", "-1,1", "all", "all"), events)
    }
}
