package app.notifications2

import android.os.Build
import app.network.ApiFactory
import app.prefs.AppPreferences
import app.prefs.PrefsStore
import com.bellador.app.MainApplication
import com.bellador.app.model.api.request.notification.PushNotificationRequestModel
import com.adjust.sdk.Adjust
import com.instabug.chat.Replies
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext
import androidx.core.app.NotificationManagerCompat

/**
 * Syncs the FCM push token to the backend (when it or the notification permission
 * changes) and registers it with the third-party SDKs (Adjust, Instabug).
 */
object PushTokenSync {

    // Coroutine-aware mutex so the async token update is not re-entered concurrently.
    @JvmField
    val mutex: Mutex = Mutex()

    /**
     * Updates the push token. Best-effort: any network failure is swallowed, but the
     * mutex is always released.
     */
    suspend fun updatePushToken(token: String) {
        // The lock is taken before the try so the finally block only unlocks a mutex this call
        // holds. Serialising calls stops two of them from reading the same stored token and both
        // registering.
        mutex.lock()
        try {
            // Selects the suspend-based preference store instead of the synchronous one.
            val useDataStore = com.google.gson.internal.f_2.k()
            // Throws if the context is unset; finally still releases the mutex.
            val appContext = MainApplication.appContext!!

            // Token stored after the last successful backend sync.
            var previouslyStoredToken: String?
            // Push state stored after the last successful backend sync.
            var pushEnabled: Boolean
            if (!useDataStore) {
                previouslyStoredToken = AppPreferences.getString(appContext, "push_notification_token")
                pushEnabled = AppPreferences.getBoolean("is_push_notification_active", false, appContext)
            } else {
                previouslyStoredToken = PrefsStore.readPrefAsync(appContext, "push_notification_token", "")
                pushEnabled = withContext(Dispatchers.IO) {
                    PrefsStore.readBoolean(appContext, "is_push_notification_active", false)
                }
            }

            // Current OS-level notification permission.
            val notificationsEnabled = NotificationManagerCompat.from(appContext).areNotificationsEnabled()

            // Only hit the network if something changed since the last successful sync.
            val tokenChanged = previouslyStoredToken != token
            // A permission change alone triggers a sync, so revoking notifications with an
            // unchanged token still reaches the backend. A missing stored token differs from any
            // non-empty token, so a first run syncs.
            val permissionChanged = pushEnabled != notificationsEnabled
            if (tokenChanged || permissionChanged) {
                // This inner catch keeps a failed request from skipping the SDK registration
                // below.
                try {
                    val response = ApiFactory.getDefaultApi(appContext)
                        .registerPushToken(PushNotificationRequestModel(token, notificationsEnabled))
                        .execute()

                    // Both keys are written only on success, so after a failure the next call sees
                    // a difference and retries.
                    if (response.isSuccessful) {
                        // Backend sync succeeded — persist the token + permission state.
                        if (useDataStore) {
                            // These writes are launched and not awaited, so they may finish after
                            // the mutex is released.
                            MainApplication.ioScope.launch {
                                val key = "push_notification_token"
                                PrefsStore.saveString(appContext, key, token)
                            }
                            MainApplication.ioScope.launch {
                                val key = "is_push_notification_active"
                                PrefsStore.saveBoolean(appContext, key, notificationsEnabled)
                            }
                        } else {
                            val key = "push_notification_token"
                            AppPreferences.putString(appContext, key, token)
                            GlobalScope.launch(Dispatchers.IO) {
                                val key = "is_push_notification_active"
                                AppPreferences.putBoolean(appContext, key, notificationsEnabled)
                            }
                        }
                    }
                } catch (e: Exception) {
                    // Best-effort: ignore network/backend failures and still notify the SDKs below.
                }
            }

            // SDKs are notified regardless of whether the backend sync above succeeded.
            Adjust.setPushToken(token, appContext)

            // Notification channels exist only from API 26, so older versions skip the channel id.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Replies.setPushNotificationChannelId("bellador_support")
            }
            Replies.setPushNotificationRegistrationToken(token)
        } finally {
            // Always release the mutex, even if something throws above.
            mutex.unlock()
        }
    }
}
