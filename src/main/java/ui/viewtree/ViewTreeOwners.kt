package ui.viewtree

import android.view.View
import androidx.savedstate.SavedStateRegistryOwner
import androidx.savedstate.ViewTreeSavedStateRegistryOwner

object ViewTreeOwners {
    /** The SavedStateRegistryOwner set on this view or its nearest parent. */
    fun findOwner(view: View): SavedStateRegistryOwner? = ViewTreeSavedStateRegistryOwner.get(view)
}
