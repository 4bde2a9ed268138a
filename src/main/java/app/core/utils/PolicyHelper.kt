package app.core.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.core.AppConfig

/**
 * Opens the user agreement and the privacy policy pages in a browser.
 */
class PolicyHelper {
    companion object {
        fun openUserAgreement(context: Context) = open(context, AppConfig.USER_AGREEMENT_URL)

        fun openPrivacyPolicy(context: Context) = open(context, AppConfig.PRIVACY_URL)

        private fun open(context: Context, url: String) {
            // FLAG_ACTIVITY_NEW_TASK lets a context that is not an Activity, such as the
            // application, start the browser.
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }
}
