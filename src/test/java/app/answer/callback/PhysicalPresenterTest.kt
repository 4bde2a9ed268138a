/*
 * Drives the PhysicalManager that AppFactory hands out. The test starts at full strength, forces
 * strength low, lets it recover on the main looper, and then cancels. Each bean the listener
 * receives is recorded, and the assertions check the last one or the whole sequence.
 */
package app.answer.callback

import android.os.Looper
import app.core2.AppFactory
import cm.lib.utils.UtilsMMkv
import com.alvaza.answer.bean.PhysicalBean
import com.alvaza.answer.bean.StrengthBean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PhysicalPresenterTest {
    @Test
    fun strengthStartsFullRecoversStepwiseAndStopsWhenCancelled() {
        val presenter = AppFactory.instance.createInstance(PhysicalManager::class.java)
        // The factory keeps one instance across tests, so any countdown left over from another
        // test is stopped first.
        presenter.cancelCountdown()
        val physical = mutableListOf<PhysicalBean>()
        val strength = mutableListOf<StrengthBean>()
        presenter.addListener(object : PhysicalListener {
            override fun onPhysicalChanged(bean: PhysicalBean) { physical.add(bean) }
            override fun onStrengthChanged(bean: StrengthBean) { strength.add(bean) }
        })
        assertEquals(PhysicalManager.MAX_PHYSICAL, presenter.getMaxPhysical())
        presenter.refreshPhysical()
        assertEquals(PhysicalManager.MAX_PHYSICAL, physical.last().physicalStrength)
        assertTrue(presenter.canChallenge())

        // Writes the stored strength directly, one below a step, which alone makes canChallenge
        // false.
        UtilsMMkv.putLong("physical_strength", PhysicalManager.PHYSICAL_STEP - 1L)
        assertFalse(presenter.canChallenge())
        // A 10 s recovery interval, which resetPhysical then reports as physical_time.
        presenter.setPhysicalTime(10)
        presenter.resetPhysical()
        assertEquals(10, physical.last().physical_time)
        assertTrue(presenter.isCountingDown())
        val looper = shadowOf(Looper.getMainLooper())
        looper.idleFor(Duration.ofSeconds(10))
        // One interval adds one step: (STEP − 1) + STEP. The countdown is reported back at 10 for
        // the next round.
        assertEquals(2 * PhysicalManager.PHYSICAL_STEP - 1, strength.last().cur_strength)
        assertEquals(10, strength.last().countdown)
        assertTrue(presenter.canChallenge())
        looper.idleFor(Duration.ofSeconds(35))
        // 9 = 2·STEP − 1 gives STEP = 5. Strength then rises 5 every 10 s to 19, and the next step
        // is capped at 20 instead of reaching 24.
        assertEquals(listOf(9, 14, 19, 20), strength.map { it.cur_strength })

        presenter.cancelCountdown()
        assertFalse(presenter.isCountingDown())
        looper.idleFor(Duration.ofSeconds(30))
        // After cancelling, 30 more seconds produce no new strength beans.
        assertEquals(4, strength.size)
        presenter.setPhysicalTime(null)
        presenter.resetPhysical()
        // With a null time, the interval falls back to 60 s.
        assertEquals(60, physical.last().physical_time)
        // Stops the countdown so it does not run on into other tests.
        presenter.cancelCountdown()
    }
}
