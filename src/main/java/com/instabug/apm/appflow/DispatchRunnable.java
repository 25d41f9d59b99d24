/*
 * Runs one of many static handlers from across the SDK behind a single Runnable type, so callers
 * can post work to an executor without a separate class per task. The constructor stores an
 * integer id and two untyped arguments. The run method switches on the id, casts both arguments to
 * the types that branch expects, and calls the matching static method. Nothing checks the
 * arguments against the id when the object is built.
 */
package com.instabug.apm.appflow;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;

import com.instabug.apm.appStateDispacher.AppStateEventsHolder;
import com.instabug.apm.handler.experiment.ExperimentsHandler;
import com.instabug.apm.lifecycle.LifecycleSessionHandler;
import com.instabug.apm.screenloading.handler.ScreenLoadingHandler;
import com.instabug.apm.uitrace.handler.CrossPlatformUiTraceHandler;
import com.instabug.apm.uitrace.handler.NativeUiTraceHandler;
import com.instabug.apm.uitrace.uihangs.FrameCallbackHub;
import com.instabug.apm.webview.webview_trace.handler.WebViewTraceHandler;
import com.instabug.apm.webview.webview_trace.handler.WebViewVitalsRecorder;
import com.instabug.apm.webview.webview_trace.model.event.WebViewVitalEvent;
import com.instabug.bug.invocation.invoker.ScreenRecordingFab;
import com.instabug.bug.proactivereporting.ProactiveReportingHandler;
import com.instabug.bug.screenshot.ScreenshotHandler;
import com.instabug.bug.screenshot.viewhierarchy.ViewHierarchy;
import com.instabug.bug.ui.promptoptions.PromptOptionsHelper;
import com.instabug.bug.view.reporting.BaseReportingFragment;
import com.instabug.chat.ChatPlugin;
import com.instabug.chat.annotation.AnnotationItem;
import com.instabug.chat.annotation.AnnotationView;
import com.instabug.commons.caching.CrashesCacheDir;
import com.instabug.commons.threading.ThreadInfo;
import com.instabug.crash.CrashHandler;
import com.instabug.crash.CrashPlugin;
import com.instabug.crash.models.CrashReport;
import com.instabug.crash.network.CrashesUploader;
import com.instabug.fatalhangs.FatalHangsHandler;
import com.instabug.featuresrequest.FeaturesRequestPlugin;
import com.instabug.featuresrequest.ui.base.BaseFeaturesView;
import com.instabug.featuresrequest.ui.base.featureslist.FeaturesListPresenter;
import com.instabug.library.Feature;
import com.instabug.library.Instabug;
import com.instabug.library.OnUserUUIDReadyCallback;
import com.instabug.library.ReproConfigurations;
import com.instabug.library.SdkContextHandler;
import com.instabug.library.core.eventbus.AppStateEvent;
import com.instabug.library.core.eventbus.AppStateEventBus;
import com.instabug.library.core.eventbus.coreeventbus.IBGSdkCoreEvent;
import com.instabug.library.datahub.DataHubController;
import com.instabug.library.frustratingexperience.FrustratingExperienceEvent;
import com.instabug.library.model.common.Session;

import java.util.List;

/**
 * Runnable shared by several callers; the task id selects which static handler
 * is invoked with the two stored arguments.
 */
public final class DispatchRunnable implements Runnable {
    /**
     * Ids 0 through 28 each have a case; every other value, including negatives, reaches the
     * default branch.
     */
    public final int taskId;
    /**
     * For most ids this is the object the handler acts on, but ids 0, 10, 17 and 19 take the data
     * first and that object second, so argument order must follow the case being targeted.
     */
    public final Object firstArgument;
    /**
     * Cast in run to the second parameter type of the chosen branch; a null here passes every cast
     * and reaches the handler as null.
     */
    public final Object secondArgument;

    /**
     * A wrong pairing of id and arguments only shows up when run executes, as a ClassCastException
     * on whichever thread runs this object.
     */
    public DispatchRunnable(int taskId, Object firstArgument, Object secondArgument) {
        this.taskId = taskId;
        this.firstArgument = firstArgument;
        this.secondArgument = secondArgument;
    }

    @Override
    public final void run() {
        int taskId = this.taskId;
        Object second = this.secondArgument;
        Object first = this.firstArgument;
        // Each case casts both arguments and makes exactly one static call; no branch falls
        // through.
        switch (taskId) {
            case 0:
                // Id 0 is the one built by AppStateEventDispatcher.onEventsDispatched, with the
                // events holder first and the dispatcher second.
                AppStateEventDispatcher.handleEvents((AppStateEventsHolder)first, (AppStateEventDispatcher)second);
                break;
            case 1:
                ExperimentsHandler.handleExperiment((ExperimentsHandler)first, (String)second);
                break;
            case 2:
                LifecycleSessionHandler.handleSession((LifecycleSessionHandler)first, (Session)second);
                break;
            case 3:
                ScreenLoadingHandler.handleActivity((ScreenLoadingHandler)first, (Activity)second);
                break;
            case 4:
                CrossPlatformUiTraceHandler.notifyNewSession((CrossPlatformUiTraceHandler)first, (Session)second);
                break;
            case 5:
                NativeUiTraceHandler.notifyNewSession((NativeUiTraceHandler)first, (Session)second);
                break;
            case 6:
                FrameCallbackHub.postReportThrowable((FrameCallbackHub)first, (Throwable)second);
                break;
            case 7:
                WebViewTraceHandler.handleWebView((WebViewTraceHandler)first, (WebView)second);
                break;
            case 8:
                WebViewVitalsRecorder.runStoreEvent((WebViewVitalsRecorder)first, (WebViewVitalEvent)second);
                break;
            case 9:
                ScreenRecordingFab.handleActivity((ScreenRecordingFab)first, (Activity)second);
                break;
            case 10:
                // Here the event comes first and the handler second, the reverse of most cases.
                ProactiveReportingHandler.handleFrustratingExperience((FrustratingExperienceEvent)first,
                        (ProactiveReportingHandler)second);
                break;
            case 11:
                ScreenshotHandler.handleViewHierarchy((ScreenshotHandler)first, (ViewHierarchy)second);
                break;
            case 12:
                // Neither argument is a handler object: the Activity and the Intent both go to the
                // static helper.
                PromptOptionsHelper.startIntent((Activity)first, (Intent)second);
                break;
            case 13:
                BaseReportingFragment.handleText((BaseReportingFragment)first, (String)second);
                break;
            case 14:
                // The cast to the raw List type checks only that the object is a List; element
                // types are not checked here.
                ChatPlugin.handleContextList((Context)first, (List)second);
                break;
            case 15:
                ChatPlugin.handleContext((ChatPlugin)first, (Context)second);
                break;
            case 16:
                AnnotationView.applyItem((AnnotationView)first, (AnnotationItem)second);
                break;
            case 17:
                // The path string is first and the cache directory object second.
                CrashesCacheDir.handlePath((String)first, (CrashesCacheDir)second);
                break;
            case 18:
                CrashPlugin.applyReproConfigurations((CrashPlugin)first, (ReproConfigurations)second);
                break;
            case 19:
                // Context first, handler second, as in case 0.
                CrashHandler.handleContext((Context)first, (CrashHandler)second);
                break;
            case 20:
                CrashesUploader.handleCrash((CrashesUploader)first, (CrashReport)second);
                break;
            case 21:
                FatalHangsHandler.handleThreadInfo((FatalHangsHandler)first, (ThreadInfo)second);
                break;
            case 22:
                FeaturesRequestPlugin.handleContext((FeaturesRequestPlugin)first, (Context)second);
                break;
            case 23:
                FeaturesListPresenter.bindView((FeaturesListPresenter)first, (BaseFeaturesView)second);
                break;
            case 24:
                // The callback comes first and the string second; Instabug is only the class
                // holding the static method.
                Instabug.notifyUserUUIDReady((OnUserUUIDReadyCallback)first, (String)second);
                break;
            case 25:
                // Calls a static method on the nested Builder class, passing the builder and the
                // feature state.
                Instabug.Builder.applyFeatureState((Instabug.Builder)first, (Feature.State)second);
                break;
            case 26:
                AppStateEventBus.postEvent((AppStateEventBus)first, (AppStateEvent)second);
                break;
            case 27:
                SdkContextHandler.handleContext((SdkContextHandler)first, (Context)second);
                break;
            case 28:
                DataHubController.handleCoreEvent((DataHubController)first, (IBGSdkCoreEvent)second);
                break;
            // Any unlisted id, such as 29 or -1, lands here and casts the arguments to
            // DataHubController and String, so a stray id throws ClassCastException unless those
            // types happen to match.
            default:
                DataHubController.handleValue((DataHubController)first, (String)second);
        }

    }
}
