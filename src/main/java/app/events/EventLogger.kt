package app.events

import app.logging.AppLogger

/** The app's named events with their properties, written to the debug log. */
object EventLogger {
    @JvmStatic
    fun logEvent(name: String, properties: Map<String, Any?>) {
        AppLogger.log("Event $name $properties")
    }
}
