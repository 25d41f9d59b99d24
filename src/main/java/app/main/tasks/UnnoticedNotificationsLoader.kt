package app.main.tasks

import app.account.UserSessionManager
import app.network.ApiFactory
import app.prefs.AppPreferences
import com.bellador.app.ui.activities.main_content.MainTabbedActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UnnoticedNotificationsLoader(private val activity: MainTabbedActivity) {
    suspend fun run() {
        // The server's count is stored first (the profile header reads the same key); without an
        // answer the stored count stands. The count is read on IO with a default of 0. The badge
        // update resumes on the caller's dispatcher.
        val total = withContext(Dispatchers.IO) {
            try {
                val answer = ApiFactory.getDefaultApi(activity)
                    .getUnnoticedNotificationCount(UserSessionManager.instance.loadUser()?.id ?: 0L).execute().body()
                if (answer != null) AppPreferences.putInt(activity, "unnoticed_notifications_number_v2", answer.unnoticedNotificationsCount)
            } catch (e: Exception) {
                // Offline: the stored count is shown.
            }
            AppPreferences.getInt(activity, "unnoticed_notifications_number_v2", 0)
        } as Number
        activity.updateNotificationBadge(total.toInt())
    }
}
