// Stand-in for the outside CM library's view and router extensions. navigationActivity is a plain
// stand-in for the app's router: it logs the route path, since the routed screens are not in this
// program and the router's runtime cannot run here.
package cm.lib.utils

import android.os.SystemClock
import android.util.Log
import android.view.View
import androidx.fragment.app.Fragment

fun View.gone() {
    visibility = View.GONE
}

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.setVisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

fun View.setInvisible(invisible: Boolean) {
    visibility = if (invisible) View.INVISIBLE else View.VISIBLE
}

/** Drops a tap that follows the last handled one within half a second. */
fun View.setOnceClickListener(block: (View) -> Unit) {
    var last = -1L
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        if (last < 0 || now - last >= 500) {
            last = now
            block(it)
        }
    }
}

fun Fragment.navigationActivity(path: String) {
    Log.i("Router", path)
}
