/*
 * Tests the four AdapterFactory builders with BaseViewHolder rows. Data is loaded with replaceAll,
 * and each adapter is shown through showInList so rows can be fetched with holderAt. Every bind
 * lambda stores its item in itemView.tag, which is how the tests see what each row received. Taps
 * from both adapters in the first test land in the shared clicks list in order.
 */
package k.q.a.m.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.adapter.BaseViewHolder
import app.holderAt
import app.showInList
import com.photo.app.R
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*

@RunWith(RobolectricTestRunner::class)
class AdapterFactoryTest {
    private val clicks = mutableListOf<Pair<Int, String>>()
    private val callback = object : ItemClickCallback<String> {
        override fun onItemClick(position: Int, view: View, dataItem: String) { clicks.add(position to dataItem) }
    }

    @Test
    fun simpleAndLoopAdaptersBindAndClick() {
        val simple = AdapterFactory.createSimpleAdapter<BaseViewHolder, String>(R.layout.item_list_image,
            { _, holder, data, _ -> holder.itemView.tag = data }, callback)
        simple.replaceAll(listOf("a", "b"))
        val item = showInList(simple).holderAt(1).itemView
        assertEquals("b", item.tag)
        // Records (1, "b") as the first click.
        item.performClick()

        val bound = mutableMapOf<Int, String?>()
        // bound maps each bound position to its data, so the test can check how the loop adapter
        // lays rows out.
        val loop = AdapterFactory.createLoopAdapter<BaseViewHolder, String>(R.layout.item_list_image,
            { _, holder, data, position -> holder.itemView.tag = data; bound[position] = data }, callback)
        loop.replaceAll(listOf("a", "b", "c"))
        val list = showInList(loop)
        // The count is Int.MAX_VALUE, so the list can keep scrolling.
        assertEquals(Int.MAX_VALUE, loop.itemCount)
        // each round of four rows: a, b, the empty middle slot, c
        assertEquals(mapOf(0 to "a", 1 to "b", 2 to null, 3 to "c"), bound)
        // Position 4 starts a second round (4 mod 4 = 0), so it shows "a" again.
        assertEquals("a", list.holderAt(4).itemView.tag)
        // Position 7 is slot 3 of its round (7 mod 4 = 3), so it shows "c", and the click reports
        // 3 rather than 7.
        list.holderAt(7).itemView.performClick()
        assertEquals(listOf(1 to "b", 3 to "c"), clicks)
    }

    @Test
    fun multiTypeAndTypedAdaptersCreateByType() {
        // "ad" gets view type 1 and any other item type 0; create inflates item_ad only for type
        // 1.
        val type = { _: Int, data: String -> if (data == "ad") 1 else 0 }
        val create = { inflater: LayoutInflater, parent: ViewGroup, viewType: Int ->
            BaseViewHolder(inflater.inflate(if (viewType == 1) R.layout.item_ad else R.layout.item_list_image, parent, false))
        }
        val multi = AdapterFactory.createMultiTypeAdapter<BaseViewHolder, String>(type, create) { _, holder, data, _ ->
            holder.itemView.tag = data
        }
        // The typed builder's bind lambda takes holder, data and position, with no leading
        // argument.
        val typed = AdapterFactory.createTypedAdapter(type, create) { holder, data: String, _ -> holder.itemView.tag = data }
        for (adapter in listOf(multi, typed)) {
            adapter.replaceAll(listOf("pic", "ad"))
            val list = showInList(adapter)
            // Flattened as type, tag per row: row 0 must be (0, "pic") and row 1 (1, "ad") for
            // both adapters.
            assertEquals(listOf(0, "pic", 1, "ad"), (0..1).flatMap { listOf(list.holderAt(it).itemViewType, list.holderAt(it).itemView.tag) })
        }
    }
}
