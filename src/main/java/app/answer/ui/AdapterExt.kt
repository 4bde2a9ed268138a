package app.answer.ui

import androidx.recyclerview.widget.RecyclerView

fun <VH : RecyclerView.ViewHolder, T : Any> DataAdapter<VH, T>.replaceWithLoop(dataList: List<T>) {
    // With two or more items the first and last entries get extra copies via last and first, so [A,B,C]
    // grows to five entries; lists of zero or one item are shown unchanged.
    if (dataList.size > 1) {
        val listData = mutableListOf<T>()
        listData.add(dataList.last())
        listData.addAll(dataList)
        listData.add(dataList.first())
        replaceAll(listData)
    } else {
        replaceAll(dataList)
    }
}
