/*
 * Checks the styled policy and permission texts that AppConstants builds under Robolectric: which
 * line fragments carry the main colour, which ranges are clickable, and where those clicks lead.
 * The colored helper also acts as an assertion that every ForegroundColorSpan uses colorMain. It
 * returns the covered substrings in span order, so whole lists can be compared at once.
 */
package app.core

import android.text.SpannableString
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.ContextCompat
import app.core2.AppFactory
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppConstantsTest {
    private val app = AppFactory.application
    /**
     * These are the three permission lines a hint may highlight; tests pick them by index, so
     * their order matters.
     */
    private val lines = listOf("· 位置权限", "· 存储权限", "· 电话/设备权限")

    private fun colored(text: SpannableString) = text.getSpans(0, text.length, ForegroundColorSpan::class.java).map {
        assertEquals(ContextCompat.getColor(app, cm.lib.R.color.colorMain), it.foregroundColor)
        text.substring(text.getSpanStart(it), text.getSpanEnd(it))
    }

    @Test
    fun policyTextNamesTheAppAndMarksItsLines() {
        val text = AppConstants.getPolicyDialogText()
        assertTrue(text.toString().contains(app.getString(com.taste.readable.bigfont.R.string.app_name)))
        assertEquals(lines, colored(text))
        val links = text.getSpans(0, text.length, ClickableSpan::class.java)
            .map { text.substring(text.getSpanStart(it), text.getSpanEnd(it)) }
        assertEquals(listOf("《用户协议》", "《隐私政策》"), links)
    }

    @Test
    fun policyLinksOpenAgreementAndPrivacyUrls() {
        val text = AppConstants.getPolicyDialogText()
        val opened = text.getSpans(0, text.length, ClickableSpan::class.java).map {
            // Each click starts an activity that Robolectric records. Reading nextStartedActivity
            // right after each click pairs every link with its own URL, in span order.
            it.onClick(View(app))
            shadowOf(app).nextStartedActivity.dataString
        }
        assertEquals(listOf(AppConfig.USER_AGREEMENT_URL, AppConfig.PRIVACY_URL), opened)
    }

    @Test
    fun permissionHintsMarkTheirLines() {
        assertEquals(listOf(lines[1]), colored(AppConstants.getPhotoPermissionHint()))
        assertEquals(lines, colored(AppConstants.getPermissionHintText()))
        assertEquals(listOf(lines[0]), colored(AppConstants.getWeatherPermissionHint()))
    }
}
