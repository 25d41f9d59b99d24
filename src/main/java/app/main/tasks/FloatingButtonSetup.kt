package app.main.tasks

import app.fab.ShowFabCoroutine
import com.bellador.app.ui.activities.main_content.MainTabbedActivity
import com.bellador.app.ui.custom_view.fab.BelladorDraggableFloatingActionButton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Creates the left-side events button once. Later runs keep the existing button.
 */
internal class FloatingButtonSetup(private val activity: MainTabbedActivity) {
    suspend fun run() {
        if (activity.eventsFloatingButton == null) {
            // The view is built on Main, and the cast allows a null result. cachedActiveStatus
            // must be non-null, since every field read throws otherwise. hasTextColor and
            // hasBgColor are true only when the matching color is present.
            activity.eventsFloatingButton =
                withContext(Dispatchers.Main, ShowFabCoroutine(
                    host = activity.fabManager,
                    isLeft = true,
                    hasTextColor = activity.viewModel.cachedActiveStatus!!.floatingButtonTextColor != null,
                    label = activity.viewModel.cachedActiveStatus!!.floatingButtonTitle,
                    textColor = activity.viewModel.cachedActiveStatus!!.floatingButtonTextColor,
                    bgColor = activity.viewModel.cachedActiveStatus!!.floatingButtonBackgroundColor,
                    hasBgColor = activity.viewModel.cachedActiveStatus!!.floatingButtonBackgroundColor != null,
                    bgImageUrl = activity.viewModel.cachedActiveStatus!!.floatingButtonBackgroundImageURL,
                    callback = MainTabbedCallback(activity, 0)
                )) as BelladorDraggableFloatingActionButton?
        }
    }
}
