/*
 * Base RecyclerView adapter that keeps its rows in its own mutable datas list rather than in
 * ListAdapter's submitted list. getItemCount reads datas, and each mutation edits datas and then
 * sends the matching notify call, so subclasses bind from datas by position.
 */
package app.answer.ui

import android.annotation.SuppressLint
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

/**
 * 构造数据适配器
 *
 * @property datas 数据
 * @property itemListener 点击事件回调
 */
abstract class DataAdapter<VH : RecyclerView.ViewHolder, T : Any>(
    var datas: MutableList<T>,

    diffCallback: DiffUtil.ItemCallback<T>

) : ListAdapter<T, VH>(diffCallback) {

    /**
     * Default setup: an empty list, and a diff callback that treats two items as the same item
     * with the same contents whenever they are equal.
     */
    constructor() : this(mutableListOf(), object : DiffUtil.ItemCallback<T>() {
        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(
            oldItem: T,
            newItem: T
        ): Boolean {
            return newItem == oldItem
        }

        override fun areItemsTheSame(
            oldItem: T,
            newItem: T
        ): Boolean {
            return newItem == oldItem
        }
    })

    /**
     * Here items compare by equals, while unchanged contents require the same instance (===).
     */
    constructor(datas: MutableList<T>) : this(datas, object : DiffUtil.ItemCallback<T>() {
        override fun areItemsTheSame(
            oldItem: T,
            newItem: T
        ): Boolean {
            return oldItem == newItem
        }

        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(
            oldItem: T,
            newItem: T
        ): Boolean {
            return oldItem === newItem
        }
    })

    var itemListener: ItemListener<T>? = null

    override fun getItemCount(): Int {
        return datas.size
    }


    /**
     * 添加item
     */
    fun addItem(item: T, index: Int = -1) {
        // A negative index appends, so with three items the new one lands at position 3.
        if (index < 0) {
            datas.add(item)
            val position: Int = datas.size - 1
            notifyItemInserted(position)
        } else {
            datas.add(index, item)
            notifyItemInserted(index)
        }
    }

    fun addItems(items: List<T>?, atHead: Boolean = false) {
        // Null input is ignored, and an empty list inserts nothing.
        items?.let {
            if (atHead) {
                datas.addAll(0, items)
                notifyItemRangeInserted(0, items.size)
            } else {
                datas.addAll(items)
                // After addAll, the new block starts at the old size: 3 existing items plus 2 new
                // ones notify a range that starts at 3 with a count of 2.
                notifyItemRangeInserted(datas.size - items.size, items.size)
            }
        }
    }

    /**
     * 移除元素
     *
     * @param item 将要移除的元素
     * @return 是否移除成功
     */
    fun remove(item: T): Boolean {
        val position = datas.indexOf(item)

        // indexOf returns -1 for an absent item, which fails this check; only the first equal item
        // is removed.
        return if (position in 0 until itemCount) {
            datas.removeAt(position)
            notifyItemRemoved(position)
            true
        } else {
            false
        }
    }

    fun replaceAll(newDatas: List<T>) {
        datas.clear()
        datas.addAll(newDatas)
        // Redraws every row, because no per-item changes are worked out.
        notifyDataSetChanged()
    }

}
