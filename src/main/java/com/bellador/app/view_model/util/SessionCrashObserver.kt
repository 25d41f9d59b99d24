/*
 * Runs a repeating signature check while the app is in the foreground. ON_START sets the flag and,
 * on the first start only, creates a timer that ticks every 1000 ms from delay 0. Each foreground
 * tick passes the timer to CrashChecker.checkSignature. A match cancels the timer so checking
 * stops. A mismatch removes downloaded books, rewrites the stored server address, reports a
 * blocking event to analytics trackers and the event bus, then ends the process. ON_STOP only
 * clears the flag.
 */
package com.bellador.app.view_model.util

import android.os.Process

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import app.analytics2.AnalyticsEvent2

import app.blocking.BlockHandler

import com.bellador.app.MainApplication
import com.bellador.app.Secrets
import com.bellador.app.model.common.events.BelladorGlobalEvents
import com.bellador.app.model.common.events.BelladorMessageEvent

import java.util.Timer
import java.util.TimerTask

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus

import debug.AnalyticsLogItem
import debug.DebugListsFragment

import app.prefs.AppPreferences

import mw.ThemeColors

import app.analytics.AnalyticsUtils

class SessionCrashObserver : LifecycleObserver {

    /**
     * Written by the lifecycle callbacks and read on the timer thread at every tick.
     */
    var inForeground = false
    /**
     * Handed to the checker so that a matching signature can cancel it; it is never reset, so
     * later starts never schedule again.
     */
    var sessionTimer: Timer? = null

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    private fun onEnterBackground() {
        inForeground = false
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onEnterForeground() {
        inForeground = true
        if (sessionTimer == null) {
            sessionTimer = Timer().apply {
                schedule(object : TimerTask() {
                    override fun run() {
                        if (inForeground) {
                            // The property is read at tick time, so the checker receives whatever
                            // timer is stored at that moment.
                            CrashChecker.checkSignature(sessionTimer)
                        }
                    }
                }, 0, 1000)
            }
        }
    }

    /**
     * A singleton, so the check can be called without an observer instance.
     */
    object CrashChecker {

        // Compares the app's signature with the expected one; on mismatch the user is blocked
        // and the process is killed, on match the timer is stopped.
        fun checkSignature(timer: Timer?) {
            // With no application context nothing is checked and the timer is not cancelled, so
            // the check is retried on the next tick.
            if (MainApplication.appContext != null) {
                val secrets = Secrets()
                val signature = secrets.getsig(ThemeColors.getAppSignature(MainApplication.appContext!!))
                // If either the stored or the computed signature is empty, neither branch runs and
                // the timer keeps ticking, so the check repeats every second.
                if (MainApplication.signature.isNotEmpty() && signature.isNotEmpty()) {
                    if (signature != MainApplication.signature) {
                        // The blocking steps run in a global coroutine, so the timer thread
                        // returns at once; the timer is not cancelled on this path.
                        GlobalScope.launch {
                            BlockHandler.deleteDownloadedBooks()
                            val editor = AppPreferences.editor(MainApplication.appContext!!)
                            editor.putString("server_url", "https://t-apps.bellador-bellador.com");
                            // commit writes synchronously, so the new address is stored before the
                            // process is killed below.
                            editor.commit();
                            val params = HashMap<String, String>()
                            params["reason"] = "sig"
                            val event = AnalyticsEvent2("user_blocked", params)
                            for (tracker in AnalyticsUtils.identificationListeners) {
                                tracker.onPageEvent(event)
                            }
                            // The event is sent to every tracker now and also queued in
                            // the debug analytics log.
                            DebugListsFragment.analyticsLogs.add(AnalyticsLogItem(event))
                            EventBus.getDefault().post(BelladorMessageEvent(BelladorGlobalEvents.analyticalEventFired))
                            // The process is killed by its own pid; the exit call and the throw
                            // only run if execution continues past the kill.
                            Process.killProcess(Process.myPid());
                            System.exit(2);
                            throw Exception(signature)
                        }
                    } else {
                        timer?.cancel()
                    }
                }
            }
        }
    }
}
