/*
 * Asks the shared subscription flow to check trial eligibility. It passes the scope's class name,
 * the application context, which must be non-null, and a new ConfigManager.
 */
package app.main.tasks

import app.config.ConfigManager
import app.payment.SubscriptionFlow
import com.bellador.app.MainApplication
import kotlinx.coroutines.CoroutineScope

internal class ClientNameRegistration(private val scope: CoroutineScope) {
    suspend fun run() {
        SubscriptionFlow.instance.checkTrialEligibility(
            scope.javaClass.name,
            MainApplication.appContext!!,
            ConfigManager()
        )
    }
}
