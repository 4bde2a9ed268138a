package ui.viewtree

import android.view.View
import androidx.savedstate.ViewTreeSavedStateRegistryOwner

/**
 * Extension form of the lookup; the search starts from this view and is done by
 * ViewTreeSavedStateRegistryOwner.
 */
fun View.findViewTreeSavedStateRegistryOwner() = ViewTreeSavedStateRegistryOwner.get(this)
