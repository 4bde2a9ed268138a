package com.photo.app.util

import cm.lib.utils.UtilsMMkv

object PicUtils {
    /**
     * VIP check: a picture is free only once unlocked (by the purchase flow, which is not in this
     * program); nothing here unlocks one.
     */
    fun isFreePic(id: String): Boolean = UtilsMMkv.getBoolean("unlocked_pic_$id", false)
}
