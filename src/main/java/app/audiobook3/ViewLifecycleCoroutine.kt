package app.audiobook3

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.base.RtlBaseActivity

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
