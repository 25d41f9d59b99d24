package app.offline.dispatch

/**
 * A request to queue: [url] relative to the backend host, [type] 1 POST, 2 DELETE, 3 PATCH
 * (see ReaderThemeItemBinding.toRequestType), [body] serialised with Gson, [queries] sent as the
 * query map.
 */
class OfflineRequestDispatchModel(
    val url: String,
    val type: Int,
    val body: Any?,
    val queries: Map<String, String>?,
)
