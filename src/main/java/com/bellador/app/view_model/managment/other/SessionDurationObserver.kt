/*
 * Counts seconds of foreground use into shared preferences. ON_START sets the foreground flag and,
 * on the first start only, creates a timer that ticks every 1000 ms from delay 0. ON_STOP only
 * clears the flag, so ticks keep firing but add nothing until the next start.
 */
package com.bellador.app.view_model.managment.other

import android.content.Context

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import com.bellador.app.MainApplication

import java.util.Timer
import java.util.TimerTask

class SessionDurationObserver : LifecycleObserver {

    /**
     * Written by the lifecycle callbacks and read on the timer thread at every tick.
     */
    var inForeground = false
    /**
     * Once set, it is never reset, so later starts reuse this timer instead of scheduling a second
     * one.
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
                // Adds one second to the stored usage time while the app is in the foreground
                schedule(object : TimerTask() {
                    override fun run() {
                        if (inForeground) {
                            val context = MainApplication.appContext!!
                            // The preferences file name is the package name with "appRate"
                            // appended directly, with no separator.
                            val prefs = context.getSharedPreferences(context.packageName + "appRate", Context.MODE_PRIVATE)
                            val editor = prefs.edit()
                            // Read-modify-write of the running total, starting from 0 when the key
                            // is absent; for example, 59 becomes 60 after the next foreground
                            // tick.
                            editor.putLong("time_spent", prefs.getLong("time_spent", 0) + 1)
                            editor.apply()
                        }
                    }
                }, 0, 1000)
            }
        }
    }
}
