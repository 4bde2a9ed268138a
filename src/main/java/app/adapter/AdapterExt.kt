/*
 * Wraps the list for looping carousels by putting the last item in front and the first item at the
 * end, then replacing the adapter's contents in one step.
 */
package app.adapter

import androidx.recyclerview.widget.RecyclerView

/**
 * 加载无限轮播数据
 * 新集合结构为：在原集合开头添加原集合结尾元素；结尾添加原集合开头元素
 * e.g:原数据为 [A,B,C]，最终结果为 [C,A,B,C,A]
 *
 * @param dataList 轮播页数据
 */
fun <VH : RecyclerView.ViewHolder, T> DataAdapter<VH, T>.replaceWithLoopPadding(dataList: List<@JvmSuppressWildcards T>) {
    // 当数据超过一条的时候需要对轮播的列表填充数据，原因如下：
    // 1. 第一页和最后一页，各留出一个格子用于展示下一条预览数据，
    // 2. 为了保证中间页在最中间，首部和尾部必须填充同样多的数据
    if (dataList.size > 1) {
        val newList = mutableListOf<T>()
        newList.add(dataList.last())
        newList.addAll(dataList)
        newList.add(dataList.first())
        replaceAll(newList)
    } else {
        // Zero or one item is passed through unpadded.
        replaceAll(dataList)
    }
}
