package recognition

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import com.bellador.app.manager.activity_recognition.ActivityTransitionReceiver

/**
 * Activity recognition for drive mode: the transitions that the system reports go to
 * ActivityTransitionReceiver through the pending intent made here, the same one for a request and
 * for its removal.
 */
class ActivityRecognitionHelper(val kind: Int) {
    companion object {
        @JvmStatic
        fun createPendingIntent(context: Context): PendingIntent {
            val intent = Intent(context, ActivityTransitionReceiver::class.java)
            // The system adds the transition result to the intent, so it must stay mutable.
            val flags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
            } else {
                PendingIntent.FLAG_UPDATE_CURRENT
            }
            return PendingIntent.getBroadcast(context, 0, intent, flags)
        }
    }
}
