/*
 * Binds one joke row: it fills the text, arrow, vote counts, vote icons and favorite icon from a
 * JokeStore instance, then wires the three buttons. Each button writes to the store first and then
 * calls clickBtn, leaving any refresh to the caller. Vote clicks go through ClickAnimHelper with a
 * lazily built "+1" label and animator per holder. The "+1" plays only when the store shows no
 * earlier vote of that kind.
 */
package com.talletra.app

import android.animation.ValueAnimator
import android.graphics.Color
import android.widget.TextView
import cm.largeboard.R
import cm.largeboard.databinding.ItemJokeListBinding
import cm.largeboard.utils.ClickAnimHelper
import cm.largeboard.utils.setDrawableRes
import com.alvaza.joke.bean.JokeBean
import app.core2.AppFactory
import com.joke.core.service.store.JokeStore
import app.adapter.BaseViewHolder
import com.model.base.utils.AnswerStorage

class JokeItemViewHolder(val viewBinding: ItemJokeListBinding) : BaseViewHolder(viewBinding.root) {

    /**
     * Built on first use and then kept for the life of the holder, so rebinding reuses the same
     * label view.
     */
    private val mGoodTV = lazy {
        TextView(viewBinding.root.context).apply {
            text = "+1"
            setTextColor(Color.RED)
        }
    }
    private val mBadTV = lazy {
        TextView(viewBinding.root.context).apply {
            text = "+1"
            setTextColor(Color.BLUE)
        }
    }

    /**
     * The animator counts from 10 to 200 over 800 ms. ClickAnimHelper decides how the values are
     * used.
     */
    private val mGoodAnimator = lazy {
        ValueAnimator.ofInt(10, 200).apply {
            duration = 800
        }
    }
    private val mBadAnimator = lazy {
        ValueAnimator.ofInt(10, 200).apply {
            duration = 800
        }
    }

    /**
     * This writes to the viewBinding passed in, not the property of the same name. Clicks go to
     * the store first and clickBtn() is called afterwards.
     */
    fun showInfo(jokeBean: JokeBean, viewBinding: ItemJokeListBinding, clickBtn: () -> Unit) {
        viewBinding.tvContent.text = jokeBean.content
        AnswerStorage.applyFontSize(viewBinding.tvContent, R.dimen.common_text_size_14)
        if (jokeBean.label == 1) {
            viewBinding.ivArrow.setImageResource(R.drawable.joke_itme_arrow_blue)
        }
        if (jokeBean.label == 2) {
            viewBinding.ivArrow.setImageResource(R.drawable.joke_itme_arrow_red)
        }
        val jokeManager = AppFactory.instance.createInstance(JokeStore::class.java)

        // Both counts and selected states are read from the store by the joke's id each time the
        // row is bound.
        viewBinding.tvGood.text = jokeManager.goodCount(jokeBean.id)
        viewBinding.tvBad.text = jokeManager.badCount(jokeBean.id)

        viewBinding.tvGood.setDrawableRes(if (jokeManager.isGood(jokeBean.id)) R.drawable.ic_good_select else R.drawable.ic_good_unselect)
        viewBinding.tvBad.setDrawableRes(if (jokeManager.isBad(jokeBean.id)) R.drawable.ic_bad_select else R.drawable.ic_bad_unselect)

        viewBinding.ivCollect.setImageResource(if (jokeManager.isCollected(jokeBean.id)) R.drawable.ic_collect_select else R.drawable.ic_collect_unselect)


        // The "+1" animation only plays when the vote is new
        ClickAnimHelper(viewBinding.tvGood, mGoodTV.value) { view, isRandomCrit, anim ->
            if (!jokeManager.isGood(jokeBean.id)) {
                // The vote check runs before saveVote below; reversing the two would mean the vote
                // is always already saved and the animation would never play.
                anim.play(mGoodAnimator.value)
            }
            // true records a good vote. The bad handler passes false to the same call.
            jokeManager.saveVote(jokeBean.id, true)
            clickBtn()
        }

        ClickAnimHelper(viewBinding.tvBad, mBadTV.value) { view, isRandomCrit, anim ->
            if (!jokeManager.isBad(jokeBean.id)) {
                anim.play(mBadAnimator.value)
            }
            jokeManager.saveVote(jokeBean.id, false)
            clickBtn()
        }

        viewBinding.ivCollect.setOnClickListener {
            // Toggles the stored favorite state. The icon here changes only when the row is bound
            // again.
            jokeManager.collectToggle(jokeBean.id)
            clickBtn()
        }
    }
}
