package cm.largeboard.utils

import android.widget.TextView
import androidx.annotation.DrawableRes

/** Puts the drawable at the start of the text. */
fun TextView.setDrawableRes(@DrawableRes res: Int) {
    // Relative placement puts the drawable on the right in RTL layouts. A 0 means no drawable on
    // that side.
    setCompoundDrawablesRelativeWithIntrinsicBounds(res, 0, 0, 0)
}
