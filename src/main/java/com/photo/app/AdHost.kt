package com.photo.app

/**
 * A screen that holds an ad: it asks for the ad when its view is made and lets it go with the view.
 */
interface AdHost {
    fun requestAd()

    /**
     * Undoes requestAd, so the ad does not outlive the view.
     */
    fun releaseAd()
}
