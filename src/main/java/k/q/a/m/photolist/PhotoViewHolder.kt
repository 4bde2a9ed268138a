/*
 * Row holder for a photo; the !! fails at construction if the row lacks R.id.image.
 */
package k.q.a.m.photolist

import android.view.View
import android.widget.ImageView
import app.adapter.BaseViewHolder
import com.photo.app.R

class PhotoViewHolder(view: View) : BaseViewHolder(view) {
    val image = view.findViewById<ImageView>(R.id.image)!!
}
