/*
 * Declares the reward-ad contract: check whether an ad is available, load one for an activity with
 * id, type and scene, show it, and run a callback when it finishes.
 */
package app.answer.ad

import cm.lib.core.`in`.ICMObj
import androidx.appcompat.app.AppCompatActivity

interface AdManager : ICMObj {


    fun checkAdAvailable(callback: (available: Boolean) -> Unit)

    fun showRewardAd(adId: String)

    fun loadRewardAd(
        activity: AppCompatActivity,
        adId: String,
        adType: String,
        scene: String,
        callback: (success: Boolean) -> Unit
    )

    fun onAdFinished(callback: () -> Unit)

}
