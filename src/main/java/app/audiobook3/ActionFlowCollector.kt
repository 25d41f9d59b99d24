/*
 * Routes each emitted value to one of three behaviours chosen by kind, reading the three untyped
 * fields differently for each kind. Kind 0 reacts to player events for a mini player view. Kind 1
 * forwards a value only when its selected key differs from the last forwarded key. Any other kind
 * hands the value to CoroutineHelpers.collectInContext. Callers must pair each kind with the
 * matching field types, or the casts in emit throw.
 */
package app.audiobook3

import android.view.View
import app.base.RtlBaseActivity
import audiobook.OnAudioBookClosed
import audiobook.OnPlaybackStopped
import audiobook.OnPlayerStarted
import audiobook.PlayerEvent
import coroutines.internal.ThreadContextSupport
import flow.collect.TransformingFlow
import flow.internal.EmitForwarder
import flow.internal.Uninitialized
import helpers.CoroutineHelpers
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

internal class ActionFlowCollector(
    private val owner: Any?,
    private val argument: Any?,
    private val target: Any?,
    private val kind: Int
) : FlowCollector<Any?> {

    /**
     * Builds the kind 2 form from three values: the context, the element count that
     * ThreadContextSupport.countElements returns for it, and an EmitForwarder wrapping the
     * downstream collector. The else branch of emit passes all three on.
     */
    constructor(flow: FlowCollector<Any?>, context: CoroutineContext) : this(
        owner = context,
        argument = ThreadContextSupport.countElements(context),
        target = EmitForwarder(flow, null),
        kind = 2
    )

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val event = value as PlayerEvent
                val miniPlayer = owner as MiniPlayerManager
                val activity = argument as RtlBaseActivity
                val bindingRoot = target as View

                // A start binds the mini player into the given root. A close or stop passes the
                // root, and the manager's current mini player view if there is one, to g_2.Y. Any
                // other event is ignored.
                if (event is OnPlayerStarted) {
                    miniPlayer.bindMiniPlayer(
                        activity = activity,
                        existingMini = bindingRoot,
                        null
                    )
                } else if (event is OnAudioBookClosed || event is OnPlaybackStopped) {
                    com.bumptech.glide.g_2.Y(bindingRoot)
                    miniPlayer.miniPlayerView?.let { com.bumptech.glide.g_2.Y(it) }
                }
            }
            1 -> {
                val transformingFlow = owner as TransformingFlow
                val selector = transformingFlow.keySelector
                val nextKey = selector(value)
                val objectRef = argument as Ref.ObjectRef<Any?>
                val receiver = target as FlowCollector<Any?>

                val lastKey = objectRef.element

                val uninitialized = Uninitialized.marker
                // The marker means no key has been kept yet, so that value always passes. After
                // that, comparator returning true counts the keys as equal and drops the value.
                // Example: keys 1, 1, 2 forward the first and third values.
                if (lastKey === uninitialized || !transformingFlow.comparator(lastKey, nextKey)) {
                    // The key is stored before emitting, so it stays the last key even if the
                    // downstream emit throws.
                    objectRef.element = nextKey
                    receiver.emit(value)
                }
            }
            else -> {
                CoroutineHelpers.collectInContext(
                    owner as CoroutineContext,
                    value,
                    argument,
                    target as suspend (Any?) -> Unit
                )
            }
        }
    }
}
