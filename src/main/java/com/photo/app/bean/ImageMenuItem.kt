package com.photo.app.bean

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * An entry of the editor menu: its type code, icon and name.
 */
class ImageMenuItem(val type: Int, @DrawableRes val icon: Int, @StringRes val name: Int)
