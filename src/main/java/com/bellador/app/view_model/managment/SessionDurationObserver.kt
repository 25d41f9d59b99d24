/*
 * Counts foreground seconds into shared preferences. ON_START sets a foreground flag and, on the
 * first start only, launches a timer that fires at once and then every 1000 ms. Each tick adds 1
 * to time_spent while the flag is set. ON_STOP only clears the flag, so the timer keeps running
 * but stops counting until the next start.
 */
package com.bellador.app.view_model.managment

import android.content.Context
import android.content.SharedPreferences

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import com.bellador.app.MainApplication

import java.util.Timer
import java.util.TimerTask

class SessionDurationObserver : LifecycleObserver {
    private var inForeground = false
    private var timer: Timer? = null

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    private fun onEnterBackground() {
        inForeground = false
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onEnterForeground() {
        inForeground = true
        // The timer is created once and never cancelled, so repeated starts do not stack extra
        // counters.
        if (timer == null) {
            timer = Timer()
            timer!!.schedule(object : TimerTask() {
                override fun run() {
                    if (inForeground) {
                        val appContext: Context = MainApplication.appContext!!
                        val sharedPreferences: SharedPreferences =
                            appContext.getSharedPreferences(
                                appContext.packageName + "appRate",
                                Context.MODE_PRIVATE
                            )
                        val editor: SharedPreferences.Editor = sharedPreferences.edit()
                        editor.putLong(
                            "time_spent",
                            sharedPreferences.getLong("time_spent", 0) + 1
                        )
                        editor.apply()
                    }
                }
            }, 0, 1000)
        }
    }
}
