/*
 * Checks CountDownView's timer on the paused main looper: from a start value of 2 it reports 2, 1
 * and 0 and then finishes, and it stops once its bound activity is destroyed. A restart reports
 * the start value at once, so the second run logs only "2" before the owner goes away.
 */
package com.alvaza.answer.view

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
class CountDownViewTest {
    @Test
    fun ticksEachSecondToZeroAndStopsWithItsOwner() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        val view = CountDownView(controller.get())
        val events = mutableListOf<String>()
        view.bindLifecycle(controller.get())
        view.setOnTimerChangeListener(object : CountDownView.OnTimerChangeListener {
            override fun onTick(second: Int) { events.add("$second") }
            override fun onFinish() { events.add("finish") }
        })
        view.setStartValue(2)
        view.start()
        val looper = shadowOf(Looper.getMainLooper())
        looper.idleFor(Duration.ofSeconds(5))
        assertEquals(listOf("2", "1", "0", "finish"), events)

        events.clear()
        view.start()
        controller.pause().stop().destroy()
        looper.idleFor(Duration.ofSeconds(5))
        assertEquals(listOf("2"), events)
    }
}
