package app.answer.ad

import cm.lib.core.`in`.ICMObj
import f.c.a.c

interface AdManager : ICMObj {


    fun checkAdAvailable(callback: (available: Boolean) -> Unit)

    fun showRewardAd(adId: String)

    fun loadRewardAd(
        activity: c,
        adId: String,
        adType: String,
        scene: String,
        callback: (success: Boolean) -> Unit
    )

    fun onAdFinished(callback: () -> Unit)

}
