/*
 * Checks that DecimalMath's two-place add, subtract, multiply and divide truncate toward zero
 * rather than round, so 2/3 gives 0.66 and -1.239 gives -1.23. It also checks that dividing by
 * zero throws ArithmeticException.
 */
package app.math

import org.junit.Assert.*
import org.junit.Test

class DecimalMathTest {
    @Test
    fun operationsTruncateTowardZero() {
        assertEquals(0.3, DecimalMath.add2(0.1, 0.2), 0.0)
        assertEquals(-0.5, DecimalMath.add2(-0.5, -0.009), 0.0)
        assertEquals(-0.2, DecimalMath.subtract2(0.1, 0.3), 0.0)
        // truncation starts from the decimals written, not from their binary neighbours
        assertEquals(0.8, DecimalMath.add2(0.1, 0.7), 0.0)
        assertEquals(0.2, DecimalMath.subtract2(0.3, 0.1), 0.0)
        assertEquals(3.0, DecimalMath.divide2(0.3, 0.1), 0.0)
        assertEquals(29.0, DecimalMath.multiply2(0.29, 100.0, 2), 0.0)
        assertEquals(0.66, DecimalMath.divide2(2.0, 3.0), 0.0)
        assertEquals(-0.66, DecimalMath.divide2(-2.0, 3.0), 0.0)
        assertEquals(-1.23, DecimalMath.multiply2(-1.239, 1.0, 2), 0.0)
        // The last argument is the scale: 2.5 × 0.5 = 1.25, truncated to 0 places, gives 1.0.
        assertEquals(1.0, DecimalMath.multiply2(2.5, 0.5, 0), 0.0)
        assertThrows(ArithmeticException::class.java) { DecimalMath.divide2(1.0, 0.0) }
    }
}
