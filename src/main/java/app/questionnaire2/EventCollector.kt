package app.questionnaire2

import android.widget.Toast
import app.util6.ApiErrorHandler
import event.OnError

class EventCollector(private val fragment: FirstQuestionnaireFragment) {
    suspend fun run() {
        // OnError is shown as a toast; any other event goes to the screen's ProfileEventCollector.
        val screen = ProfileEventCollector(fragment, 0)
        fragment.viewModel.events.collect {
            when (it) {
                is OnError -> ApiErrorHandler.showToast(fragment.requireContext(), it.message, Toast.LENGTH_LONG)
                // Every other event drives the screen (loading): ProfileEventCollector kind 0.
                else -> screen.emit(it)
            }
        }
    }
}
