/*
 * Builds RecyclerView adapters on top of DataAdapter in three forms: one layout for every row,
 * several view types chosen per item, and an endless list with an empty center slot. The
 * single-layout and endless adapters inflate one layout and build the holder by reflection through
 * a constructor that takes a View. The multi-type adapter gets its holders from a caller lambda
 * instead. Each adapter sends the row's item to a binder callback, and the single-layout and
 * endless adapters also attach a click listener on every bind.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

object AdapterFactory {
    /**
     * 适配器提供单item，同类型布局
     * @param layoutResId 布局
     * @param itemClickListener item 点击监听
     * @param binder 绑定回调
     */
    inline fun <reified VH : BaseViewHolder, T> createSimple(
        @LayoutRes layoutResId: Int,
        noinline binder: (
            adapter: DataAdapter<VH, T>,
            holder: VH,
            item: T,
            position: Int
        ) -> Unit,
        itemClickListener: OnItemClickListener<T>? = null
    ): DataAdapter<VH, T> = SimpleAdapter(layoutResId, binder, itemClickListener, VH::class.java)

    /**
     * 适配器， 多item，多类型布局
     * @param viewHolderCreator 实例化 BaseViewHolder 子类回调
     * @param binder 绑定回调
     * @param itemTypeProvider 返回item的viewType
     */
    fun <VH : BaseViewHolder, T> createMultiType(
        itemTypeProvider: (position: Int, item: T) -> Int,
        viewHolderCreator: (inflater: LayoutInflater, parent: ViewGroup, viewType: Int) -> VH,
        binder: (adapter: DataAdapter<VH, T>, holder: VH, item: T, position: Int) -> Unit,
    ): DataAdapter<VH, T> = MultiTypeAdapter(viewHolderCreator, binder, itemTypeProvider)

    /**
     * 无限轮播Adapter
     * @param layoutResId 布局
     * @param itemClickListener item 点击监听
     * @param binder 绑定回调
     */
    inline fun <reified VH : BaseViewHolder, T> createSingleType(
        @LayoutRes layoutResId: Int,
        noinline binder: (
            adapter: DataAdapter<VH, T>,
            holder: VH,
            item: T?,
            position: Int
        ) -> Unit,
        itemClickListener: OnItemClickListener<T>? = null
    ): DataAdapter<VH, T> = CenterAdapter(layoutResId, binder, itemClickListener, VH::class.java)

    /**
     * Reflectively calls a public constructor taking a ViewGroup, not a View as the adapters below
     * use; a VH without one makes getConstructor throw NoSuchMethodException.
     */
    inline fun <reified VH : BaseViewHolder> createViewHolder(viewGroup: ViewGroup): VH {
        return VH::class.java.getConstructor(ViewGroup::class.java).newInstance(viewGroup)
    }

    /**
     * 实现一个单布局RecyclerView Adapter
     */
    @PublishedApi
    internal class SimpleAdapter<VH : BaseViewHolder, T>(
        @LayoutRes private val layoutResId: Int,
        private val bindView: (
            adapter: DataAdapter<VH, T>,
            holder: VH,
            item: T,
            position: Int
        ) -> Unit,
        private val itemClickListener: OnItemClickListener<T>?,
        private val holderClass: Class<VH>
    ) : DataAdapter<VH, T>() {

        /**
         * The click listener is replaced on every bind and reads the holder's position when the
         * click happens.
         */
        override fun onBindViewHolder(holder: VH, position: Int) {
            // Position is below getItemCount, which DataAdapter takes from datas.size, so it is
            // also a valid data index.
            val item = datas[position]
            bindView(this, holder, item, position)
            itemClickListener?.let {
                holder.itemView.setOnClickListener(
                    SimpleClickListener(
                        it,
                        holder,
                        this
                    )
                )
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
            val itemView = LayoutInflater.from(parent.context)
                .inflate(layoutResId, parent, false)
            // VH must declare a constructor taking exactly one View, or getDeclaredConstructor
            // throws NoSuchMethodException when the first row is created.
            return holderClass.getDeclaredConstructor(View::class.java)
                .newInstance(itemView)
        }

        private class SimpleClickListener<T>(
            private val listener: OnItemClickListener<T>,
            private val holder: RecyclerView.ViewHolder,
            private val adapter: DataAdapter<*, T>
        ) : View.OnClickListener {
            override fun onClick(view: View) {
                // Reads the holder's position when the click happens, so a row shifted by a
                // removal without a rebind still reports its own item.
                val position = holder.bindingAdapterPosition
                // NO_POSITION means the holder is no longer bound to an adapter item, for example
                // after removal, so the click is dropped.
                if (position != RecyclerView.NO_POSITION) {
                    listener.onItemClick(position, view, adapter.datas[position])
                }
            }
        }
    }

    /**
     * 实现一个多布局样式的RecyclerView Adapter
     * @param createViewHolder 返回创建ViewHolder方法
     * @param bindView 绑定数据 position是数据索引
     * @param getItemViewType 返回item的type
     */
    private class MultiTypeAdapter<VH : BaseViewHolder, T>(
        private val createViewHolder: (inflater: LayoutInflater, parent: ViewGroup, viewType: Int) -> VH,
        private val bindView: (adapter: DataAdapter<VH, T>, holder: VH, item: T, position: Int) -> Unit,
        private val getItemViewType: (position: Int, item: T) -> Int
    ) : DataAdapter<VH, T>() {

        override fun getItemViewType(position: Int): Int {
            // The two-argument call resolves to the constructor lambda of the same name, not to
            // this override, so it does not recurse.
            return getItemViewType(position, datas[position])
        }

        override fun onBindViewHolder(holder: VH, position: Int) {
            // Here the position is both the adapter position and the data index.
            bindView.invoke(this, holder, datas[position], position)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
            val inflater = LayoutInflater.from(parent.context)
            return createViewHolder(inflater, parent, viewType)
        }
    }

    @PublishedApi
    internal class CenterAdapter<VH : BaseViewHolder, T>(
        @LayoutRes private val layoutResId: Int,
        private val bindView: (DataAdapter<VH, T>, holder: VH, item: T?, position: Int) -> Unit,
        private val itemClickListener: OnItemClickListener<T>?,
        private val holderClass: Class<VH>,
    ) : DataAdapter<VH, T>() {

        /**
         * Recomputed on every bind from the current data size, so it stays -1 until something is
         * bound.
         */
        var centerIndex = -1 // 中间位置不对应数据（绑定为 null），所以 >centerIndex 的位置要 -1 才是数据索引

        /**
         * The count is fixed at Int.MAX_VALUE, so scrolling never reaches an end; adapter
         * positions wrap onto the data through the modulo below.
         */
        override fun getItemCount(): Int = Integer.MAX_VALUE

        override fun onBindViewHolder(holder: VH, position: Int) {
            // With no data nothing is bound, and the holder keeps whatever it last showed.
            if (datas.size <= 0) {
                return
            }
            // One cycle holds every item plus the empty center slot. With 4 items the total is 5
            // and the center is 2: slots 0 and 1 show items 0 and 1, slot 2 shows null, and slots
            // 3 and 4 show items 2 and 3.
            val totalSize = datas.size + 1
            centerIndex = totalSize.shr(1)
            // Position 7 with a total of 5 gives slot 2, the center, so the binder receives null.
            val dataIndex = position % totalSize
            val index = if (dataIndex > centerIndex) {
                dataIndex - 1
            } else {
                dataIndex
            }
            // The binder receives the slot index within the cycle as its position, not the adapter
            // position and not the data index.
            bindView.invoke(
                this,
                holder,
                if (dataIndex == centerIndex) null else (datas[index]),
                dataIndex
            )

            // The listener reports the slot index as position but looks the item up by data index;
            // the empty center slot has no item to report, so it gets no listener.
            itemClickListener?.let {
                holder.itemView.setOnClickListener(
                    if (dataIndex == centerIndex) null else CenterClickListener(
                        it,
                        dataIndex,
                        this,
                        index
                    )
                )
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
            val itemView = LayoutInflater.from(parent.context)
                .inflate(layoutResId, parent, false)
            // The holder is built the same way as in SimpleAdapter, so the same single-View
            // constructor is required.
            return holderClass.getDeclaredConstructor(View::class.java)
                .newInstance(itemView)
        }

        /**
         * Both indices are fixed at bind time, unlike SimpleClickListener, which reads the
         * holder's position when the click happens.
         */
        private class CenterClickListener<T>(
            private val listener: OnItemClickListener<T>,
            private val holdPosition: Int,
            private val adapter: DataAdapter<*, T>,
            private val dataIndex: Int,
        ) : View.OnClickListener {
            override fun onClick(view: View) {
                listener.onItemClick(holdPosition, view, adapter.datas[dataIndex])
            }
        }
    }
}
