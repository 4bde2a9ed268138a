/*
 * Robolectric tests of AdapterFactory's adapters shown in a real RecyclerView through showInList.
 * They cover single-layout binding and clicks, view creation by item type, and a looping adapter
 * with an empty center slot. They also check the observer events each data edit sends.
 */
package app.adapter

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.showInList
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AdapterFactoryTest {
    private val layout = android.R.layout.simple_list_item_1
    /**
     * Each click is recorded as a (position, item) pair for comparison at the end of a test.
     */
    private val clicks = mutableListOf<Pair<Int, String>>()
    private val listener = object : OnItemClickListener<String> {
        override fun onItemClick(position: Int, view: View, dataItem: String) { clicks += position to dataItem }
    }

    /**
     * Reads the laid-out rows' texts in child order.
     */
    private fun RecyclerView.texts() = (0 until childCount).map { (getChildAt(it) as TextView).text.toString() }

    @Test
    fun simpleAdapterBindsAndReportsClicks() {
        val adapter = AdapterFactory.createSimple<BaseViewHolder, String>(layout, { _, h, item, _ -> (h.itemView as TextView).text = item }, listener)
        // Data goes in before showInList, so the first layout binds every row.
        adapter.replaceAll(listOf("a", "b", "c"))
        val rv = showInList(adapter)
        assertEquals(listOf("a", "b", "c"), rv.texts())
        // Child 1 shows "b", giving (1, "b").
        rv.getChildAt(1).performClick()
        // rows below a removal shift without a rebind and still report their own item
        adapter.remove("a")
        // With no relayout after the removal, child 2 still shows "c", which now sits at position
        // 1, so this click gives (1, "c").
        rv.getChildAt(2).performClick()
        assertEquals(listOf(1 to "b", 1 to "c"), clicks)
    }

    @Test
    fun multiTypeAdapterCreatesByItemType() {
        // The item type is the string's length, "a" → 1 and "bb" → 2; the creator stores it in the
        // view's tag, which is checked below.
        val adapter = AdapterFactory.createMultiType<BaseViewHolder, String>({ _, item -> item.length },
            { _, parent, type -> BaseViewHolder(TextView(parent.context).apply { tag = type }) },
            { _, h, item, _ -> (h.itemView as TextView).text = item })
        adapter.addAll(listOf("a", "bb"))
        val rv = showInList(adapter)
        assertEquals(listOf("a", "bb"), rv.texts())
        assertEquals(listOf(1, 2), (0..1).map { rv.getChildAt(it).tag })
    }

    @Test
    fun centerLoopAdapterBindsNullInTheCenterAndWraps() {
        val adapter = AdapterFactory.createSingleType<BaseViewHolder, String>(layout, { _, h, item, _ -> (h.itemView as TextView).text = item ?: "-" }, listener)
        adapter.replaceAll(listOf("a", "b", "c", "d"))
        val rv = showInList(adapter)
        // Four items gain a null center slot, bound as "-", and the rows wrap back to "a" after
        // "d".
        assertEquals(listOf("a", "b", "-", "c", "d", "a"), rv.texts().take(6))
        rv.getChildAt(2).performClick() // the empty center reports nothing
        rv.getChildAt(3).performClick()
        // Child 5 is the wrapped "a" and reports position 0, while child 3 ("c") reports 3.
        rv.getChildAt(5).performClick()
        assertEquals(listOf(3 to "c", 0 to "a"), clicks)
    }

    @Test
    fun dataChangesNotifyTheirRanges() {
        val adapter = AdapterFactory.createSimple<BaseViewHolder, String>(layout, { _, _, _, _ -> })
        val events = mutableListOf<String>()
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() { events += "all" }
            override fun onItemRangeInserted(start: Int, count: Int) { events += "+$start,$count" }
            override fun onItemRangeRemoved(start: Int, count: Int) { events += "-$start,$count" }
        })
        adapter.addAll(listOf("a", "b", "c"))
        adapter.add("d")
        // A null list adds nothing and sends no event.
        adapter.addAll(null)
        assertTrue(adapter.remove("b"))
        // Removing an absent item returns false and sends no event.
        assertFalse(adapter.remove("z"))
        assertEquals(listOf("a", "c", "d"), adapter.datas)
        adapter.replaceWithLoopPadding(listOf("x", "y", "z"))
        // Loop padding puts the last item in front and the first at the end: x, y, z → z, x, y, z,
        // x.
        assertEquals(listOf("z", "x", "y", "z", "x"), adapter.datas)
        adapter.replaceWithLoopPadding(listOf("x"))
        // A single item gets no padding.
        assertEquals(listOf("x"), adapter.datas)
        // addAll gives +0,3, add gives +3,1 at the end, removing "b" at index 1 gives -1,1, and
        // each padded replace sends one full onChanged.
        assertEquals(listOf("+0,3", "+3,1", "-1,1", "all", "all"), events)
    }
}
