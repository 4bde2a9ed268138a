package com.alvaza.answer.ui

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import app.client.main.MainActivity
import app.waitUntil
import backend.TestBackend
import com.alvaza.answer.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import java.util.concurrent.CountDownLatch

@RunWith(RobolectricTestRunner::class)
class EnterPageQuestionActivityTest {
    private fun enter(): EnterPageQuestionActivity {
        val tab = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        tab.findViewById<TextView>(R.id.challenge)!!.performClick()
        val intent = shadowOf(tab).nextStartedActivity
        return Robolectric.buildActivity(EnterPageQuestionActivity::class.java, intent).setup().get()
    }

    private fun countdownEnds() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))

    @Test
    fun challengeEntryOpensTheDaysQuestions() {
        val backend = TestBackend.start()
        val entry = enter()
        assertEquals("3", entry.findViewById<TextView>(R.id.count_down_view)!!.text.toString())
        var next: Intent? = null
        // Each pass runs three seconds of main-looper time, because the load's reply may arrive
        // only after the countdown has ended.
        waitUntil { countdownEnds(); next = shadowOf(entry).nextStartedActivity; next != null }
        backend.stop()
        assertTrue(entry.isFinishing)
        val questions = Robolectric.buildActivity(QuestionDayActivity::class.java, next).setup().get()
        val text = (questions.findViewById<android.view.ViewGroup>(android.R.id.content)!!.getChildAt(0) as android.view.ViewGroup)
            .getChildAt(0) as TextView
        assertTrue(text.text.startsWith("1. “画蛇添足”比喻什么？\n做了多余的事"))
        assertTrue(text.text.contains("3. “亡羊补牢”"))
    }

    @Test
    fun loadingShowsWhenTheCountdownEndsFirstAndAFailedLoadCloses() {
        val release = CountDownLatch(1)
        // The server blocks each request on the latch, so the load is still pending when the
        // countdown ends.
        val server = TestBackend.raw("""{"code":0,"msg":"closed"}""") { release.await() }
        val entry = enter()
        countdownEnds()
        assertTrue(ShadowDialog.getLatestDialog()!!.isShowing)
        assertFalse(entry.isFinishing)
        release.countDown()
        waitUntil { entry.isFinishing }
        assertNull(shadowOf(entry).nextStartedActivity)
        server.stop(0)
    }
}
