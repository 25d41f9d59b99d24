package handlers

import app.persistence.TaggedHolder
import channels.DeviceInfo
import messaging.ReplySink
import replies.BinaryResponder

/** Encodes a channel handler's answer with the channel's codec (the holder's channel) and sends it back. */
class ReplyForwarder(private val holder: TaggedHolder, private val responder: BinaryResponder, private val kind: Int) : ReplySink {
    override fun reply(reply: Any?) {
        val channel = holder.opd as DeviceInfo
        responder.send(channel.codec.encode(reply))
    }
}
