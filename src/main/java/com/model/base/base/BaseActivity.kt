/*
 * Gives activities a common setup: it inflates the subclass's view binding, shows it, runs init(),
 * then applies font sizes and re-applies them on each font-size bus event.
 */
package com.model.base.base

import android.os.Bundle
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import cm.lib.tool.CMBaseActivity
import cm.lib.utils.Bus
import com.model.base.view.StateView

abstract class BaseActivity<B : ViewBinding> : CMBaseActivity() {

    protected lateinit var viewBinding: B

    open fun init() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding is assigned before init() and fontSizeChange(), so subclass hooks can read
        // it; reading it earlier throws.
        viewBinding = initViewBinding(layoutInflater)
        setContentView(viewBinding.root)
        init()
        // Re-apply font sizes whenever the global font size changes
        Bus.registerEventType(this, "event_change_font_size") {
            fontSizeChange()
        }
        // Applies the current sizes once now instead of waiting for the first event.
        fontSizeChange()
    }

    open fun fontSizeChange() {
    }

    abstract fun initViewBinding(inflater: LayoutInflater): B

    protected val stateView: StateView by lazy {
        StateView(this)
    }

}
