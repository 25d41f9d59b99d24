/*
 * Decides when to show the onboarding screen and starts it. autoShowWelcome waits ten seconds,
 * checks the settings again, then calls showMessageForState. That method rejects a disabled SDK,
 * state 2, and missing invocation events, then either shows the screen at once or subscribes to
 * core events. The subscription fires later on a session start or when the foreground becomes
 * available. The single subscription field limits deferred attempts to one, and unsubscribe
 * releases it. Every show goes through PresentationManager with a runnable that launches
 * OnboardingActivity on the tracked activity, or reports a non-fatal error if the intent does not
 * resolve.
 */
package com.instabug.bug.onboardingbugreporting.utils

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Build
import android.os.Handler
import android.os.Looper
import app.registration.CompatHelper
import com.instabug.bug.invocation.InvocationEventManager
import com.instabug.bug.onboardingbugreporting.OnboardingActivity
import com.instabug.bug.settings.BugReportingSettings
import com.instabug.library.Instabug
import com.instabug.library.PresentationManager
import com.instabug.library.core.InstabugCore
import com.instabug.library.core.eventbus.coreeventbus.IBGCoreEventSubscriber
import com.instabug.library.core.eventbus.coreeventbus.IBGSdkCoreEvent
import com.instabug.library.core.eventbus.eventpublisher.IBGDisposable
import com.instabug.library.diagnostics.IBGDiagnostics
import com.instabug.library.invocation.InstabugInvocationEvent
import com.instabug.library.settings.SettingsManager
import com.instabug.library.tracking.InstabugInternalTrackingDelegate
import com.instabug.library.util.InstabugSDKLogger
import com.instabug.library.util.threading.PoolProvider
import com.instabug.library.util.threading.defensiveLog
import com.instabug.library.util.threading.reportOOM

internal class OnboardingMessageManager : OnboardingMessageHandler {


    /**
     * Non-null while a deferred show is waiting for a core event; both waiting paths in
     * showMessageForState check it so they do not subscribe a second time.
     */
    private var subscription: IBGDisposable? = null

    override fun autoShowWelcome() {
        val shouldAutoShowOnboarding = SettingsManager.getInstance().shouldAutoShowOnboarding()
        InstabugSDKLogger.v(
            "IBG-BR",
            "Checking if should show welcome message, \nShould show $shouldAutoShowOnboarding, \nWelcome message state ${BugReportingSettings.getInstance().getWelcomeMessageState()}"
        )
        if (!shouldAutoShowOnboarding) return
        // Uses the calling thread's looper, or the main looper if that thread has none; the state
        // and events are read again when the 10000 ms delay ends, so changes made during the wait
        // take effect.
        Handler(Looper.myLooper() ?: Looper.getMainLooper()).postDelayed({
            val invocations = InvocationEventManager.getInstance().getCurrentInvocationEvents()
            val onboardingState = BugReportingSettings.getInstance().getWelcomeMessageState()
            // state 2 is the disabled welcome message state
            if (onboardingState != 2
                && invocations != null
                && invocations.isNotEmpty()
                && hasInvocationEvents()
            ) {
                InstabugSDKLogger.v(
                    "IBG-BR",
                    "get welcome message ${BugReportingSettings.getInstance().getWelcomeMessageState()}"
                )
                // Reads the state again instead of reusing onboardingState, so it takes the value
                // at call time.
                showMessageForState(BugReportingSettings.getInstance().getWelcomeMessageState())
            }
        }, 10000)
    }

    /**
     * Runs after the delay in onForegroundEvent; if the foreground is busy again it returns
     * without unsubscribing, so the subscription stays live and a later ForegroundAvailable event
     * retries.
     */
    fun showIfForegroundFree(state: Int) {
        if (InstabugCore.isForegroundBusy())
            return

        PoolProvider.postMainThreadTask { showOnboardingNow(state) }

        unsubscribe()
    }

    override fun showMessageForState(state: Int) {
        if (!Instabug.isEnabled()) {
            InstabugSDKLogger.e(
                "IBG-BR",
                "Cannot show intro message while SDK is Disabled"
            )
            return
        }
        // state 2 is the disabled welcome message state
        if (state == 2) {
            InstabugSDKLogger.e(
                "IBG-BR",
                "Cannot show onboarding message while WelcomeMessageState is DISABLED"
            )
            return
        }
        val invocations = InvocationEventManager.getInstance().getCurrentInvocationEvents()
        if (invocations == null || invocations.isEmpty() || !hasInvocationEvents()) {
            InstabugSDKLogger.e(
                "IBG-BR",
                "Cannot show onboarding message while invocation event is NONE"
            )
            return
        }

        // App in background with nothing pending: wait for a session event. Any "session" event
        // ends the wait, but the screen is shown only for SessionStarted while the foreground is
        // free.
        if (!InstabugCore.isAppOnForeground() && subscription == null) {
            subscription = IBGCoreEventSubscriber.subscribe { coreEvent ->
                if (coreEvent.type == "session") {
                    if (coreEvent is IBGSdkCoreEvent.Session.SessionStarted && !InstabugCore.isForegroundBusy()) {
                        showOnboardingNow(state)
                    }
                    unsubscribe()
                }
            }
        } else {
            // App in foreground (or a subscription already exists): show now if nothing else
            // occupies the foreground, otherwise wait for ForegroundAvailable below.
            if (InstabugCore.isForegroundNotBusy()) {
                showOnboardingNow(state)
                return
            }
            // A deferred show is already pending, so this request is dropped.
            if (subscription != null) return

            subscription = IBGCoreEventSubscriber.subscribe { coreEvent ->
                onForegroundEvent(state, coreEvent)
            }
        }
    }

    /**
     * Does no harm when nothing is subscribed; clearing the field lets a later showMessageForState
     * subscribe again.
     */
    fun unsubscribe() {
        subscription?.dispose()
        subscription = null
    }

    fun onForegroundEvent(state: Int, event: IBGSdkCoreEvent) {
        if (event is IBGSdkCoreEvent.ForegroundAvailable) {
            // Waits 1000 ms before checking the foreground again instead of showing immediately on
            // the event.
            PoolProvider.postDelayedTask({ showIfForegroundFree(state) }, 1000)
        }
    }

    fun showOnboardingNow(state: Int) {
        // If PresentationManager returns null, nothing is shown and nothing is logged.
        PresentationManager.getInstance()?.show(getRunnable(state))
    }

    private fun getRunnable(state: Int): Runnable {
        // The target activity is looked up when the runnable runs, not when it is created, so the
        // activity in front at that time is used.
        return Runnable {
            try {
                val targetActivity =
                    InstabugInternalTrackingDelegate.getInstance()?.targetActivity
                if (targetActivity == null || targetActivity.isFinishing)
                    return@Runnable
                val onboardingActivityIntent = OnboardingActivity.newIntent(targetActivity, state)
                // Checking resolution first means a missing activity is reported through
                // diagnostics instead of throwing from startActivity.
                if (resolvesActivity(targetActivity, onboardingActivityIntent)) {
                    targetActivity.startActivity(onboardingActivityIntent)
                } else {
                    reportShowFailure(state)
                }
            } catch (e: Throwable) {
                defensiveLog(e)
                if (e is OutOfMemoryError)
                    reportOOM(e)
            }
        }
    }

    /**
     * False only for a null list or a list that is exactly [NONE]; for example [NONE, SHAKE] gives
     * true, and an empty list also gives true because its size is not 1, so callers test emptiness
     * separately.
     */
    fun hasInvocationEvents(): Boolean {
        val instabugInvocationEvents = InvocationEventManager.getInstance().getCurrentInvocationEvents()
        return instabugInvocationEvents != null
                && (instabugInvocationEvents.size != 1
                || !instabugInvocationEvents.contains(InstabugInvocationEvent.NONE))
    }

    private fun reportShowFailure(state: Int) {
        // The exception is never thrown; it only carries a type and message for the non-fatal
        // report.
        val error = ActivityNotFoundException("OnboardingActivity")
        IBGDiagnostics.reportNonFatal(
            error,
            "Failed to show welcome message with state: $state\ndue to error at: \n${error.message ?: ""}"
        )
    }

    private fun resolvesActivity(activity: Activity, intent: Intent): Boolean {
        // From API 33 the flags come from CompatHelper; earlier versions pass the integer 0.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            activity.packageManager?.resolveActivity(intent, CompatHelper.getResolveInfoFlags()) != null
        } else {
            activity.packageManager?.resolveActivity(intent, 0) != null
        }
    }
}
