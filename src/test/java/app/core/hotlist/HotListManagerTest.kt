/*
 * Checks HotListManager's refresh timer on the paused main looper. A tick runs at once on init and
 * then every ten minutes, and calling init again replaces the running timer. It also checks the
 * item picks: randomItem draws only from the first thirty of forty items. On forty items,
 * getTopItems(40) is a copy, while getTopItems(2) reflects later changes to items.
 */
package app.core.hotlist

import android.os.Looper
import app.core2.AppFactory
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class HotListManagerTest {
    @Test
    fun timerTicksAtOnceThenEveryTenMinutes() {
        assertNotNull((AppFactory.instance.createInstance(HotListService::class.java) as HotListManager).refreshTimer)
        var ticks = 0
        val hot = object : HotListManager() { override fun onRefreshTick() { ticks++ } }
        val looper = shadowOf(Looper.getMainLooper())
        hot.init()
        looper.idle()
        assertEquals(1, ticks)
        looper.idleFor(Duration.ofMinutes(10).minusMillis(1))
        assertEquals(1, ticks)
        looper.idleFor(Duration.ofMillis(1))
        assertEquals(2, ticks)
        hot.init() // restarts: the old timer stops
        looper.idleFor(Duration.ofMinutes(10))
        // The restart gives one immediate tick plus one at ten minutes, so 2 + 2 = 4. An old timer
        // still running would tick at the same moment and make it 5.
        assertEquals(4, ticks)
    }

    @Test
    fun randomTakesFirstThirtyAndTopCopiesOrViews() {
        val hot = HotListManager()
        assertNull(hot.randomItem)
        hot.items.addAll((0 until 40).map { "$it" })
        repeat(300) { assertTrue(hot.randomItem.toInt() < 30) }
        val copy = hot.getTopItems(40)
        val view = hot.getTopItems(2)
        hot.items[0] = "x"
        assertEquals(listOf("0", "1"), copy.take(2))
        assertEquals(listOf("x", "1"), view)
    }
}
