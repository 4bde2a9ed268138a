/*
 * Passes the binding's root to RecyclerView.ViewHolder and keeps the binding for callers.
 */
package app.adapter

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

open class ViewBindingHolder<VB : ViewBinding>(
    viewBinding: VB
) : RecyclerView.ViewHolder(viewBinding.root) {
    val binding = viewBinding
}
