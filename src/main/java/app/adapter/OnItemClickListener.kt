package app.adapter

import android.view.View

/**
 * Callers pass the item's index and the item from the adapter's list at click time.
 */
interface OnItemClickListener<T> {

    /**
     * @param position 点击item的索引
     * @param view 点击的item的View
     * @param dataItem 点击的item的数据
     */
    fun onItemClick(position: Int, view: View, dataItem: T)
}
