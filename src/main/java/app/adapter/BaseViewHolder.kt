/*
 * Open ViewHolder base; the factory adapters need subclasses taking one View.
 */
package app.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

open class BaseViewHolder(view: View) :
    RecyclerView.ViewHolder(view)
