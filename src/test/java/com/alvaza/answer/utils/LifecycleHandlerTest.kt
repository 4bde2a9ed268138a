/*
 * Checks that LifecycleHandler, bound to an activity, delivers messages while the activity lives
 * and drops delayed messages and runnables once it is destroyed. Only the immediate message is
 * handled before destroy. The two one-second items are still queued at that point and never run,
 * even after two more seconds.
 */
package com.alvaza.answer.utils

import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class LifecycleHandlerTest {
    @Test
    fun pendingWorkIsDroppedWhenOwnerIsDestroyed() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        var handled = 0
        val handler = LifecycleHandler(controller.get(), callback = Handler.Callback { handled++; true })
        handler.sendEmptyMessage(1)
        handler.sendEmptyMessageDelayed(2, 1000)
        handler.postDelayed({ handled++ }, 1000)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, handled)
        controller.destroy()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(1, handled)
    }
}
