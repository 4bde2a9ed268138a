/*
 * Checks ValueProviderMgr.pickValue on a 360dp-wide screen. Argument 1 yields varied values in
 * 1..6, argument 0 yields a fallback in 2..6, and each pick calls onFinish once. count follows the
 * screen width: 3 at 360dp and 1 at 80dp.
 */
package app.provider

import app.core2.AppFactory
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class ValueProviderTest {
    @Test
    @Config(qualifiers = "w360dp")
    fun picksTheEngineValueOrAFallback() {
        val provider = AppFactory.instance.createInstance(ValueProviderMgr::class.java)
        var finished = 0
        val listener = object : ValueProviderMgr.StateListener {
            override fun onStart() {}
            override fun onFinish() { finished++ }
            override fun onCancel() {}
        }
        provider.addListener(listener)
        val picked = (1..50).map { provider.pickValue(1).toInt() }.toSet()
        val fallback = (1..50).map { provider.pickValue(0).toInt() }.toSet()
        provider.removeListener(listener)
        assertEquals(50, finished)
        // The set is passed as the message so a failure shows the drawn values; size > 1 rules out
        // a constant result.
        assertTrue(picked.toString(), picked.all { it in 1..6 } && picked.size > 1)
        assertTrue(fallback.toString(), fallback.all { it in 2..6 } && fallback.size > 1)
        assertEquals(3, provider.count)
        RuntimeEnvironment.setQualifiers("w80dp")
        assertEquals(1, provider.count)
    }
}
