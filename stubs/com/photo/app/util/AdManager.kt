// Ad service stand-in: no ad is ever available, so showAdView leaves the container empty.
package com.photo.app.util

import android.view.ViewGroup

class AdManager private constructor() {
    fun showAdView(slot: String, container: ViewGroup, options: Any?) {}

    companion object {
        private val instance = AdManager()

        @JvmStatic
        fun getInstance(): AdManager = instance
    }
}
