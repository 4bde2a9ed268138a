/*
 * Checks that FragmentSessionTracker logs one "session" event per resume and pause pair under the
 * UtilsLog tag, holding the fragment's class name and the milliseconds between the two.
 * Instrumenting its package makes its clock reads follow Robolectric's shadow clock, so
 * SystemClock.sleep moves the measured time exactly. The events helper reads every log for the tag
 * so far, strips the prefix and parses the rest as JSON.
 */
package app.fragment.session

import android.os.SystemClock
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import app.answer.ui.AnswerFragment
import app.client.main.MainActivity
import app.core2.AppFactory
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog

/**
 * A bare fragment whose class name identifies its sessions in the log.
 */
class Page : Fragment()

@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["app.fragment.session"]) // its clock reads follow the shadow clock
class FragmentSessionTrackerTest {
    private val tracker = AppFactory.instance.createInstance(FragmentSessionCallbacks::class.java) as FragmentSessionTracker
    private val fm = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get().supportFragmentManager

    private fun events() = ShadowLog.getLogsForTag("UtilsLog").map { JSONObject(it.msg.removePrefix("session ")) }

    @Test
    fun resumeThenPauseLogsOneSession() {
        val page = Page()
        tracker.attachTo(page, fm)
        fm.beginTransaction().add(page, "p").commitNow()
        SystemClock.sleep(1500)
        fm.beginTransaction().remove(page).commitNow()
        val event = events().single()
        assertEquals(Page::class.java.name, event.getString("name"))
        assertEquals(1500L, event.getLong("time"))
    }

    @Test
    fun theRestoredFragmentIsTrackedAfterTheLauncherIsRecreated() {
        val launcher = Robolectric.buildActivity(MainActivity::class.java).setup().recreate()
        val before = events().size
        SystemClock.sleep(20)
        launcher.pause()
        // Recreating MainActivity restores its fragment, and pausing logs a session for that
        // restored AnswerFragment, so the tracker has to be attached to it.
        assertEquals(AnswerFragment::class.java.name, events().drop(before).single().getString("name"))
        launcher.stop().destroy()
    }

    @Test
    fun pauseWithoutTimedResumeLogsNothing() {
        val page = Page()
        // A pause with no earlier resume for that fragment logs nothing.
        tracker.onFragmentPaused(fm, Fragment())
        tracker.onFragmentResumed(fm, page)
        tracker.onFragmentPaused(fm, page) // clock did not move: dropped, slot kept
        assertEquals(0, events().size)
        SystemClock.sleep(10)
        tracker.onFragmentPaused(fm, page)
        tracker.onFragmentPaused(fm, page)
        // After 10 ms, the first pause logs the session and the second finds no start left, so
        // exactly one event is logged.
        assertEquals(listOf(10L), events().map { it.getLong("time") })
    }
}
