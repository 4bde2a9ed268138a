// Stand-in for the outside CM logic library's utilities, written from this project's callers.
package cm.logic.utils

import android.widget.Toast
import androidx.annotation.StringRes
import cm.lib.CMLibFactory

object ToastUtils {
    @JvmStatic
    fun show(@StringRes res: Int) {
        Toast.makeText(CMLibFactory.getApplication(), res, Toast.LENGTH_SHORT).show()
    }
}

object UtilsLogic {
    /** The app's channel, set by App at start. */
    @JvmField
    var sChannel: String? = null
}
