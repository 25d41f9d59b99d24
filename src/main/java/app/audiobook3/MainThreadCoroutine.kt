/*
 * Runs BookDetailsViewModel.reset on the main dispatcher, suspending the caller until it returns.
 */
package app.audiobook3

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun runMainThread(){
    withContext(
        context = Dispatchers.Main,
        block = {
            BookDetailsViewModel.reset()
        }
    )
}
