package messaging

import java.nio.ByteBuffer
import replies.BinaryResponder

/** Receives the raw bytes sent on a message channel; [reply] answers them. */
interface BinaryHandler {
    fun handleMessage(buffer: ByteBuffer?, reply: BinaryResponder)
}

/** Turns a channel's raw bytes into a message and back. */
interface ChannelCodec {
    fun decode(buffer: ByteBuffer?): Any?
    fun encode(message: Any?): ByteBuffer?
}

/** Handles one decoded message of a channel and answers it through [reply]. */
interface ChannelHandler {
    fun handle(message: Any?, reply: ReplySink)
}

/** Takes the answer to one message. */
interface ReplySink {
    fun reply(reply: Any?)
}
