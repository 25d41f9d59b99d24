/*
 * Reads the stored unread notification count off the main thread, then updates the profile header
 * badge, capping its text at 99+.
 */
package app.profile

import com.bellador.app.ui.custom_view.headers.ProfileBarView
import com.bumptech.glide.g_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import prefs.readIntPreference

/** Loads the unread notifications count and shows or hides the badge in the profile header. */
suspend fun ProfileBarView.loadNotificationBadge() {
    // A view without a context leaves the badge untouched.
    val context = context ?: return
    val unreadCount =
        withContext(Dispatchers.IO) {
            // A missing preference counts as 0, which takes the else branch.
            readIntPreference(
                context,
                "unnoticed_notifications_number_v2",
                0,
            )
        }
    if (unreadCount > 0) {
        unreadNotificationsText?.apply {
            text =
                when {
                    // For example, 150 shows as 99+ and 7 shows as 7.
                    unreadCount > 99 -> "99+"
                    else -> unreadCount.toString()
                }
            g_2.N0(this)
        }
    } else {
        unreadNotificationsText?.let { g_2.Y(it) }
    }
}
