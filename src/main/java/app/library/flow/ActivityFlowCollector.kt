/*
 * Collects window layout updates for the activity, reduced in mode 0 to the folding feature, drops
 * consecutive equal values and hands the rest to ViewModelCollector.
 */
package app.library.flow

import android.app.Activity
import kotlinx.coroutines.flow.distinctUntilChanged

class ActivityFlowCollector(
    val viewModel: WindowViewModel,
    val activity: Activity
) {
    suspend fun run() {
        val rawFlow = viewModel.windowDefaults.windowLayoutInfo(activity)
        val wrapped = WrappedFlow(rawFlow, viewModel, mode = 0)
        val distinct = wrapped.distinctUntilChanged()
        distinct.collect(ViewModelCollector(viewModel))
    }
}
