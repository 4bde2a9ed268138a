/*
 * Robolectric tests of JokeItemViewHolder. Each test inflates ItemJokeListBinding into a freshly
 * set-up activity, binds a JokeBean through showInfo with a callback that counts its calls, then
 * taps the vote and collect views. shown() rebinds and reads back the row's texts and drawables,
 * and plusOnes() counts the transient "+1" views the holder adds to the window. Votes go through
 * JokeStore, so the second test can seed a vote first and then read the counts back.
 */
package com.talletra.app

import android.os.Looper
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.core2.AppFactory
import cm.largeboard.R
import cm.largeboard.databinding.ItemJokeListBinding
import com.alvaza.joke.bean.JokeBean
import com.joke.core.service.store.JokeStore
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class JokeItemViewHolderTest {
    /**
     * setup() drives the activity through its lifecycle, so the window and its decor view exist
     * before the binding is attached.
     */
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    private val binding = ItemJokeListBinding.inflate(activity.layoutInflater).also { activity.setContentView(it.root) }
    private val holder = JokeItemViewHolder(binding)
    /**
     * JUnit makes a new instance of this class for each test, so this count starts at 0 every
     * time.
     */
    private var clicks = 0

    /**
     * Only direct children of the decor view are searched, so a "+1" text inside the item layout
     * itself is not counted.
     */
    private fun plusOnes(): Int {
        val root = activity.window.decorView as ViewGroup
        return (0 until root.childCount).count { (root.getChildAt(it) as? TextView)?.text == "+1" }
    }

    /**
     * Rebinds the same binding on every call, so the result reflects the bean passed in. The six
     * values come in a fixed order: good text, bad text, their start compound drawables, collect
     * image, arrow image. Drawables become the resource id that Robolectric's shadow recorded, so
     * they compare with R.drawable constants.
     */
    private fun shown(joke: JokeBean): List<Any> {
        holder.showInfo(joke, binding) { clicks++ }
        return listOf(binding.tvGood.text, binding.tvBad.text, binding.tvGood.compoundDrawablesRelative[0],
            binding.tvBad.compoundDrawablesRelative[0], binding.ivCollect.drawable, binding.ivArrow.drawable)
            .map { if (it is CharSequence) it.toString() else shadowOf(it as android.graphics.drawable.Drawable).createdFromResId }
    }

    @Test
    fun showsTheJokeAndSavesANewVote() {
        val joke = JokeBean("j1", "joke", 2)
        assertEquals(listOf("0", "0", R.drawable.ic_good_unselect, R.drawable.ic_bad_unselect,
            R.drawable.ic_collect_unselect, R.drawable.joke_itme_arrow_red), shown(joke))
        // Robolectric's default density is mdpi (scale 1), so a 14 sp text size reads back as 14
        // px.
        assertEquals(listOf("joke", 14f), listOf(binding.tvContent.text, binding.tvContent.textSize))
        binding.tvGood.performClick()
        assertEquals(1, plusOnes())
        // Advancing the main looper one second runs the holder's delayed removal of the "+1" view.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(0, plusOnes())
        binding.ivCollect.performClick()
        // The callback fires for the vote tap and for the collect tap, giving 2.
        assertEquals(2, clicks)
        assertEquals(listOf("1", "0", R.drawable.ic_good_select, R.drawable.ic_bad_unselect,
            R.drawable.ic_collect_select, R.drawable.joke_itme_arrow_blue), shown(joke.copy(label = 1)))
    }

    @Test
    fun aRepeatVoteChangesNothingAndAnotherVoteSwitches() {
        // Seeding a good vote for j2 makes the later tvGood tap a repeat.
        val store = AppFactory.instance.createInstance(JokeStore::class.java)
        store.saveVote("j2", true)
        shown(JokeBean("j2", "joke", 1))
        binding.tvGood.performClick()
        // A repeat of the saved vote adds no "+1".
        assertEquals(0, plusOnes())
        binding.tvBad.performClick()
        assertEquals(1, plusOnes())
        // Switching to bad moves the vote: the seeded good vote no longer counts, and bad now
        // counts one.
        assertEquals(listOf("0", "1"), listOf(store.goodCount("j2"), store.badCount("j2")))
        // The callback still runs for the repeat tap that changed nothing.
        assertEquals(2, clicks)
    }
}
