package com.model.base.utils

import android.util.TypedValue
import android.widget.TextView
import androidx.annotation.DimenRes

object AnswerStorage {
    /** The font size button is offered in this app. */
    fun isFontSizeEnabled(): Boolean = true

    fun applyFontSize(view: TextView, @DimenRes res: Int) {
        // getDimension already returns pixels, so the size is set in PX units; a scaled unit here
        // would scale it twice.
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, view.resources.getDimension(res))
    }
}
