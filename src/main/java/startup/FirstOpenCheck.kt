/*
 * Checks whether the first-open call has already been recorded and, if not, posts a DelayedAction
 * of variant 1 after 4000 ms. The flag is first read through PreferenceReader on the IO
 * dispatcher, then read again through AppPreferences before posting. FirstOpenHandler sets the
 * same key once a first-open response succeeds.
 */
package startup

import android.os.Handler

import app.prefs.AppPreferences
import app.prefs.PreferenceReader

import com.bellador.app.MainApplication

import kotlinx.coroutines.withContext

import kotlinx.coroutines.Dispatchers

import ui.click.DelayedAction

class FirstOpenCheck {
    suspend fun run() {
        // appContext must already be set, or !! throws.
        val ctx = MainApplication.appContext!!
        val didCall: Boolean = withContext(Dispatchers.IO) {
            PreferenceReader(
                ctx,
                "did_call_first_open",
                false,
            )
        }
        if (!didCall) {
            val ctx =
                MainApplication.appContext!!
            val isLastVersion = AppPreferences.getBoolean("did_call_first_open", false, ctx)
            if (!isLastVersion) {
                // Handler() with no arguments binds to the calling thread's Looper, so run must
                // resume on a thread that has one.
                Handler().postDelayed(
                    DelayedAction(1),
                    4000,
                )
            }
        }
    }
}
