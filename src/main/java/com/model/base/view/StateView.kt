package com.model.base.view

import android.content.Context
import android.widget.FrameLayout

/**
 * Holder view for a page's loading or empty state.
 */
class StateView(context: Context) : FrameLayout(context)
