/*
 * Same STARTED-bound collection for SecondQuestionnaireFragment: a new SecondEventCollector runs
 * on each start.
 */
package app.questionnaire2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

class SecondCollectOnStart(private val fragment: SecondQuestionnaireFragment) {
    suspend fun run() {
        fragment.repeatOnLifecycle(
            Lifecycle.State.STARTED
        ) {
            SecondEventCollector(fragment).run()
        }
    }
}
