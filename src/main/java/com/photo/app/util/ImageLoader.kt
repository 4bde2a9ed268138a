/*
 * Glide helpers that load a URL or a Uri into an ImageView.
 */
package com.photo.app.util

import android.net.Uri
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide
import com.photo.app.R

object ImageLoader {
    fun setImageSrc(view: ImageView, url: String?, @DrawableRes placeholder: Int) {
        // The same drawable serves as placeholder and error image, so a null or failing url leaves
        // it showing.
        Glide.with(view).load(url).placeholder(placeholder).error(placeholder).into(view)
    }

    fun load(view: ImageView, uri: Uri?) {
        Glide.with(view).load(uri).placeholder(R.drawable.ic_placeholder_img).into(view)
    }
}
