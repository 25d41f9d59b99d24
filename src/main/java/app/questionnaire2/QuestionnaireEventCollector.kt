package app.questionnaire2

import android.widget.Toast
import app.util6.ApiErrorHandler
import event.OnError

class QuestionnaireEventCollector(private val fragment: QuestionnaireFragment) {
    suspend fun run() {
        // OnError is shown as a toast; any other event goes to the screen's ProfileEventCollector.
        val screen = ProfileEventCollector(fragment, 1)
        fragment.viewModel.events.collect {
            when (it) {
                is OnError -> ApiErrorHandler.showToast(fragment.requireContext(), it.message, Toast.LENGTH_LONG)
                // Every other event drives the screen (pages, loading and the end): ProfileEventCollector kind 1.
                else -> screen.emit(it)
            }
        }
    }
}
