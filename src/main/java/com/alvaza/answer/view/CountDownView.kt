/*
 * A TextView that counts down by reposting one Runnable to a Handler each second. Each value is
 * shown and passed to an optional listener, and the listener also hears when the count ends. start
 * cancels any pending tick before restarting from startValue, so repeated starts never run two
 * chains. bindLifecycle swaps the main-looper Handler for a LifecycleHandler and drops any pending
 * tick, so call it before start.
 */
package com.alvaza.answer.view

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.LifecycleOwner
import com.alvaza.answer.R
import com.alvaza.answer.utils.LifecycleHandler

/**
 * Counts down once a second from its start value (the layout's startValue until set) to 0,
 * showing the seconds left.
 */
class CountDownView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    interface OnTimerChangeListener {
        fun onTick(second: Int) {}

        fun onFinish() {}
    }

    private var handler: Handler = Handler(Looper.getMainLooper())
    private var listener: OnTimerChangeListener? = null
    private var startValue = 0
    private var current = 0
    /**
     * A single Runnable instance, so removeCallbacks(tick) cancels every pending post of it.
     */
    private val tick = Runnable { onTick() }

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.CountDownView)
        // Falls back to 0 when the layout does not set the attribute.
        startValue = array.getInt(R.styleable.CountDownView_startValue, 0)
        array.recycle()
    }

    /** Ticks run on a LifecycleHandler, so they stop when the owner is destroyed. */
    fun bindLifecycle(owner: LifecycleOwner) {
        handler.removeCallbacks(tick)
        handler = LifecycleHandler(owner)
    }

    fun setOnTimerChangeListener(listener: OnTimerChangeListener) {
        this.listener = listener
    }

    /**
     * Takes effect only on the next start.
     */
    fun setStartValue(value: Int) {
        startValue = value
    }

    fun start() {
        handler.removeCallbacks(tick)
        current = startValue
        onTick()
    }

    /**
     * With startValue 3 it shows 3, 2, 1, 0 one second apart and calls onFinish on the 0 tick
     * without reposting. A start value of 0 or below shows that value and finishes at once.
     */
    private fun onTick() {
        text = current.toString()
        listener?.onTick(current)
        if (current <= 0) {
            listener?.onFinish()
        } else {
            current--
            handler.postDelayed(tick, 1000)
        }
    }
}
