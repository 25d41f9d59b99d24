package jobs

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Job

/** A coroutine's job, under the name the flow checks use. */
typealias CoroutineTask = Job

/** The key a job is kept under in a coroutine context. */
object JobKey {
    @JvmField
    val instance: CoroutineContext.Key<*> = Job
}

/** The link from a child job to its [parent]. */
class ChildLink(@JvmField val parent: Job?)

/** A job that knows the link to its parent. */
abstract class CoroutineTaskBase {
    @Volatile
    @JvmField
    var parentHandle: ChildLink? = null

    companion object {
        @JvmField
        val parentHandleUpdater: AtomicReferenceFieldUpdater<CoroutineTaskBase, ChildLink> =
            AtomicReferenceFieldUpdater.newUpdater(CoroutineTaskBase::class.java, ChildLink::class.java, "parentHandle")
    }
}
