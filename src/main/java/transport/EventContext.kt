package transport

/** Where an event goes: the name of the backend that sends it. */
class EventContext(@JvmField val backendName: String)

/** One event to send, with its name and payload. */
class EventData(@JvmField val name: String, @JvmField val payload: ByteArray)
