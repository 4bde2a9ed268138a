package app.core

import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import app.core2.AppFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppConstantsTest {
    @Test
    fun policyTextNamesTheAppAndMarksItsLines() {
        val text = AppConstants.getPolicyDialogText()
        val app = AppFactory.application
        assertTrue(text.toString().contains(app.getString(com.taste.readable.bigfont.R.string.app_name)))
        val color = ContextCompat.getColor(app, cm.lib.R.color.colorMain)
        val colored = text.getSpans(0, text.length, ForegroundColorSpan::class.java).map {
            assertEquals(color, it.foregroundColor)
            text.substring(text.getSpanStart(it), text.getSpanEnd(it))
        }
        assertEquals(listOf("· 位置权限", "· 存储权限", "· 电话/设备权限"), colored)
        val links = text.getSpans(0, text.length, ClickableSpan::class.java)
            .map { text.substring(text.getSpanStart(it), text.getSpanEnd(it)) }
        assertEquals(listOf("《用户协议》", "《隐私政策》"), links)
    }
}
