/*
 * Collects the audiobook event bus with a kind 0 ActionFlowCollector, so each player event updates
 * the mini player in bindingRoot.
 */
package app.audiobook3

import android.view.View
import app.base.RtlBaseActivity

internal suspend fun collectViewState(
    bindingRoot: View,
    activity: RtlBaseActivity,
    miniPlayer: MiniPlayerManager
) {
    AudioBookManager.eventBus.collect(
        ActionFlowCollector(
            owner = miniPlayer,
            argument = activity,
            target = bindingRoot,
            kind = 0)
    )
}
