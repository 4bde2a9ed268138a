/*
 * Looks up colours and strings through AppFactory's application, so callers need no Context.
 */
package app.core.utils

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import app.core2.AppFactory

object ResUtils {
    @JvmStatic
    fun getColor(@ColorRes res: Int): Int = ContextCompat.getColor(AppFactory.application, res)

    @JvmStatic
    fun getString(@StringRes res: Int): String = AppFactory.application.getString(res)
}
