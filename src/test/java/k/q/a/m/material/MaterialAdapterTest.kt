/*
 * Tests MaterialAdapter, which lists HotPicBean materials and inserts one ad row at adPosition. It
 * checks the lock and new badges, which taps reach the callback, the analytics events UtilsLog
 * emits for each tap, and how list positions map to materials around the ad row. It also checks
 * that a view already placed in the ad row's container moves into a newly bound ad holder after
 * refreshAd.
 */
package k.q.a.m.material

import android.view.View
import android.widget.TextView
import app.holderAt
import app.relayout
import app.showInList
import cm.lib.utils.UtilsLog
import com.photo.app.bean.HotPicBean
import com.photo.app.bean.MaterialItem
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class MaterialAdapterTest {
    /**
     * The first item has lock and is_new set, and the second has no url (the value the callback
     * receives).
     */
    private val items = listOf(HotPicBean("1", null, "u1", "g", lock = 1, is_new = 1),
        HotPicBean("2", null, null, "g"), HotPicBean("3", null, "u3", "g"), HotPicBean("4", null, "u4", "g"))
    private val clicks = mutableListOf<Pair<String, MaterialItem>>()
    private val adapter = MaterialAdapter { url, item -> clicks.add(url to item) }.apply { addAll(items) }

    @Test
    fun showsMaterialsAroundTheAdRowAndReportsClicks() {
        // The ad takes list position 2, so every material from index 2 on moves down by one row.
        adapter.adPosition = 2
        adapter.add(object : MaterialItem {}) // not a picture: its row binds nothing
        val list = showInList(adapter)
        // Positions 0, 1 and 3 hold items[0], items[1] and items[2]; position 2 is the ad row.
        val cells = listOf(0, 1, 3).map { (list.holderAt(it) as MaterialViewHolder).binding }
        // items[0] shows both badges, and items[2], with neither flag, shows none.
        assertEquals(listOf(View.VISIBLE, View.VISIBLE, View.GONE, View.GONE),
            listOf(cells[0].ivNewest, cells[0].ivVip, cells[1].ivNewest, cells[1].ivVip).map { it.visibility })
        // no ad from the stand-in: the row stays empty
        assertEquals(0, (list.holderAt(2) as AdViewHolder).binding.adContainer.childCount)
        cells.forEach { it.imageContent.performClick() }
        // items[1] has no url, so its tap never reaches the callback.
        assertEquals(listOf("u1" to items[0], "u3" to items[2]), clicks)
        // send() flushes the queued events to android.util.Log under the tag "UtilsLog", where
        // ShadowLog can read them.
        UtilsLog.send()
        val reports = ShadowLog.getLogsForTag("UtilsLog").map { it.msg }.filter { it.startsWith("material click") }
        // All three taps are logged, including the one with no url.
        assertEquals(3, reports.size)
        // The first report comes from the locked item, and lock=1 appears there as "vip":1.
        assertTrue(reports[0], reports[0].contains("\"vip\":1"))
    }

    @Test
    fun mapsPositionsAroundTheAdRowAndKeepsTheAd() {
        // Without an ad row, positions map straight to list indices.
        assertSame(items[3], adapter.getMaterialAt(3))
        assertEquals(3, adapter.indexOfItem(items[3]))
        adapter.adPosition = 2
        // With the ad at 2: position 3 is items[2] shifted by one, and 5 is past the last row
        // (four materials plus the ad fill 0 to 4), so both 2 and 5 give null.
        assertEquals(listOf(items[1], null, items[2], null), listOf(1, 2, 3, 5).map { adapter.getMaterialAt(it) })
        // Indices include the ad shift, so items[2] is at 3, and an item not in the list gives -1.
        assertEquals(listOf(1, 3, -1), listOf(items[1], items[2], HotPicBean("9", null, null, null)).map { adapter.indexOfItem(it) })

        // an ad that the ad service put in the row is kept and moved into a new row
        val list = showInList(adapter)
        val row = (list.holderAt(2) as AdViewHolder).binding.adContainer
        val adView = TextView(list.context)
        row.addView(adView)
        // refreshAd and the relayout that follows rebind the ad row; the view added above must
        // survive this.
        adapter.refreshAd()
        list.relayout()
        // A holder created and bound by hand at the ad position must take over the existing ad
        // view.
        val other = adapter.onCreateViewHolder(list, MaterialAdapter.TYPE_AD) as AdViewHolder
        adapter.onBindViewHolder(other, 2)
        assertSame(other.binding.adContainer, adView.parent)
    }
}
