package app.tasks

import androidx.work.ListenableWorker
import androidx.work.impl.utils.WorkForegroundRunnable
import androidx.work.impl.utils.futures.SettableFuture
import androidx.work.impl.workers.ConstraintTrackingWorker

/*
 * WorkManager keeps these parts of ConstraintTrackingWorker and WorkForegroundRunnable private.
 * DispatchTask kinds 8 and 9 (forwarding a worker's foreground info, resolving a constraint-tracked
 * worker's result) read them under the names below, which hand on to the real fields.
 */

/** The lock guarding the worker's state (`lock`). */
internal val ConstraintTrackingWorker.lock: Any
    get() = workerField(this, "lock")!!

/** Whether the constraints stopped holding while the delegate ran (`areConstraintsUnmet`). */
internal val ConstraintTrackingWorker.areConstraintsUnmet: Boolean
    get() = ConstraintTrackingWorker::class.java.getDeclaredField("areConstraintsUnmet")
        .apply { isAccessible = true }.getBoolean(this)

/** The result this worker hands back to WorkManager (`future`). */
@Suppress("UNCHECKED_CAST")
internal val ConstraintTrackingWorker.future: SettableFuture<ListenableWorker.Result>
    get() = workerField(this, "future") as SettableFuture<ListenableWorker.Result>

/** The worker whose foreground info is asked for (`mWorker`). */
internal val WorkForegroundRunnable.worker: ListenableWorker
    get() = workerField(this, "mWorker") as ListenableWorker

private fun workerField(owner: Any, name: String): Any? =
    owner.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(owner)
