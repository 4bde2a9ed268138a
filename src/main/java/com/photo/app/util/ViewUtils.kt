/*
 * View helpers for visibility, through the cm.lib extension, and for clipping a view to rounded
 * corners through an outline.
 */
package com.photo.app.util

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import cm.lib.utils.setVisible

object ViewUtils {
    fun setVisible(view: View, visible: Boolean) = view.setVisible(visible)

    /** Clips the view to rounded corners of [dp] dp. */
    fun setCornerRadius(view: View, dp: Int) {
        // Converts dp to pixels, e.g. 8 dp at density 2 gives a 16 px radius.
        val radius = dp * view.resources.displayMetrics.density
        view.outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(v: View, outline: Outline) {
                // Width and height are read when the outline is built, not at setup, so a view
                // that is not yet laid out still gets its full shape.
                outline.setRoundRect(0, 0, v.width, v.height, radius)
            }
        }
        view.clipToOutline = true
    }
}
