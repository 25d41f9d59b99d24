/*
 * Keeps the furthest main-page index reached. It reads the value stored under scrollPercentageKey
 * on the IO dispatcher, with -1 as the default, and saves the new index only when it is greater.
 * With 4 stored, index 7 saves 7, while index 3 keeps 4.
 */
package app.mainpage

import android.content.Context
import app.prefs.AppPreferences
import com.bellador.app.MainApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

suspend fun MainPageViewModel.trackScrollDepth(index: Int) {
    val context: Context = MainApplication.appContext!!
    val scrollPercentageKey = scrollPercentageKey
    val scrollValue = withContext(Dispatchers.IO) { AppPreferences.getInt(context, scrollPercentageKey, -1) }
    if (index > scrollValue) {
        val appContext = MainApplication.appContext!!
        val scrollPercentageKey = scrollPercentageKey
        // The write is launched without waiting, so the function returns before the value is
        // saved.
        MainApplication.ioScope.launch {
            AppPreferences.putInt(appContext, scrollPercentageKey, index)
        }
    }
}
