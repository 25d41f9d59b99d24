package app.uiframe

import android.view.Choreographer
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/** Runs work on the main thread between frames; [pendingFrameCallbacks] wait for the next frame. */
class UiDispatcher(@JvmField val choreographer: Choreographer) {
    @JvmField
    val lock = Any()

    @JvmField
    val pendingFrameCallbacks: MutableList<Choreographer.FrameCallback> = ArrayList()
}

/** The frame clock that posts frame callbacks to [choreographer]. */
class UiFrameClock(@JvmField val choreographer: Choreographer)

/** The owners of a view tree: the lifecycle that hosted content follows. */
class ViewOwners(@JvmField val lifecycleOwner: LifecycleOwner)

/** Something that shows content given as a function. */
interface ContentHost {
    fun setContent(content: Any?)
}

/**
 * Hosted content: it is set on [original] once [addedLifecycle] is at least CREATED, and kept in
 * [lastContent] until then.
 */
class HostComposition(@JvmField val original: ContentHost) : LifecycleEventObserver {
    @JvmField
    var disposed = false

    @JvmField
    var lastContent: Any? = null

    @JvmField
    var addedLifecycle: Lifecycle? = null

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            disposed = true
        } else if (!disposed && source.lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED) && lastContent != null) {
            original.setContent(lastContent)
        }
    }
}

/** The content function of a [HostComposition]: it calls [content] with its two arguments. */
class HostContentLambda(
    @JvmField val composition: HostComposition,
    @JvmField val content: Function2<Any?, Any?, Any?>,
    @JvmField val kind: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? = content.invoke(p1, p2)
}
