/*
 * Yields the view itself, then, for a ViewGroup, everything a ViewTreeIterator produces from its
 * children.
 */
package app.ui.view

import android.view.View
import android.view.ViewGroup
import app.util4.AppUtils

suspend fun SequenceScope<View>.yieldViewTree(view: View) {
    yield(view)
    (view as? ViewGroup)?.let { viewGroup ->
        yieldAll(ViewTreeIterator(AppUtils.createGroupHelper(viewGroup).iterator()))
    }
}
