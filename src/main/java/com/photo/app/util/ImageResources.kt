/*
 * Gives the drawable id used as the photo-selected icon.
 */
package com.photo.app.util

import com.photo.app.R

object ImageResources {
    fun getSelectIcon() = R.drawable.ic_photo_selected
}
