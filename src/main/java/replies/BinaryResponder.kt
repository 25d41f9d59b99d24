package replies

import java.nio.ByteBuffer

/** Sends the raw answer to one channel message back to its sender (null: no answer). */
interface BinaryResponder {
    fun send(reply: ByteBuffer?)
}
