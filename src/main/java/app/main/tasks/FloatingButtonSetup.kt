/*
 * Creates the main floating button only once. If the activity has none, ShowFabCoroutine runs on
 * the main dispatcher with settings read from the cached active status, and the result is stored
 * on the activity. Later calls do nothing while a button exists.
 */
package app.main.tasks

import app.fab.ShowFabCoroutine
import com.bellador.app.ui.activities.main_content.MainTabbedActivity
import com.bellador.app.ui.custom_view.fab.BelladorDraggableFloatingActionButton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class FloatingButtonSetup(private val activity: MainTabbedActivity) {
    suspend fun run() {
        if (activity.floatingButton == null) {
            // Text colour and background colour are flagged as custom only when the cached status
            // holds a value for them. cachedActiveStatus must already be loaded, or the first !!
            // throws. Clicks are routed to MainTabbedCallback kind 0.
            activity.floatingButton =
                withContext(Dispatchers.Main, ShowFabCoroutine(
                    activity.tabsController,
                    true,
                    util.AppUtils.cachedActiveStatus!!.floatingButtonTextColor != null,
                    util.AppUtils.cachedActiveStatus!!.floatingButtonTitle,
                    util.AppUtils.cachedActiveStatus!!.floatingButtonTextColor,
                    util.AppUtils.cachedActiveStatus!!.floatingButtonBackgroundColor,
                    util.AppUtils.cachedActiveStatus!!.floatingButtonBackgroundColor != null,
                    util.AppUtils.cachedActiveStatus!!.floatingButtonBackgroundImageURL,
                    MainTabbedCallback(activity, 0), null
                ) as suspend CoroutineScope.() -> Any?) as BelladorDraggableFloatingActionButton?
        }
    }
}
