/*
 * On success, stores progressValue as a Double in the view model's memberRating. A complete
 * failure is only logged and leaves the rating unchanged.
 */
package app.bookdetails

import app.retry.CompleteFailure
import app.retry.Resource
import app.retry.Success
import app.util5.AppUtils

class ReadingProgressHandler(
    private val viewModel: BookDetailsViewModel,
    private val progressValue: Int,
) : (Resource) -> Unit {
    override fun invoke(response: Resource) {
        if (response is Success) {
            viewModel.memberRating = progressValue.toDouble()
        } else if (response is CompleteFailure) {
            AppUtils.logException(response.exception)
        }
    }
}
