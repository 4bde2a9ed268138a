package ui.viewtree

import android.view.View

/**
 * Extension form of the lookup; the search starts from this view and is done by ViewTreeOwners.
 */
fun View.findViewTreeSavedStateRegistryOwner() = ViewTreeOwners.findOwner(this)
