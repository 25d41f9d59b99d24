/*
 * A suspend callback that, when run, forwards endpoint to PushTokenSync.updatePushToken.
 */
package session.upload

import app.notifications2.PushTokenSync
import kotlinx.coroutines.CoroutineScope

class RequestSender (val endpoint: String) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {

        PushTokenSync.updatePushToken(endpoint)

    }
}
