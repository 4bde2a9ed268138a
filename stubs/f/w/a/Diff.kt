// Hidden-name library classes kept under the names this project uses, handed on to RecyclerView:
// j_2.f_2 is DiffUtil.ItemCallback (a = areContentsTheSame, b = areItemsTheSame) and s_2 is
// ListAdapter.
package f.w.a

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

class j_2 {
    abstract class f_2<T> : DiffUtil.ItemCallback<T & Any>() {
        abstract fun a(oldItem: T, newItem: T): Boolean

        abstract fun b(oldItem: T, newItem: T): Boolean

        override fun areContentsTheSame(oldItem: T & Any, newItem: T & Any): Boolean = a(oldItem, newItem)

        override fun areItemsTheSame(oldItem: T & Any, newItem: T & Any): Boolean = b(oldItem, newItem)
    }
}

abstract class s_2<T, VH : RecyclerView.ViewHolder>(diffCallback: j_2.f_2<T>) :
    ListAdapter<T & Any, VH>(diffCallback)
