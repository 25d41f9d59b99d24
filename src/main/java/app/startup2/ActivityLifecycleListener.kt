/*
 * Acts as a one-shot activity lifecycle listener that reacts only in onActivityResumed and
 * unregisters itself when its target activity appears. With type 0 it waits for an RtlBaseActivity
 * and passes it to the callback held in param1. With any other type it waits for the reporting
 * screen, sets a feedback message from param1 and, when param2 is set, starts a toolbar task after
 * a delay. Until a resumed activity matches, it stays registered and checks each later resume.
 */
package app.startup2

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import app.base.RtlBaseActivity
import app.errors.FaqHelper
import progress.ReplayIntTask
import com.bellador.app.MainApplication
import com.bellador.app.R
import com.bellador.reader.ui.view.loading.LoadingView
import com.google.gson.internal.f_2
import com.instabug.bug.view.reporting.ReportingContainerActivity
import java.io.Serializable

/**
 * What param1 holds depends on type: a (RtlBaseActivity) -> Unit callback for type 0, and a
 * nullable message string otherwise.
 */
class ActivityLifecycleListener(
    private val type: Int,
    private val param1: Any?,
    private val param2: Boolean
) : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
        when (type) {
            0 -> {
                // Returns early when param2 is true and f_2.k() is false, or when the activity is
                // not an RtlBaseActivity. The listener then waits for the next resume.
                if ((param2 && !f_2.k()) || activity !is RtlBaseActivity) return
                val app = MainApplication.appContext!!.applicationContext as Application
                // Unregistering before the callback runs means the callback fires at most once.
                app.unregisterActivityLifecycleCallbacks(this)
                @Suppress("UNCHECKED_CAST")
                val callback = param1 as (RtlBaseActivity) -> Unit
                callback(activity)
            }

            else -> {
                // The screen is matched by the suffix of its class name.
                if (activity.localClassName.endsWith("ReportingContainerActivity")) {
                    val app = MainApplication.appContext!! as Application
                    app.unregisterActivityLifecycleCallbacks(this)

                    if (param2) {
                        LoadingView(activity).apply {
                            showPercentage = false
                            downloadMode = true
                            inflateView(null)
                            setDownloadProgress("")
                        }
                    }

                    val toolbar = (activity as ReportingContainerActivity)
                        .findViewById<Toolbar>(R.id.instabug_toolbar)
                    val rootView = activity.findViewById<View>(android.R.id.content).rootView as ViewGroup
                    FaqHelper.setFeedbackMessage(rootView, param1 as String?)

                    // For example, a toolbar with 3 children gives 4.
                    val targetIndex = toolbar.childCount + 1
                    if (param2) {
                        // Handler() binds to the calling thread's looper, which is the main thread
                        // in lifecycle callbacks. The task runs 1500 ms later.
                        Handler().postDelayed(
                            ReplayIntTask(
                                targetIndex,
                                toolbar,
                                6
                            ), 1500L)
                    }
                }
            }
        }
    }

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}
}
