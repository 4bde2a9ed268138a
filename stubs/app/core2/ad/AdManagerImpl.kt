// Ad service stand-in: a plain AdManager under which no ad is ever available.
package app.core2.ad

import app.answer.ad.AdManager
import androidx.appcompat.app.AppCompatActivity

class AdManagerImpl : AdManager {
    override fun checkAdAvailable(callback: (available: Boolean) -> Unit) = callback(false)

    override fun showRewardAd(adId: String) {}

    override fun loadRewardAd(activity: AppCompatActivity, adId: String, adType: String, scene: String, callback: (success: Boolean) -> Unit) =
        callback(false)

    override fun onAdFinished(callback: () -> Unit) {}
}
