package app.callbacks3

/**
 * Request types of the offline queue: a dispatch model's type (1 POST, 2 DELETE, 3 PATCH) becomes the
 * stored type that PersistentNetworkDispatcher sends by (0 POST, 1 DELETE, 2 PATCH).
 */
object RequestTypes {
    @JvmStatic
    fun toRequestType(type: Int): Int = type - 1
}
