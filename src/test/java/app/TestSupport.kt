package app

import android.graphics.Bitmap
import android.os.Looper
import android.view.View.MeasureSpec
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/** Idles the main looper until [done] (work on worker threads); fails after about 5 s. */
fun waitUntil(done: () -> Boolean) {
    // 500 rounds of 10 ms sleep give about 5 s, plus idling time.
    repeat(500) {
        // Idles first, so main-thread callbacks posted by workers run before the check.
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        Thread.sleep(10)
    }
    // One last check, so a late success still passes and a failure carries a message.
    assertTrue("timed out", done())
}

/** Shows [adapter] in a RecyclerView of a started activity and lays it out. */
fun showInList(adapter: RecyclerView.Adapter<*>): RecyclerView {
    val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    val list = RecyclerView(activity)
    list.layoutManager = LinearLayoutManager(activity)
    // With no animator, changes apply at once and no animations stay pending.
    list.itemAnimator = null
    list.adapter = adapter
    activity.setContentView(list)
    list.relayout()
    return list
}

fun RecyclerView.relayout() {
    // Posted adapter updates run before measuring.
    shadowOf(Looper.getMainLooper()).idle()
    // A fixed 480 x 4000 px size, so every row in these tests fits and gets laid out.
    measure(MeasureSpec.makeMeasureSpec(480, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(4000, MeasureSpec.EXACTLY))
    layout(0, 0, 480, 4000)
}

/** A blank [width] x [height] PNG in the cache dir. */
fun pngFile(name: String, width: Int, height: Int): File {
    val file = File(RuntimeEnvironment.getApplication().cacheDir, name)
    file.outputStream().use { Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
    return file
}

/**
 * Fails if no row is laid out at that position.
 */
fun RecyclerView.holderAt(position: Int) = findViewHolderForAdapterPosition(position)!!
