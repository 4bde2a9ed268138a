/*
 * Ties an ad's lifecycle to the fragment's view: when a subclass also implements AdHost, it
 * requests an ad after the view is created and releases it after the view is destroyed.
 */
package k.q.a.m.adapter

import android.os.Bundle
import android.view.View
import com.photo.app.AdHost

open class AdAwareFragment : androidx.fragment.app.Fragment() {
    override fun onDestroyView() {
        super.onDestroyView()
        if (this is AdHost) {
            releaseAd()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (this is AdHost) {
            requestAd()
        }
    }

    open fun onAdLoaded() {}
}
