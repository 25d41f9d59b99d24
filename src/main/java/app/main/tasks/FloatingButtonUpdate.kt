/*
 * Shows a secondary floating button with a given title and an optional background image.
 * ShowFabCoroutine runs on the main dispatcher with all styling off and click kind 1. The result
 * is stored on the activity, then the title is set and the image is loaded into the button's
 * background view with Glide.
 */
package app.main.tasks

import app.fab.ShowFabCoroutine
import com.bellador.app.ui.activities.main_content.MainTabbedActivity
import com.bellador.app.ui.custom_view.fab.BelladorDraggableFloatingActionButton
import com.bumptech.glide.Glide
import com.bumptech.glide.g_2
import glide.GlideRequests
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class FloatingButtonUpdate(private val activity: MainTabbedActivity, private val title: String, private val imageUrl: String?) {
    suspend fun run() {
        val fab = withContext(Dispatchers.Main, ShowFabCoroutine(
            activity.tabsController,
            false,
            false,
            null,
            null,
            null,
            false,
            null,
            MainTabbedCallback(activity, 1), null
        ) as suspend CoroutineScope.() -> Any?)
        activity.secondaryFloatingButton = fab as BelladorDraggableFloatingActionButton?
        activity.secondaryFloatingButton?.setText(title)
        // The image step is skipped once the activity is finishing or destroyed, so no load starts
        // for an activity that is going away.
        if (!activity.isFinishing && !activity.isDestroyed) {
            activity.secondaryFloatingButton?.let {
                // A null imageUrl keeps the configuration's existing background URL, but null is
                // still passed to load.
                imageUrl?.let { img -> it.fabConfiguration?.backgroundImageURL = img }
                val iv = it.floatingButtonBg
                if (iv != null) {
                    (Glide.with(iv.context) as GlideRequests)
                        .load(imageUrl)
                        .into(iv)
                }
            }
        }
        activity.secondaryFloatingButton?.let { g_2.N0(it) }
    }
}
