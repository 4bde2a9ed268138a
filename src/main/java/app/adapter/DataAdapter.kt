/*
 * A ListAdapter base that keeps its own mutable datas list and takes the item count from it. The
 * add, remove and replace methods change datas directly and then send the matching notify call
 * themselves, and none of the methods shown call submitList.
 */
package app.adapter

import android.annotation.SuppressLint
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

abstract class DataAdapter<VH : RecyclerView.ViewHolder, T>(
    var datas: MutableList<T>,
    diffCallback: DiffUtil.ItemCallback<T>
) : ListAdapter<T, VH>(diffCallback) {

    /**
     * The no-argument form starts empty and compares both items and contents with equals.
     */
    constructor() : this(mutableListOf(), object : DiffUtil.ItemCallback<T>() {
        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(oldItem: T & Any, newItem: T & Any): Boolean {
            return newItem == oldItem
        }

        override fun areItemsTheSame(oldItem: T & Any, newItem: T & Any): Boolean {
            return newItem == oldItem
        }
    })

    /**
     * Here contents compare by identity while items compare by equals.
     */
    constructor(datas: MutableList<T>) : this(datas, object : DiffUtil.ItemCallback<T>() {
        override fun areItemsTheSame(oldItem: T & Any, newItem: T & Any): Boolean {
            return oldItem == newItem
        }

        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(oldItem: T & Any, newItem: T & Any): Boolean {
            return oldItem === newItem
        }

    })

    var listener: OnItemClickListener<T>? = null

    override fun getItemCount(): Int {
        return datas.size
    }

    fun addAll(list: List<@JvmSuppressWildcards T>?) {
        list?.let {
            datas.addAll(list)
            // The insert range starts at the old size; with 3 items and 2 added this notifies an
            // insert of 2 rows at 3.
            notifyItemRangeInserted(datas.size - list.size, list.size)
        }
    }

    fun add(any: T) {
        datas.add(any)
        notifyItemInserted(datas.size - 1)
    }

    /**
     * @param data
     * @return true:删除元素成功 false 删除元素失败
     */
    fun remove(data: T): Boolean {
        // indexOf matches with equals and finds the first equal element; an absent item gives -1,
        // which fails the range check.
        val index = datas.indexOf(data)
        val hasRemove =
            index in 0 until getItemCount()
        if (hasRemove) {
            datas.removeAt(index)
            notifyItemRemoved(index)
        }
        return hasRemove
    }

    fun replaceAll(newDatas: List<@kotlin.jvm.JvmSuppressWildcards T>) {
        this.datas.clear()
        this.datas.addAll(newDatas)
        // Every row is rebound without per-item animations.
        notifyDataSetChanged()
    }
}
