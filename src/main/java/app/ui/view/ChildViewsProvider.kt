/*
 * Returns an iterator over a ViewGroup's children from AppUtils.createGroupHelper, or null for a
 * view that is not a group.
 */
package app.ui.view

import android.view.View
import android.view.ViewGroup
import app.util4.AppUtils

object ChildViewsProvider : (View) -> Iterator<View>? {
    override fun invoke(view: View): Iterator<View>? {
        return (view as? ViewGroup)?.let { AppUtils.createGroupHelper(it) }?.iterator()
    }
}
