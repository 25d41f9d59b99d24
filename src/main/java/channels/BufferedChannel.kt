package channels

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel

/**
 * The channel that the shrinker merged into the app's helpers, handed on to kotlinx's Channel():
 * [capacity] as Channel() takes it, overflow 1 = suspend, 2 = drop oldest, 3 = drop latest.
 */
open class BufferedChannel(capacity: Int, overflow: Int, onUndeliveredElement: ((Any?) -> Unit)?) :
    Channel<Any?> by Channel(capacity, BufferOverflow.entries[overflow - 1], onUndeliveredElement) {
    constructor(capacity: Int, onUndeliveredElement: ((Any?) -> Unit)?) : this(capacity, 1, onUndeliveredElement)
}

/** A buffered channel whose overflow mode drops elements instead of suspending. */
class ConflatedChannel(capacity: Int, overflow: Int, onUndeliveredElement: ((Any?) -> Unit)?) :
    BufferedChannel(capacity, overflow, onUndeliveredElement)

object ChannelDefaults {
    /** Channel.BUFFERED: Channel() gives it the default buffer size (property kotlinx.coroutines.channels.defaultBuffer). */
    @JvmField
    val defaultCapacity = Channel.BUFFERED
}
