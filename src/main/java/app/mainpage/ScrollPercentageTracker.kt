package app.mainpage

import android.content.Context
import app.analytics.AnalyticsUtils
import app.storage.loadScrollValue
import app.storage.saveScrollValue
import com.bellador.app.MainApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

suspend fun MainPageViewModel.trackScrollPercentage() {
    val context: Context = MainApplication.appContext!!
    val scrollPercentageKey = scrollPercentageKey
    val value = withContext(Dispatchers.IO) { context.loadScrollValue(scrollPercentageKey, -1) }
    // -1 means nothing is stored. Only a positive value is logged, so zero is skipped.
    if (value > 0) {
        AnalyticsUtils.tracker.logEvent(
            eventName = "main_page_scroll",
            attr = hashMapOf("scroll_percentage" to value)
        )
        val appContext = MainApplication.appContext!!
        val scrollPercentageKey = scrollPercentageKey

        // Resetting to -1 stops the same value from being logged again. The write runs
        // asynchronously.
        MainApplication.ioScope.launch {
            appContext.saveScrollValue(scrollPercentageKey, -1)
        }
    }
}
