/*
 * Checks that findViewTreeSavedStateRegistryOwner on a view inside the activity's content finds
 * the activity, and that a view with no parent finds nothing.
 */
package ui.viewtree

import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ViewTreeTest {
    @Test
    fun viewFindsItsActivityAsSavedStateOwner() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val child = View(activity)
        activity.setContentView(FrameLayout(activity).apply { addView(child) })
        // The lookup climbs from the view through its parents to the decor view, where the
        // activity has set itself as the owner.
        assertSame(activity, child.findViewTreeSavedStateRegistryOwner())
        // A view that was never added to the hierarchy has no parents to search, so the lookup
        // gives null.
        assertNull(View(activity).findViewTreeSavedStateRegistryOwner())
    }
}
