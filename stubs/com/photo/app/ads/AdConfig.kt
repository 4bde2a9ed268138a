// Ad service stand-in: the options handed to the ad stand-in, none.
package com.photo.app.ads

object AdConfig {
    @JvmStatic
    fun getAdOptions(): Map<String, Any> = emptyMap()
}
