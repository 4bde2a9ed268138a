package cm.largeboard.utils

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import kotlin.random.Random

/**
 * On a click of [view] calls [onClick] with a 1-in-10 crit flag and an [Anim] that floats
 * [animView] up over the view.
 */
class ClickAnimHelper(
    private val view: View,
    private val animView: View,
    onClick: (view: View, isRandomCrit: Boolean, anim: Anim) -> Unit
) {
    init {
        // Random.nextInt(10) == 0 holds for one value in ten. Each click gets a fresh Anim.
        view.setOnClickListener { onClick(it, Random.nextInt(10) == 0, Anim()) }
    }

    inner class Anim {
        /**
         * Adds animView to the root above the view, moves it up by the animator's value and
         * removes it at the end.
         */
        fun play(animator: ValueAnimator) {
            // Does nothing if the window root is not a ViewGroup.
            val root = view.rootView as? ViewGroup ?: return
            val at = IntArray(2)
            view.getLocationInWindow(at)
            (animView.parent as? ViewGroup)?.removeView(animView)
            // The view is measured before it is added, so its width is known for centring.
            animView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
            // This centres the view over the clicked view: at x 100 with width 200 and an anim
            // view 40 wide, the result is 180.
            animView.translationX = (at[0] + (view.width - animView.measuredWidth) / 2).toFloat()
            root.addView(animView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // Clearing the listeners keeps a reused animator from running handlers left over from
            // an earlier play.
            animator.removeAllUpdateListeners()
            animator.removeAllListeners()
            // The animator must yield Int values, or the cast throws. Larger values move the view
            // higher.
            animator.addUpdateListener { animView.translationY = (at[1] - it.animatedValue as Int).toFloat() }
            animator.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // onAnimationEnd also runs after a cancel, so the view is removed in both
                    // cases.
                    root.removeView(animView)
                }
            })
            animator.start()
        }
    }
}
