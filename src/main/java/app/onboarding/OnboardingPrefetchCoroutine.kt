package app.onboarding

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import app.notifications2.FcmTokenFetcher
import kotlinx.coroutines.Dispatchers

internal suspend fun prefetchOnboarding() {
    val pushTokenSync = FcmTokenFetcher()
    // Suspends the caller until fetch finishes on the Dispatchers.IO context.
    withContext(Dispatchers.IO) {
        pushTokenSync.fetch()
    }
}

/**
 * The block OnboardingViewModel launches in its scope: it runs [prefetchOnboarding]. The
 * constructor's arguments (arity, completion) are those the view model passes.
 */
internal class OnboardingPrefetchCoroutine(arity: Int, completion: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = prefetchOnboarding()
}
