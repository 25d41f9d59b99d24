/*
 * Logs the stored scroll value as a main_page_scroll event and then resets it to -1, so each
 * recorded depth is reported once. The value is read on the IO dispatcher; 0 or below, including
 * the -1 default, logs nothing and resets nothing.
 */
package app.mainpage

import android.content.Context
import app.prefs.AppPreferences
import com.bellador.app.MainApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

suspend fun MainPageViewModel.trackScrollPercentage() {
    val context: Context = MainApplication.appContext!!
    val scrollPercentageKey = scrollPercentageKey
    val value = withContext(Dispatchers.IO) { AppPreferences.getInt(context, scrollPercentageKey, -1) }
    if (value > 0) {
        tracking.EventLogger.logEvent(
            "main_page_scroll",
            hashMapOf("scroll_percentage" to value), null, 1020
        )
        val appContext = MainApplication.appContext!!
        val scrollPercentageKey = scrollPercentageKey

        // The reset is launched in the application IO scope and not awaited, so a read that runs
        // before it finishes may still see the old value.
        MainApplication.ioScope.launch {
            AppPreferences.putInt(appContext, scrollPercentageKey, -1)
        }
    }
}
