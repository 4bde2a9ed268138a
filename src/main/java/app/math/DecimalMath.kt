package app.math

import java.math.BigDecimal

object DecimalMath {

    const val DEFAULT_SCALE = 2

    /**
     * decimal 相加
     */
    @JvmStatic
    fun add2(first: Double, second: Double): Double {
        // BigDecimal(Double) keeps the exact binary value, so ROUND_DOWN truncates toward zero;
        // 0.1 + 0.2 gives 0.30 here because the exact sum is just above 0.3.
        return BigDecimal(first).add(BigDecimal(second)).setScale(DEFAULT_SCALE, BigDecimal.ROUND_DOWN)
            .toDouble()
    }

    /**
     * decimal 相减
     */
    @JvmStatic
    fun subtract2(first: Double, second: Double): Double {
        return BigDecimal(first).subtract(BigDecimal(second)).setScale(DEFAULT_SCALE, BigDecimal.ROUND_DOWN)
            .toDouble()
    }

    /**
     * decimal 相除
     */
    @JvmStatic
    fun divide2(first: Double, second: Double): Double {
        // Division is rounded down to two places in one step, so a non-terminating quotient never
        // throws; a zero divisor still throws ArithmeticException.
        return BigDecimal(first).divide(BigDecimal(second), DEFAULT_SCALE, BigDecimal.ROUND_DOWN)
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
        return BigDecimal(first).multiply(BigDecimal(second)).setScale(scale, BigDecimal.ROUND_DOWN)
            .toDouble()
    }
}
