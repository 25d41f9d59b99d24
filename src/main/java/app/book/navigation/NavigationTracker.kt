package app.book.navigation

import android.content.Context

/** Tracks navigation for a background worker; it keeps the application context it was given. */
class NavigationTracker(context: Context) {
    @JvmField
    val context: Context = context.applicationContext
}
