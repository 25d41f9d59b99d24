/*
 * Takes one view-tree step chosen by index: 0 returns the parent, and any other index returns the
 * saved-state owner tagged on the view.
 */
package app.ui.viewtree

import android.view.View
import androidx.savedstate.SavedStateRegistryOwner
import com.onesignal.R

class ViewTreeLookup(val index: Int) : (View) -> Any? {
    override fun invoke(v: View): Any? = when (index) {
        // Returns null when the parent is missing or is not a View, as at the root.
        0 -> v.parent as? View
        // Saved-state registry owner stored in this view's own tag.
        else -> v.getTag(R.id.view_tree_saved_state_registry_owner) as? SavedStateRegistryOwner
    }

    companion object {
        val PARENT = ViewTreeLookup(0)
        val SAVED_STATE_REGISTRY_OWNER = ViewTreeLookup(1)
    }
}
