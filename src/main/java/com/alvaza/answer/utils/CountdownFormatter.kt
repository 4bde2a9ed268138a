/*
 * Formats a second count as minutes and seconds, e.g. 75 → "01:15".
 */
package com.alvaza.answer.utils

object CountdownFormatter {
    /** Seconds as "mm:ss". */
    fun format(seconds: Int): String = String.format("%02d:%02d", seconds / 60, seconds % 60)
}
