/*
 * Posts a reading-progress report on the EventBus when the reader may fire events and
 * shouldFireProgress finds the current milestone is new. It then logs the percent and the
 * decision.
 */
package reader

import app.reader.events.EventHolder
import app.reader.events.ReportReaderProgress
import logging.AppLogger
import org.greenrobot.eventbus.EventBus

class ProgressAnalyticsCoroutine(
    private val viewModel: ReaderViewModel,
) {

    suspend operator fun invoke() {
        // Returns without logging when the reader is locked, initializing or disabled.
        if (!viewModel.canFireEvents()) return

        val shouldFire = ReaderViewModel.run {
            shouldFireProgress(this@ProgressAnalyticsCoroutine.viewModel)
        }

        if (shouldFire) {
            EventBus.getDefault().post(
                EventHolder(
                    ReportReaderProgress(
                        viewModel.progressPercent,
                        viewModel.localBookInfo
                    )
                )
            )
        }

        AppLogger.log(
            "fireProgressAnalytics  ${viewModel.progressPercent}   shouldFire $shouldFire"
        )
    }
}
