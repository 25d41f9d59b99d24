package app.notifications2

import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.tasks.await
import logging.AppLogger

/**
 * Obtains the current FCM registration token and hands it to [PushTokenSync].
 */
class FcmTokenFetcher {

    /** Fetches the token (best-effort) and syncs it to the backend + SDKs. */
    suspend fun fetch() {
        // Every failure is logged and swallowed, so fetch() never throws to its caller.
        try {
            AppLogger.log("NotificationsX started loading token")

            // Get the current FCM registration token.
            // getToken() returns a Task; we bridge it to a suspend call via await().
            val token = FirebaseMessaging.getInstance().token.await()

            // The task result is typed as nullable; a null token skips the sync and is logged as a
            // failure.
            if (token == null) {
                AppLogger.log("NotificationsX Fetching FCM registration token failed")
                return
            }

            // Sync the fetched token to the backend and SDKs as a suspend operation.
            PushTokenSync.updatePushToken(token)

            AppLogger.log("NotificationsX token is : $token")
        } catch (e: Exception) {
            // Covers a failed token task as well as failures while syncing the token.
            AppLogger.log("NotificationsX Fetching FCM registration token failed ${e.message}")
        }
    }
}
