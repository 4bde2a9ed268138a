/*
 * Builds RecyclerView adapters on BaseListAdapter that are driven by caller-supplied lambdas
 * rather than by subclasses. The inline factory functions at the bottom only forward their
 * arguments to the nested classes, and they reorder them for MultiTypeAdapter and TypedAdapter.
 * SimpleAdapter and LoopAdapter inflate a single layout and wrap it in a BaseViewHolder made by
 * reflection. MultiTypeAdapter and TypedAdapter let the caller create a holder per view type,
 * where the type comes from a function of the position and the item there. Every bind goes through
 * the binder lambda, which receives the holder, item and position, and the adapter too except in
 * TypedAdapter.
 */
package k.q.a.m.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import app.adapter.BaseViewHolder

object AdapterFactory {

    /**
     * 简单适配器，支持单Item布局/View类型，可不需要ViewHolder，具体的控件请从view或rootView查找即可
     */
    class SimpleAdapter<VH : BaseViewHolder, T>(
        /**
         * Item layout resource id
         */
        private val layoutRes: Int,

        /**
         * 数据与View的绑定行为
         */
        private val binder: (adapter: BaseListAdapter<VH, T>, holder: VH, data: T, position: Int) -> Unit,

        /**
         * Item点击事件回调
         */
        private val clickCallback: ItemClickCallback<T>?
    ) : BaseListAdapter<VH, T>() {

        /**
         * 以itemView为参数反射创建ViewHolder
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
            // Passing parent with attachToRoot false gives the view layout params from the
            // RecyclerView, which then attaches the view itself.
            val view = LayoutInflater.from(parent.context).inflate(layoutRes, parent, false)
            // Only a plain BaseViewHolder is ever constructed here, so VH is expected to be
            // BaseViewHolder itself; the cast is unchecked because of type erasure.
            return BaseViewHolder::class.java.getDeclaredConstructor(View::class.java).newInstance(view) as VH
        }

        override fun onBindViewHolder(holder: VH, position: Int) {
            // The binder runs on every bind, including rebinds of recycled holders, so it must set
            // every view it touches.
            binder(this, holder, datas[position], position)
            clickCallback?.let {
                // The listener reads the holder's position and the data on click, so a list
                // changed without a rebind still gives the tapped item.
                holder.itemView.setOnClickListener(ItemClickListener(it, holder, this))
            }
        }

        /**
         * A new listener is made on each bind; it keeps the holder and reads the position only
         * when clicked.
         */
        class ItemClickListener<T>(
            private val listener: ItemClickCallback<T>,

            private val holder: RecyclerView.ViewHolder,

            private val adapter: SimpleAdapter<*, T>
        ) : View.OnClickListener {

            override fun onClick(v: View) {
                // bindingAdapterPosition is NO_POSITION while the holder is being removed or
                // updates are pending, and such clicks are dropped instead of indexing datas with
                // -1.
                val position = holder.bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    listener.onItemClick(position, v, adapter.datas[position])
                }
            }
        }
    }

    /**
     * 可循环的适配器，支持单Item布局/View类型，可不需要ViewHolder，具体的控件请从view或rootView查找即可
     */
    class LoopAdapter<VH : BaseViewHolder, T>(
        /**
         * Item layout resource id
         */
        @LayoutRes
        private val layoutRes: Int,

        /**
         * 数据与View的绑定行为（注意：无论是否是默认Item，所有可组合View与ViewHolder里面的控件都需要绑定，不然会显示复用的View里面数据）
         */
        private val binder: (adapter: BaseListAdapter<VH, T>, holder: VH, data: T?, position: Int) -> Unit,

        /**
         * Item点击事件回调
         */
        private val clickCallback: ItemClickCallback<T>?
    ) : BaseListAdapter<VH, T>() {
        /**
         * 选中的View在每轮循环中的位置，总是在中间
         */
        var selectedIndex = -1

        /**
         * 以itemView为参数反射创建ViewHolder
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
            val view = LayoutInflater.from(parent.context).inflate(layoutRes, parent, false)
            return BaseViewHolder::class.java.getDeclaredConstructor(View::class.java).newInstance(view) as VH
        }

        override fun onBindViewHolder(holder: VH, position: Int) {
            // With no data nothing is bound, so the endless list of rows keeps whatever recycled
            // holders last showed.
            if (datas.size <= 0) {
                return
            }

            // Each loop cycle has datas.size + 1 slots: every item once plus an empty middle slot.
            // Example: with 4 items, count is 5 and selectedIndex is 2, so slots 0 and 1 show
            // items 0 and 1, slot 2 gets null, and slots 3 and 4 show items 2 and 3; adapter
            // position 12 gives 12 % 5 = 2, the empty slot.
            val count = datas.size + 1
            // shr 1 halves the count and rounds down, and it is recomputed on each bind so it
            // follows changes in the data size.
            selectedIndex = count shr 1
            val adjustedPosition = position % count

            // Slots after the middle one are shifted back by one so the empty slot uses no data
            // index.
            val pos = if (adjustedPosition > selectedIndex) adjustedPosition - 1 else adjustedPosition

            // The binder receives the slot within the cycle, not the adapter position or the data
            // index.
            binder(this, holder, if (adjustedPosition == selectedIndex) null else datas[pos], adjustedPosition)
            if (clickCallback != null) {
                // The middle slot has no item, so it gets no listener.
                holder.itemView.setOnClickListener(
                    if (adjustedPosition == selectedIndex) null else ItemClickListener(clickCallback, adjustedPosition, this, pos))
            }
        }

        /**
         * 无限列表返回一个足够大的值
         */
        override fun getItemCount() = Int.MAX_VALUE

        /**
         * 无限列表的点击事件回调
         */
        class ItemClickListener<T>(
            private val listener: ItemClickCallback<T>,

            private val position: Int,

            private val adapter: LoopAdapter<*, T>,
            /*
             * 数据真实的索引
             */
            private val index: Int
        ) : View.OnClickListener {

            override fun onClick(v: View) {
                // index was captured at bind time, so it must still be valid in datas when the
                // click happens, until the next bind replaces this listener.
                listener.onItemClick(position, v, adapter.datas[index])
            }
        }
    }

    /**
     * 多类型适配器
     */
    class MultiTypeAdapter<VH : BaseViewHolder, T : Any>(
        /**
         * ViewHolder创建行为，根据viewType与parent动态分配
         */
        private val viewHolderCreator: (inflater: LayoutInflater, parent: ViewGroup, viewType: Int) -> VH,

        /**
         * 数据与View的绑定行为
         */
        private val binder: (adapter: BaseListAdapter<VH, T>, holder: VH, data: T, position: Int) -> Unit,

        /**
         * 根据数据计算该Item的类型
         */
        private val itemTypeProvider: (position: Int, data: T) -> Int
    ) : BaseListAdapter<VH, T>() {

        /**
         * The view type is computed from the item at position, so datas must hold an item for
         * every position the adapter reports.
         */
        override fun getItemViewType(position: Int) = itemTypeProvider(position, datas[position])

        override fun onCreateViewHolder(p: ViewGroup, viewType: Int): VH {
            return viewHolderCreator(LayoutInflater.from(p.context), p, viewType)
        }

        override fun onBindViewHolder(holder: VH, position: Int) {
            // The same binder serves every view type, so it must work out from the holder or data
            // which views to fill.
            binder(this, holder, datas[position], position)
        }
    }

    /**
     * Typed adapter，ViewHolder与数据一一对应
     */
    class TypedAdapter<T : Any>(
        /**
         * ViewHolder创建行为，根据viewType与parent动态分配
         */
        private val viewHolderCreator: (inflater: LayoutInflater, parent: ViewGroup, viewType: Int) -> BaseViewHolder,

        /**
         * 数据与View的绑定行为
         */
        private val binder: (holder: BaseViewHolder, data: T, position: Int) -> Unit,

        /**
         * 根据数据计算该Item的类型
         */
        private val itemTypeFun: (position: Int, data: T) -> Int
    ) : BaseListAdapter<BaseViewHolder, T>() {

        /**
         * As in MultiTypeAdapter, the type comes from the item at that position, so the data list
         * and the item count must agree.
         */
        override fun getItemViewType(position: Int) = itemTypeFun(position, datas[position])

        override fun onCreateViewHolder(p: ViewGroup, viewType: Int): BaseViewHolder {
            return viewHolderCreator(LayoutInflater.from(p.context), p, viewType)
        }

        override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
            binder(holder, datas[position], position)
        }
    }

    /**
     * 实例化简易适配器
     */
    inline fun <reified VH : BaseViewHolder, reified T> createSimpleAdapter(
        @LayoutRes layoutRes: Int,

        noinline binder: (adapter: BaseListAdapter<VH, T>, holder: VH, data: T, position: Int) -> Unit,

        itemClickListener: ItemClickCallback<T>? = null
    ): BaseListAdapter<VH, T> {
        // Only forwards to the constructor; the reified type parameters are not read in the body.
        return SimpleAdapter(layoutRes, binder, itemClickListener)
    }

    /**
     * 实例化可循环适配器，会自动将position转换为Index
     */
    inline fun <reified VH : BaseViewHolder, reified T> createLoopAdapter(
        @LayoutRes layoutRes: Int,

        noinline binder: (BaseListAdapter<VH, T>, VH, data: T?, position: Int) -> Unit,

        itemClickListener: ItemClickCallback<T>? = null
    ): BaseListAdapter<VH, T> {
        return LoopAdapter(layoutRes, binder, itemClickListener)
    }

    /**
     * 实例化多View类型适配器
     */
    inline fun <reified VH : BaseViewHolder, reified T : Any> createMultiTypeAdapter(
        noinline itemTypeProvider: (position: Int, data: T) -> Int,

        noinline viewHolderCreator: (inflater: LayoutInflater, parent: ViewGroup, viewType: Int) -> VH,

        noinline binder: (BaseListAdapter<VH, T>, holder: VH, data: T, position: Int) -> Unit
    ): BaseListAdapter<VH, T> {
        // The arguments are reordered here, since the constructor takes the creator first and the
        // type provider last.
        return MultiTypeAdapter(viewHolderCreator, binder, itemTypeProvider)
    }

    /**
     * 实例化多View类型适配器
     */
    inline fun <reified T : Any> createTypedAdapter(
        noinline itemTypeFun: (position: Int, data: T) -> Int,

        noinline viewHolderCreator: (inflater: LayoutInflater, parent: ViewGroup, viewType: Int) -> BaseViewHolder,

        noinline binder: (holder: BaseViewHolder, data: T, position: Int) -> Unit
    ): BaseListAdapter<BaseViewHolder, T> {
        return TypedAdapter(viewHolderCreator, binder, itemTypeFun)
    }
}
