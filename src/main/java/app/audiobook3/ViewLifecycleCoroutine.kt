package app.audiobook3

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.base.RtlBaseActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

internal suspend fun collectViewLifecycle(
    bindingRoot: View,
    activity: RtlBaseActivity,
    miniPlayer: MiniPlayerManager
){
    // Collection begins when the activity reaches STARTED, is cancelled when it falls below
    // STARTED, and restarts on the next start.
    activity.repeatOnLifecycle(
        state = Lifecycle.State.STARTED,
        block = {
            collectViewState(
                bindingRoot = bindingRoot,
                activity = activity,
                miniPlayer = miniPlayer
            )
        })
}

/**
 * The coroutine that RtlBaseActivity.observeMiniPlayerStates launches in the activity's lifecycle
 * scope: it runs collectViewLifecycle for the given mini player view. The last constructor
 * argument is the completion that Java callers pass (null).
 */
class ViewLifecycleCoroutine(
    private val bindingRoot: View,
    private val activity: RtlBaseActivity,
    private val miniPlayer: MiniPlayerManager,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        collectViewLifecycle(bindingRoot, activity, miniPlayer)
    }
}
