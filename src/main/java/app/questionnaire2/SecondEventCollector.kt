package app.questionnaire2

import android.widget.Toast
import app.util6.ApiErrorHandler
import event.OnError

class SecondEventCollector(private val fragment: SecondQuestionnaireFragment) {
    suspend fun run() {
        // OnError is shown as a toast; any other event goes to the screen's ProfileEventCollector.
        val screen = ProfileEventCollector(fragment, 2)
        fragment.viewModel.events.collect {
            when (it) {
                is OnError -> ApiErrorHandler.showToast(fragment.requireContext(), it.message, Toast.LENGTH_LONG)
                // Every other event drives the screen (loading and the chosen sub-categories): ProfileEventCollector kind 2.
                else -> screen.emit(it)
            }
        }
    }
}
