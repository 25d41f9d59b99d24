package app.async

import android.os.Bundle
import androidx.media3.session.MediaController
import androidx.media3.session.MediaNotification
import java.util.concurrent.Executor

/*
 * media3's MediaNotificationManager is package-private, with private members. TaskRunnable kind 2
 * (a custom action of the media notification, sent on to the session's controller) reads it under
 * the names below, which hand on to the real ones.
 */

/** A MediaNotificationManager ([manager]) as TaskRunnable kind 2 reads it. */
internal class MediaNotificationParts(private val manager: Any) {
    /** The notification provider (`mediaNotificationProvider`). */
    val b: MediaNotification.Provider?
        get() = field("mediaNotificationProvider") as MediaNotification.Provider?

    /** The executor of the main thread (`mainExecutor`). */
    val e: Executor
        get() = field("mainExecutor") as Executor

    /** Sends [action] to [controller] when the session offers it (`sendCustomCommandIfCommandIsAvailable`). */
    fun sendCustomCommand(controller: MediaController, action: String, extras: Bundle) {
        manager.javaClass.getDeclaredMethod(
            "sendCustomCommandIfCommandIsAvailable", MediaController::class.java, String::class.java, Bundle::class.java
        ).apply { isAccessible = true }.invoke(manager, controller, action, extras)
    }

    private fun field(name: String): Any? =
        manager.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(manager)
}

/** Work kind 2 of TaskRunnable posts to the main thread: sends the custom [action] on to [controller]. */
internal class CustomActionTask(
    private val parts: MediaNotificationParts,
    private val controller: MediaController,
    private val action: String,
    private val extras: Bundle,
    private val kind: Int,
) : Runnable {
    override fun run() {
        parts.sendCustomCommand(controller, action, extras)
    }
}
