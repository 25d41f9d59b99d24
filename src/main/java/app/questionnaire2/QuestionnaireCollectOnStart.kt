/*
 * Collects QuestionnaireFragment's view-model events while it is STARTED, with a fresh collector
 * on each restart.
 */
package app.questionnaire2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

class QuestionnaireCollectOnStart(private val fragment: QuestionnaireFragment) {
    suspend fun run() {
        fragment.repeatOnLifecycle(
            Lifecycle.State.STARTED
        ) {
            QuestionnaireEventCollector(fragment).run()
        }
    }
}
