/*
 * Enforces a limit on the time spent offline. onOffline replaces any running timer with one that
 * ticks each second; onOnline cancels that timer, dismisses offlineDialog and resets the stored
 * seconds to zero. handleOfflineBlock reads the same preference key that TimeSpentTracker
 * advances. It compares that value with allowedSeconds, which stays 36000 until
 * OfflineLimitUpdater writes a new value.
 */
package app.notifications3

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import androidx.core.content.ContextCompat
import app.base.RtlBaseActivity
import app.aldarel.ConnectivityListener
import app.errors.ErrorReporter
import app.loader.ViewHelper
import app.logging.AppLogger
import app.prefs.PrefsReader
import app.prefs.PrefsWriter
import app.report.DismissDialogClickListener
import app.ui.util.ToolbarClickListener
import app.util4.AppUtils
import com.bellador.app.MainApplication
import com.bellador.app.R
import com.bellador.app.model.common.events.BelladorGlobalEvents
import com.bellador.app.model.common.events.BelladorMessageEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Timer

/**
 * Blocks the app once the user has spent more than [allowedSeconds] offline.
 * The offline time is counted by [ReloadTimerTask] while [timer] runs and is cleared again in [onOnline].
 */
object OfflineBlockManager : ConnectivityListener {

    /** Dialog shown once the offline limit is reached; dismissed again in [onOnline]. */
    @JvmField var offlineDialog: AlertDialog? = null

    /** Allowed offline time in seconds. */
    var allowedSeconds = 36000

    /** Ticks once a second while the device is offline. */
    @JvmField var timer: Timer? = null

    override fun onOffline() {
        val logger = AppLogger.logger
        logger.log("OfflineBlockManager   onDisconnected")
        logger.log("OfflineBlockManager  startTimer")
        // A cancelled java.util.Timer cannot be scheduled again, so the old one is stopped and
        // replaced; without the cancel, repeated offline callbacks would leave several timers
        // ticking at once.
        timer?.cancel()
        // With delay 0 and period 1000 ms, the first ReloadTimerTask runs at once and then every
        // second on the timer's own thread.
        Timer().also { timer = it }.schedule(ReloadTimerTask(), 0L, 1000L)
    }

    override fun onOnline() {
        // A signed-in member's profile is reloaded; for every user the offline count stops and is cleared.
        if (com.google.gson.internal.f_2.k()) {
            my.d_2.b().e(BelladorMessageEvent(BelladorGlobalEvents.onUserConnectedToNetwork))
        }
        offlineDialog?.dismiss()
        val context = MainApplication.appContext!!
        // The reset is launched on ioScope and not awaited, so this method returns before the
        // stored count is zero.
        MainApplication.ioScope.launch {
            PrefsWriter.writeLong(context, "timeSpentOfflineSharedPrefKey", 0L)
        }
        timer?.cancel()
        AppLogger.logger.log("OfflineBlockManager  stopTimer")

        AppLogger.logger.log("OfflineBlockManager   onConnected")
    }

    /**
     * Returns true when ViewHelper.initialized is set or the stored seconds plus one stay below
     * allowedSeconds, and false once that sum reaches the limit, whether or not a dialog could be
     * shown.
     */
    suspend fun handleOfflineBlock(): Boolean {
        val appContext = MainApplication.appContext!!
        val timeSpent = withContext(Dispatchers.IO) {
            PrefsReader.readLong(appContext, "timeSpentOfflineSharedPrefKey", 0L)
        }
        // For example, with allowedSeconds 36000 a stored 35999 gives 36000 and blocks, while
        // 35998 gives 35999 and returns true.
        val shouldShowOfflineDialog = 1L + timeSpent

        // This check overrides the stored time: when it is set, no dialog is built however long
        // the device was offline.
        if (ViewHelper.initialized) {
            return true
        }

        AppLogger.logger.log("OfflineBlockManager handleOfflineBlock  $timeSpent")

        if (shouldShowOfflineDialog >= allowedSeconds) {
            // When asActivity yields null, offlineDialog becomes null, so the earlier reference is
            // dropped and onOnline has nothing to dismiss.
            offlineDialog = AppUtils
                .asActivity(null)
                ?.let { activity ->
                    val messageText = activity.getString(R.string.time_limit_desc)

                    val displayContext: Context = AppUtils.asActivity(null) ?: activity

                    AlertDialog
                        .Builder(displayContext, R.style.AlertDialog)
                        .create()
                        .also { dialog ->
                            dialog.setTitle("")
                            // Any exception while filling, showing or styling the dialog is
                            // reported and swallowed; the dialog is still stored in offlineDialog
                            // and false is still returned.
                            try {
                                dialog.setMessage(messageText)
                                dialog.setButton(
                                    DialogInterface.BUTTON_POSITIVE,
                                    displayContext.getString(R.string.ok),
                                    DismissDialogClickListener(15),
                                )
                                dialog.setButton(
                                    DialogInterface.BUTTON_NEGATIVE,
                                    displayContext.getString(R.string.contact_support),
                                    DismissDialogClickListener(16),
                                )
                                // show() must come before the getButton calls below, because
                                // AlertDialog creates its buttons only when shown and getButton
                                // returns null before that.
                                dialog.show()

                                // Both buttons get the same flat look: no background drawable, no
                                // elevation and the reader_transparent color.
                                dialog
                                    .getButton(DialogInterface.BUTTON_NEGATIVE)
                                    .apply {
                                        background = null
                                        elevation = 0f
                                        setBackgroundColor(
                                            ContextCompat
                                                .getColor(MainApplication.appContext!!, R.color.reader_transparent),
                                        )
                                    }
                                dialog
                                    .getButton(DialogInterface.BUTTON_POSITIVE)
                                    .apply {
                                        background = null
                                        elevation = 0f
                                        setBackgroundColor(
                                            ContextCompat
                                                .getColor(MainApplication.appContext!!, R.color.reader_transparent),
                                        )
                                    }
                                // A listener set on the negative button itself replaces the one
                                // installed through setButton, so taps go to
                                // ToolbarClickListener(14) rather than
                                // DismissDialogClickListener(16).
                                dialog
                                    .getButton(DialogInterface.BUTTON_NEGATIVE)
                                    .setOnClickListener(ToolbarClickListener(14))

                                if (displayContext is RtlBaseActivity) {
                                    displayContext.dialog = dialog
                                }
                            } catch (exception: Exception) {
                                ErrorReporter.reportException(exception)
                            }
                        }
                }
            return false
        }

        return true
    }
}
