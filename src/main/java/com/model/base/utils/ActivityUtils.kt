package com.model.base.utils

import android.app.Activity
import androidx.core.content.ContextCompat

object ActivityUtils {
    /** Colours the status bar with the main colour. */
    fun setup(activity: Activity) {
        // Only the bar colour is set; its icon appearance is left as it was.
        activity.window.statusBarColor = ContextCompat.getColor(activity, cm.lib.R.color.colorMain)
    }
}
