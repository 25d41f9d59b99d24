package app.onboarding

import kotlinx.coroutines.withContext
import app.notifications2.PushTokenSync
import nx.l0_2

internal suspend fun prefetchOnboarding() {
    val pushTokenSync = PushTokenSync
    // Suspends the caller until fetchToken finishes on the l0_2.b context.
    withContext(l0_2.b) {
        pushTokenSync.fetchToken()
    }
}
