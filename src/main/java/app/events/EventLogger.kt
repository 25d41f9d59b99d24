package app.events

import app.logging.AppLogger

/** The app's named events with their properties, written to the debug log. */
object EventLogger {
    @JvmStatic
    fun logEvent(name: String, properties: Map<String, Any?>) {
        AppLogger.log("Event $name $properties")
    }

    /** Non-null check of an enum argument the compiler turned into an int (ordinal + 1; 0 stands for null). */
    @JvmStatic
    fun checkParameter(value: Int, name: String) {
        if (value == 0) throw NullPointerException("Parameter specified as non-null is null: $name")
    }
}
