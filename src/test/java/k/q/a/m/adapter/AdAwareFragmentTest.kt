/*
 * Checks that an AdAwareFragment which is also an AdHost requests an ad once it is added and
 * releases it once it is removed. HostFragment records each call in order, so the test can check
 * both the calls and their sequence.
 */
package k.q.a.m.adapter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.photo.app.AdHost
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*

@RunWith(RobolectricTestRunner::class)
class AdAwareFragmentTest {
    class HostFragment : AdAwareFragment(), AdHost {
        val calls = mutableListOf<String>()

        /**
         * A bare FrameLayout gives the fragment a view without any layout file.
         */
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, state: Bundle?) = FrameLayout(inflater.context)

        override fun requestAd() { calls.add("request") }

        override fun releaseAd() { calls.add("release") }
    }

    @Test
    fun adFollowsTheView() {
        val fragments = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get().supportFragmentManager
        val fragment = HostFragment()
        // commitNow runs the transaction at once, so the calls can be checked on the next line.
        fragments.beginTransaction().add(android.R.id.content, fragment).commitNow()
        assertEquals(listOf("request"), fragment.calls)
        fragments.beginTransaction().remove(fragment).commitNow()
        assertEquals(listOf("request", "release"), fragment.calls)
    }
}
