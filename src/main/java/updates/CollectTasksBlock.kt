package updates

import kotlin.coroutines.Continuation

/**
 * What one update works through: [items] are handled in turn, and each task to run after the update
 * goes into [tasks], which the caller runs.
 */
class CollectTasksBlock(
    @JvmField val items: List<Any?>,
    @JvmField val tasks: ArrayList<suspend () -> Unit>,
    @JvmField val continuation: Continuation<*>?
)
