/*
 * Robolectric tests of MainActivity's tabs and physical-power panel, opened through route extras.
 * They run against the PhysicalManager shared through AppFactory. Each test starts with that
 * countdown cancelled and destroys every activity it launched afterwards, so no fragment keeps
 * listening to the shared presenter. At full strength a challenge tap must open
 * EnterPageQuestionActivity; below one step of strength it must only toast a hint.
 */
package app.client.main

import android.content.Intent
import android.os.Looper
import android.util.TypedValue
import android.widget.TextView
import app.answer.callback.PhysicalManager
import app.core2.AppFactory
import cm.lib.utils.Bus
import cm.lib.utils.UtilsMMkv
import com.alvaza.answer.R
import com.alvaza.answer.ui.EnterPageQuestionActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val physical = AppFactory.instance.createInstance(PhysicalManager::class.java)

    private val launched = mutableListOf<ActivityController<MainActivity>>()

    @Before
    fun stopCountdown() = physical.cancelCountdown()

    /** Destroyed, so their fragments stop listening to the presenter kept by the factory. */
    @After
    fun destroy() = launched.forEach { it.pause().stop().destroy() }

    /**
     * The route extra picks the page shown and isToChallenge makes the power panel start a
     * challenge on tap. setup drives the activity to resumed, and the controller is kept for the
     * teardown.
     */
    private fun launch(route: String? = null, toChallenge: Boolean = false): MainActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)
            .putExtra(MainActivity.EXTRA_ROUTE, route).putExtra("isToChallenge", toChallenge)
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup().also { launched.add(it) }.get()
    }

    private fun MainActivity.view(id: Int): TextView = findViewById(id)!!

    private fun MainActivity.text(id: Int) = view(id).text.toString()

    /**
     * The first child of the content frame, the activity's top view.
     */
    private fun MainActivity.root() = findViewById<android.view.ViewGroup>(android.R.id.content)!!.getChildAt(0)

    private fun MainActivity.assertOpensChallengeOrHint(tap: () -> Unit) {
        tap()
        // nextStartedActivity removes the intent it returns, so the null check after the second
        // tap sees only starts caused by that tap.
        assertEquals(EnterPageQuestionActivity::class.java.name, shadowOf(this).nextStartedActivity.component!!.className)
        // One below a step, so the second tap must refuse.
        UtilsMMkv.putLong("physical_strength", PhysicalManager.PHYSICAL_STEP - 1L)
        tap()
        assertEquals(null, shadowOf(this).nextStartedActivity)
        assertEquals(getString(R.string.answer_challenge_hyposthenia_hint), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun answerTabShowsPowerAndStartsTheChallenge() {
        val activity = launch()
        // Full strength is 20, and a 60 s recovery interval shows as "01:00".
        assertEquals("当前体力：20", activity.text(R.id.current_physical_power))
        assertEquals("01:00", activity.text(R.id.physical_power_count_down))
        activity.assertOpensChallengeOrHint { activity.view(R.id.challenge).performClick() }

        activity.view(R.id.settings).performClick()
        // The settings route is checked through the "Router" log tag.
        assertTrue(ShadowLog.getLogsForTag("Router").any { it.msg == "/app/SettingActivity" })
        var fontDialog = false
        Bus.registerEventType(activity, "event_type_show_font_size_dialog") { fontDialog = true }
        activity.view(R.id.tv_font_size).performClick()
        assertTrue(fontDialog)
        val power = activity.view(R.id.current_physical_power)
        // Shrinks the text to 1 px; the font-size event must then restore the dimension resource's
        // size.
        power.setTextSize(TypedValue.COMPLEX_UNIT_PX, 1f)
        Bus.postEvent("event_change_font_size")
        assertEquals(activity.resources.getDimension(R.dimen.text_size_rank_power), power.textSize)
    }

    @Test
    fun idiomTabShowsPowerAndStartsTheChallenge() {
        val activity = launch("/idiom/IdiomFragment")
        assertEquals(activity.getString(R.string.idiom_title), activity.text(R.id.title))
        assertEquals("当前体力：20", activity.text(R.id.current_physical_power))
        assertEquals("01:00", activity.text(R.id.physical_power_count_down))
        activity.assertOpensChallengeOrHint { activity.view(R.id.challenge_btn).performClick() }
    }

    @Test
    fun powerPanelTapStartsTheChallengeOnlyWhenAsked() {
        val plain = launch("/idiom/PhysicalPowerFragment")
        assertEquals("当前体力：20", plain.text(R.id.current_physical_power))
        assertEquals("01:00", plain.text(R.id.count_down_view))
        // Without isToChallenge, the panel's root gets no click listener.
        assertTrue(!plain.root().hasOnClickListeners())

        val panel = launch("/idiom/PhysicalPowerFragment", toChallenge = true)
        panel.assertOpensChallengeOrHint {
            // The main looper is idled for one second before each tap.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            panel.root().performClick()
        }
    }

    @Test
    fun aStepOfStrengthComesBackWhenTheCountdownRunsOut() {
        // Starting from a stored 3, one 60 s interval adds a step of 5, giving 8, and the
        // countdown shows "01:00" again.
        UtilsMMkv.putLong("physical_strength", 3)
        val activity = launch()
        assertEquals("当前体力：3", activity.text(R.id.current_physical_power))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60))
        assertEquals("当前体力：8", activity.text(R.id.current_physical_power))
        assertEquals("01:00", activity.text(R.id.physical_power_count_down))
    }
}
