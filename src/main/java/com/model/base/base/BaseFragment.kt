/*
 * Abstract Fragment whose view is the root of the ViewBinding that the subclass inflates. Once
 * that view exists it runs init and applies font sizes, and it applies them again on each
 * size-change event.
 */
package com.model.base.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import cm.lib.utils.Bus

/**
 * Fragment twin of BaseActivity: binds the view, runs init, and re-applies font sizes on
 * "event_change_font_size".
 */
abstract class BaseFragment<B : ViewBinding> : Fragment() {

    /**
     * Set in onCreateView; reading it before then throws UninitializedPropertyAccessException.
     */
    protected lateinit var viewBinding: B

    open fun init() {
    }

    open fun g() {
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewBinding = initViewBinding(inflater)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // init runs before the first fontSizeChange, so the views it prepares are in place when
        // sizes are applied.
        init()
        // The listener is keyed to viewLifecycleOwner, so it follows the view's lifecycle rather
        // than the fragment's. The direct call afterwards applies sizes before any event arrives.
        Bus.registerEventType(viewLifecycleOwner, "event_change_font_size") {
            fontSizeChange()
        }
        fontSizeChange()
    }

    open fun fontSizeChange() {
    }

    abstract fun initViewBinding(inflater: LayoutInflater): B
}
