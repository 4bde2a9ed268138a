/*
 * Marks a substring of a SpannableString in place with a text colour or a click handler, using
 * exclusive bounds so text typed at either edge does not join the span.
 */
package app.core.utils

import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View

/**
 * Spans are placed on the first occurrence of the text; text that is not there is left alone.
 */
object SpanUtils {
    @JvmStatic
    fun setForegroundColor(span: SpannableString, text: String, color: Int) {
        // indexOf is case-sensitive; in "Read the policy", "policy" starts at 9 and the span
        // covers 9 to 15.
        val start = span.indexOf(text)
        if (start < 0) return
        span.setSpan(ForegroundColorSpan(color), start, start + text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    @JvmStatic
    fun setClickableSpan(span: SpannableString, color: Int, text: String, onClick: Runnable) {
        val start = span.indexOf(text)
        if (start < 0) return
        span.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) = onClick.run()

            // Replaces the default link look with the given colour and no underline.
            override fun updateDrawState(ds: TextPaint) {
                ds.color = color
                ds.isUnderlineText = false
            }
        }, start, start + text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}
