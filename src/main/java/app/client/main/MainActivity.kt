/*
 * Decides which fragment fills the content area from the route extra, and on recreation keeps the
 * one the FragmentManager restored instead. The session callbacks are attached in both cases,
 * while the replace transaction runs only for a new fragment.
 */
package app.client.main

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.answer.ui.AnswerFragment
import app.core2.AppFactory
import app.fragment.session.FragmentSessionCallbacks
import cm.lib.tool.CMBaseActivity
import com.alvaza.answer.ui.PhysicalPowerFragment
import com.alvaza.answer.ui.RankingListFragment

/**
 * The launcher: shows the fragment whose route path the intent carries, as the app's router would.
 */
class MainActivity : CMBaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val restored = supportFragmentManager.findFragmentById(android.R.id.content)
        // Unknown or missing routes fall back to AnswerFragment.
        val fragment: Fragment = restored ?: when (intent.getStringExtra(EXTRA_ROUTE)) {
            "/idiom/IdiomFragment" -> RankingListFragment()
            "/idiom/PhysicalPowerFragment" -> PhysicalPowerFragment().apply {
                arguments = Bundle().apply {
                    // The flag is copied from the intent into the fragment's arguments, defaulting
                    // to false.
                    putBoolean("isToChallenge", intent.getBooleanExtra("isToChallenge", false))
                }
            }
            else -> AnswerFragment()
        }
        AppFactory.instance.createInstance(FragmentSessionCallbacks::class.java)
            .attachTo(fragment, supportFragmentManager)
        if (restored == null) supportFragmentManager.beginTransaction().replace(android.R.id.content, fragment).commit()
    }

    companion object {
        const val EXTRA_ROUTE = "route"
    }
}
