package app.math

import java.math.BigDecimal

object DecimalMath {

    const val DEFAULT_SCALE = 2

    /**
     * decimal 相加
     */
    @JvmStatic
    fun add2(first: Double, second: Double): Double {
        // BigDecimal.valueOf reads each Double as its shortest decimal, so ROUND_DOWN truncates
        // toward zero from the intended value; 0.1 + 0.7 gives 0.80.
        return BigDecimal.valueOf(first).add(BigDecimal.valueOf(second)).setScale(DEFAULT_SCALE, BigDecimal.ROUND_DOWN)
            .toDouble()
    }

    /**
     * decimal 相减
     */
    @JvmStatic
    fun subtract2(first: Double, second: Double): Double {
        return BigDecimal.valueOf(first).subtract(BigDecimal.valueOf(second)).setScale(DEFAULT_SCALE, BigDecimal.ROUND_DOWN)
            .toDouble()
    }

    /**
     * decimal 相除
     */
    @JvmStatic
    fun divide2(first: Double, second: Double): Double {
        // Division is rounded down to two places in one step, so a non-terminating quotient never
        // throws; a zero divisor still throws ArithmeticException.
        return BigDecimal.valueOf(first).divide(BigDecimal.valueOf(second), DEFAULT_SCALE, BigDecimal.ROUND_DOWN)
            .setScale(DEFAULT_SCALE, BigDecimal.ROUND_DOWN)
            .toDouble()
    }

    /**
     * decimal 相乘
     */
    @JvmStatic
    fun multiply2(first: Double, second: Double, scale: Int): Double {
        // Only multiply takes a caller scale; truncation still goes toward zero, so -1.239 at
        // scale 2 becomes -1.23.
        return BigDecimal.valueOf(first).multiply(BigDecimal.valueOf(second)).setScale(scale, BigDecimal.ROUND_DOWN)
            .toDouble()
    }
}
