/*
 * Runs EventCollector only while the fragment is at least STARTED, starting a new one on each
 * restart.
 */
package app.questionnaire2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

class CollectEventsOnStart(private val fragment: FirstQuestionnaireFragment) {
    suspend fun run() {
        fragment.repeatOnLifecycle(
            Lifecycle.State.STARTED
        ) {
            EventCollector(fragment).run()
        }
    }
}
