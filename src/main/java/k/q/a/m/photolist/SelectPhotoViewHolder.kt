/*
 * Row holder for a selectable photo; each !! fails at construction if the row lacks the image or
 * the check mark.
 */
package k.q.a.m.photolist

import android.view.View
import android.widget.ImageView
import app.adapter.BaseViewHolder
import com.photo.app.R

class SelectPhotoViewHolder(view: View) : BaseViewHolder(view) {
    val image = view.findViewById<ImageView>(R.id.image)!!
    val checkMark = view.findViewById<ImageView>(R.id.check_mark)!!
}
