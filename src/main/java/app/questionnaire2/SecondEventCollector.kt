package app.questionnaire2

class SecondEventCollector(private val fragment: SecondQuestionnaireFragment) {
    suspend fun run() {
        // Only ShowToastEvent is handled; any other event type is ignored.
        fragment.viewModel.events.collect {
            when (it) {
                is ShowToastEvent -> fragment.showToast(it.message, it.isError)
            }
        }
    }
}
