package com.photo.app.bean

/**
 * A hot picture of the material grid; lock 1 marks a VIP picture, is_new 1 a newest one.
 */
data class HotPicBean(
    val pic_id: String,
    val imageUrl: String?,
    val pic_url: String?,
    val group_name: String?,
    val lock: Int = 0,
    val is_new: Int = 0
) : MaterialItem {
    /**
     * Only exactly 1 counts; any other value hides the mark.
     */
    fun showNewest() = is_new == 1

    fun showBadge() = lock == 1
}
