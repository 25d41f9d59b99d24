package app.main.tasks

import app.prefs.AppPreferences
import com.bellador.app.ui.activities.main_content.MainTabbedActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UnnoticedNotificationsLoader(private val activity: MainTabbedActivity) {
    suspend fun run() {
        // The count is read on IO with a default of 0. The badge update resumes on the caller's
        // dispatcher.
        val total = withContext(Dispatchers.IO) { AppPreferences.getInt(activity, "unnoticed_notifications_number_v2", 0) } as Number
        activity.updateNotificationBadge(total.toInt())
    }
}
