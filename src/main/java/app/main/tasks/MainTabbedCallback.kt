/*
 * Acts as a no-argument callback whose behaviour depends on kind. Kinds 0, 1 and 3 run the click
 * handling and return Unit, kind 2 returns a new PushNotificationReceiver for the activity, and
 * any other kind returns the SampleProfileViewModel scoped to the activity. In the click handling,
 * kind 0 saves the last-modified time and may run a fragment task, kind 1 defers to
 * SecondaryFabClickHandler, and kind 3 selects tab 4.
 */
package app.main.tasks

import androidx.lifecycle.ViewModelProvider
import app.actions.SecondaryFabClickHandler
import app.base.RtlBaseActivity
import app.aldarel.FragmentTaskRunnable
import app.util4.AppUtils
import app.viewmodel.ViewModelFactory
import app.prefs.AppPreferences
import com.bellador.app.ui.activities.book.BookDetailsActivity
import com.bellador.app.ui.activities.main_content.MainTabbedActivity
import com.bumptech.glide.g_2
import push.PushNotificationReceiver

internal class MainTabbedCallback(private val activity: MainTabbedActivity, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                onFabClicked()
                Unit
            }

            1 -> {
                onFabClicked()
                Unit
            }

            2 -> PushNotificationReceiver(activity)
            3 -> {
                onFabClicked()
                Unit
            }

            else -> ViewModelProvider(
                activity,
                ViewModelFactory(ModuleFactory.viewModelFactory)
            )[SampleProfileViewModel::class.java]
        }
    }

    private fun onFabClicked() {
        when (kind) {
            0 -> {
                activity.floatingButton?.let { g_2.Y(it) }
                val pref = AppPreferences.instance
                // cachedActiveStatus must be non-null here. A missing lastModified is saved as 0.
                val activityStatus = util.AppUtils.cachedActiveStatus!!
                pref.editor(activity)
                    .putLong("last_events_modify_date", activityStatus.lastModified ?: 0L)
                    .apply()

                val mainTabbedActivity = AppUtils.asFragmentActivity(null) as? RtlBaseActivity
                // The task runs only when the returned activity is an RtlBaseActivity other than
                // BookDetailsActivity. runOnUiThread keeps the task on the UI thread.
                if (mainTabbedActivity !is BookDetailsActivity &&
                    mainTabbedActivity != null
                ) {
                    mainTabbedActivity.runOnUiThread(
                        FragmentTaskRunnable(mainTabbedActivity, 2)
                    )
                }
            }

            1 -> {
                SecondaryFabClickHandler.handle()
            }

            else -> {
                // Only kind 3 reaches this branch, because onFabClicked is called only for kinds
                // 0, 1 and 3.
                activity.selectTab(4)
            }
        }
    }
}
