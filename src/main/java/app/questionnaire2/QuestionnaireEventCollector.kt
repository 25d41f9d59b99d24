package app.questionnaire2

import android.widget.Toast
import app.util6.ApiErrorHandler
import event.OnError

class QuestionnaireEventCollector(private val fragment: QuestionnaireFragment) {
    suspend fun run() {
        // Only OnError is shown, as a toast; any other event type is ignored.
        fragment.viewModel.events.collect {
            when (it) {
                is OnError -> ApiErrorHandler.showToast(fragment.requireContext(), it.message, Toast.LENGTH_LONG)
            }
        }
    }
}
