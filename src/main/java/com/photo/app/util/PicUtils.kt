package com.photo.app.util

/**
 * isFreePic always returns false, so every picture gated on it stays locked.
 */
object PicUtils {
    /**
     * VIP check: a picture is free only once the purchase flow unlocks it, and that flow is not in
     * this program, so none is free here.
     */
    fun isFreePic(id: String): Boolean = false
}
