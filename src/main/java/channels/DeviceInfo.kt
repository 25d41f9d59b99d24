package channels

import messaging.ChannelCodec

/** A named message channel to the embedded UI and the codec of its messages. */
class DeviceInfo(@JvmField val name: String, @JvmField val codec: ChannelCodec)
