package app.client.main.util

import android.content.Context

object DisplayUtils {
    /**
     * How many 100 dp cells fit across the screen, at least 1.
     */
    @JvmStatic
    fun getCount(context: Context): Int {
        val metrics = context.resources.displayMetrics
        // A screen 1080 px wide at density 3 is 360 dp across, which gives 3 cells.
        return maxOf(1, (metrics.widthPixels / (100 * metrics.density)).toInt())
    }
}
