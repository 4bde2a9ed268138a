package app.answer.ui

import android.view.View

/**
 * 实现此接口以控制RecyclerView的item的点击事件
 */
interface ItemListener<T : Any> {

    /**
     * 点击事件
     *
     * @param position 被点击的vIew在RecyclerView中的位置
     * @param view 点击事件的发起者 即被点击的View
     * @param item 该位置的数据
     */
    fun onItemClick(position: Int, view: View, item: T)

}
