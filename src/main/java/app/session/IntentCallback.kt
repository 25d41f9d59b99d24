package app.session

import android.content.Intent

/** Receives a ready share chooser in place of the activity launching it (ShareImageTask). */
fun interface IntentCallback {
    fun accept(intent: Intent)
}
