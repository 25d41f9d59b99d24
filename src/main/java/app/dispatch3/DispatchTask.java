/*
 * Packs a target object, two arguments and an integer kind into one Runnable, and on run switches
 * on the kind to pick one of thirty branches, so a single class can stand in for many small posted
 * tasks. Kinds 0 and 1 wrap a trace in a new metric and hand it to a frame metrics tracker, kind 2
 * logs a personalization assignment, and kinds 26 and 27 complete a TaskCompletionSource. Kind 28
 * and the default forward a response or a failure to a callback, and the other kinds pass the
 * three fields straight to a static method. The fields are final and set only in the constructor,
 * so the kind and the argument types must match; a mismatch shows up as a ClassCastException only
 * when run executes.
 */
package app.dispatch3;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Looper;
import android.view.KeyEvent;
import android.webkit.WebView;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.instabug.apm.configuration.cp.FeatureAvailabilityCallback;
import com.instabug.apm.model.EventTimeMetricCapture;
import com.instabug.apm.model.ExecutionTrace;
import com.instabug.apm.networkinterception.APMNetworkLogWrapper;
import com.instabug.apm.sanitization.Sanitizer;
import com.instabug.library.InstabugNetworkJob;
import com.instabug.library.model.AssetEntity;
import com.instabug.library.model.common.Session;
import com.instabug.library.networkv2.request.Request;
import com.instabug.library.util.BitmapUtils;
import com.instabug.library.util.KeyboardEventListener;

import analytics.AnalyticsLogger;
import analytics.AnalyticsLoggerImpl;

import app.billing.MultiTypeCallback;
import app.report.ApiCallbackHandler;
import app.session.StringUtils;
import uy.k_2;
import uy.p_2;
import uy.t0_2;

import appinstance.HandlePopup;

import binding.ItemSelection;

import bridge.AppBinding;

import capture.CaptureCallback;

import config.ConfigParser;
import config.ConfigSnapshot;

import coreplugin.CorePlugin;

import inject.ProviderResult;

import input.KeyInputHandler;

import io.flutter.plugins.firebase.core.FlutterFirebasePluginRegistry;

import java.io.IOException;
import java.util.Map;
import java.util.regex.Pattern;

import messages.AppOptions;
import messages.InitResponse;

import metrics.AppStateType;
import metrics.PerfMetric;
import metrics.PerfTraceBuilder;
import metrics.PerfMetricBuilder;
import metrics.RequestTrace;

import org.json.JSONObject;

import personalization.PersonalizationLogger;

import plugin.ClosableHolder;

public final class DispatchTask implements Runnable {
    /**
     * Selects the branch in run. Any value outside 0 to 28, negatives included, falls to the
     * default branch, which treats the fields as a callback handler, a callback and a throwable.
     */
    public final int kind;
    /**
     * Receiver or first argument of the chosen action; its required type depends on kind, for
     * example FrameMetricsTracker for kinds 0 and 1 and a Context for kind 22.
     */
    public final Object target;

    /**
     * Both arguments are cast per branch. Cases 2 and 25 read fields of or call methods on them
     * directly, so a null there throws NullPointerException from run.
     */
    public final Object firstArg;
    public final Object secondArg;

    public DispatchTask(
            Object target,
            Object firstArg,
            Object secondArg,
            int opcode
    ) {
        // The kind comes last among the constructor parameters, after target and both arguments,
        // unlike the field order.
        this.kind = opcode;
        this.target = target;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                FrameMetricsTracker tracker = ((FrameMetricsTracker) target);
                PerfTraceBuilder trace = (PerfTraceBuilder) firstArg;
                AppStateType appState = (AppStateType) secondArg;
                // Calling getClass on the tracker throws NullPointerException for a null target
                // before any metric is built.
                tracker.getClass();
                PerfMetricBuilder spanBuilder = PerfMetric.newBuilder();
                // ensureMutable runs before the builder's message is read, so setTrace writes into
                // the instance the builder holds; submit then receives the builder itself together
                // with the app state.
                spanBuilder.ensureMutable();
                PerfMetric metric = (PerfMetric) spanBuilder.message;
                PerfMetric.setTrace(metric, trace);
                tracker.submit(spanBuilder, appState);
                return;
            }
            case 1: {
                // Same steps as kind 0, except that the new metric carries a request trace instead
                // of a trace.
                FrameMetricsTracker tracker = ((FrameMetricsTracker) target);
                RequestTrace trace = (RequestTrace) firstArg;
                AppStateType appState = (AppStateType) secondArg;
                tracker.getClass();
                PerfMetricBuilder spanBuilder = PerfMetric.newBuilder();
                spanBuilder.ensureMutable();
                PerfMetric metric = (PerfMetric) spanBuilder.message;
                PerfMetric.setRequestTrace(metric, trace);
                tracker.submit(spanBuilder, appState);
                return;
            }
            case 2: {
                PersonalizationLogger logger = (PersonalizationLogger) target;
                String key = (String) firstArg;
                ConfigSnapshot snapshot = (ConfigSnapshot) secondArg;
                Pattern pattern = ConfigParser.VALUE_PATTERN;
                MultiTypeCallback multiTypeCallback = logger.store;
                // The store's primary is a provider whose get may give null; in that case no event
                // is logged at all.
                ProviderResult providerResult = (ProviderResult) multiTypeCallback.primary;
                AnalyticsLogger handler = (AnalyticsLogger) providerResult.get();
                if (handler == null) {
                    return;
                }
                // Both the personalization metadata and the config values must be non-empty,
                // otherwise the task returns without logging.
                JSONObject choiceData = snapshot.personalizationMetadata;
                if (choiceData.length() < 1) {
                    return;
                }
                JSONObject metadata = snapshot.configValues;
                if (metadata.length() < 1) {
                    return;
                }
                // A key with no entry in the personalization metadata logs nothing.
                JSONObject choice = choiceData.optJSONObject(key);
                if (choice == null) {
                    return;
                }
                // optString yields an empty string when choiceId is absent, and an empty id skips
                // logging.
                String choiceId = choice.optString("choiceId");
                if (!choiceId.isEmpty()) {
                    // Log each choice only once per key
                    synchronized (((Map) multiTypeCallback.secondary)) {
                        // The secondary map holds the last logged choice id per key. Checking and
                        // storing under one lock means two concurrent runs for the same key and id
                        // log once, while a new id for the key replaces the entry and logs again.
                        if (choiceId.equals(((Map) multiTypeCallback.secondary).get(key))) {
                            return;
                        }
                        ((Map) multiTypeCallback.secondary).put(key, choiceId);
                    }
                    // arm_value is read from the config values under the same key; arm_index falls
                    // back to -1 when armIndex is missing.
                    Bundle assignment = StringUtils.bundleOf("arm_key", key);
                    assignment.putString("arm_value", metadata.optString(key));
                    assignment.putString("personalization_id", choice.optString("personalizationId"));
                    assignment.putInt("arm_index", choice.optInt("armIndex", -1));
                    assignment.putString("group", choice.optString("group"));
                    // The provided logger must be an AnalyticsLoggerImpl; any other implementation
                    // makes this cast throw.
                    AnalyticsLoggerImpl analyticsLogger = (AnalyticsLoggerImpl) handler;
                    analyticsLogger.logEvent("fp", "personalization_assignment", assignment);
                    // A second event carries only the choice id, sent right after the assignment
                    // event.
                    Bundle bundle = new Bundle();
                    bundle.putString("_fpid", choiceId);
                    analyticsLogger.logEvent("fp", "_fpc", bundle);
                    return;
                }
                return;
            }
            case 3: {
                // From here through kind 24, each branch casts the target and both arguments and
                // passes them unchanged to one static method; nothing is checked or caught here.
                com.instabug.apm.appflow.AppFlowSessionListener.handleNewSession(((com.instabug.apm.appflow.AppFlowSessionListener) target), (Session) firstArg, (Session) secondArg);
                return;
            }
            case 4: {
                com.instabug.apm.configuration.cp.a_2.b(((FeatureAvailabilityCallback) target), ((String) firstArg), (String) secondArg);
                return;
            }
            case 5: {
                com.instabug.apm.handler.uitrace.customuitraces.b_2.d(((com.instabug.apm.handler.uitrace.customuitraces.b_2) target), (Activity) firstArg, (Looper) secondArg);
                return;
            }
            case 6: {
                com.instabug.apm.lifecycle.d_2.h(((com.instabug.apm.lifecycle.d_2) target), (Activity) firstArg, (EventTimeMetricCapture) secondArg);
                return;
            }
            case 7: {
                ExecutionTrace.c(((ExecutionTrace) target), (String) firstArg, (String) secondArg);
                return;
            }
            case 8: {
                APMNetworkLogWrapper.b(((Sanitizer) target), (APMNetworkLogWrapper) firstArg, (Exception) secondArg);
                return;
            }
            case 9: {
                com.instabug.apm.screenloading.manager.b_2.h(((com.instabug.apm.screenloading.manager.b_2) target), (Class) firstArg, (EventTimeMetricCapture) secondArg);
                return;
            }
            case 10: {
                com.instabug.apm.screenloading.manager.b_2.f(((com.instabug.apm.screenloading.manager.b_2) target), (Long) firstArg, (Long) secondArg);
                return;
            }
            case 11: {
                com.instabug.apm.uitrace.handler.CrossPlatformUiTraceHandler.notifyActivityPaused(((com.instabug.apm.uitrace.handler.CrossPlatformUiTraceHandler) target), (Activity) firstArg, (EventTimeMetricCapture) secondArg);
                return;
            }
            case 12: {
                com.instabug.apm.webview.webview_trace.handler.d_2.b(((com.instabug.apm.webview.webview_trace.handler.d_2) target), (WebView) firstArg, (com.instabug.apm.webview.vital.b_2) secondArg);
                return;
            }
            case 13: {
                com.instabug.bug.proactivereporting.ui.b_2.f(((com.instabug.bug.proactivereporting.ui.b_2) target), (String) firstArg, (Long) secondArg);
                return;
            }
            case 14: {
                com.instabug.bug.screenshot.a_2.d(((com.instabug.bug.screenshot.a_2) target), (com.instabug.bug.screenshot.viewhierarchy.b_2) firstArg, (CaptureCallback) secondArg);
                return;
            }
            case 15: {
                com.instabug.bug.screenshot.a_2.b(((com.instabug.bug.screenshot.viewhierarchy.b_2) target), (Activity) firstArg, (CaptureCallback) secondArg);
                return;
            }
            case 16: {
                com.instabug.early_crash.network.SynchronousEarlyCrashUploader.retryDispatch(((com.instabug.early_crash.network.SynchronousEarlyCrashUploader) target), (String) firstArg, (com.instabug.early_crash.threading.CacheOperationRunner) secondArg);
                return;
            }
            case 17: {
                com.instabug.featuresrequest.network.service.a_2.a(((com.instabug.featuresrequest.network.service.a_2) target), (com.instabug.featuresrequest.models.b_2) firstArg, (Request.Callbacks) secondArg);
                return;
            }
            case 18: {
                com.instabug.featuresrequest.ui.addcomment.c_2.a(((com.instabug.featuresrequest.ui.addcomment.c_2) target), (String) firstArg, (String) secondArg);
                return;
            }
            case 19: {
                com.instabug.featuresrequest.ui.featuredetails.d_2.a(((com.instabug.featuresrequest.ui.featuredetails.d_2) target), (AssetEntity) firstArg, (com.instabug.featuresrequest.models.a_2) secondArg);
                return;
            }
            case 20: {
                com.instabug.featuresrequest.ui.newfeature.c_2.a(((com.instabug.featuresrequest.ui.newfeature.c_2) target), (String) firstArg, (String) secondArg);
                return;
            }
            case 21: {
                InstabugNetworkJob.a(((InstabugNetworkJob) target), (String) firstArg, (Runnable) secondArg);
                return;
            }
            case 22: {
                BitmapUtils.d(((Context) target), (Bitmap) firstArg, (BitmapUtils.OnSaveBitmapCallback) secondArg);
                return;
            }
            case 23: {
                KeyboardEventListener.b(((KeyboardEventListener) target), (Activity) firstArg, (KeyboardEventListener.b_2) secondArg);
                return;
            }
            case 24: {
                com.instabug.library.visualusersteps.p_2.g(((com.instabug.library.visualusersteps.p_2) target), (String) firstArg, (Bitmap) secondArg);
                return;
            }
            case 25: {
                KeyInputHandler handler = (KeyInputHandler) target;
                ItemSelection selection = (ItemSelection) firstArg;
                KeyEvent keyEvent = (KeyEvent) secondArg;
                handler.getClass();
                // The first argument is always false here; position and item come from the
                // selection, and the time is the key event's own event time rather than the
                // current clock.
                handler.handleKey(false, selection.position, selection.item, keyEvent.getEventTime());
                return;
            }
            case 26: {
                ClosableHolder holder = ((ClosableHolder) target);
                HandlePopup instance = (HandlePopup) firstArg;
                TaskCompletionSource<InitResponse> task = (TaskCompletionSource) secondArg;
                // The holder is checked for null here, and beyond that only its static toOptions
                // is used.
                holder.getClass();
                try {
                    // ensureNotDeleted is called again before each read, once before the name and
                    // once before the options.
                    instance.ensureNotDeleted();
                    String name = instance.name;
                    instance.ensureNotDeleted();
                    AppOptions options = ClosableHolder.toOptions(instance.options);
                    Boolean dataCollectionEnabled = instance.isDataCollectionEnabled();

                    // Tasks.await blocks this thread until the plugin constants are ready; it
                    // throws if called on the main thread or if the task fails, and the catch
                    // below passes that failure to the completion source.
                    Map pluginConstants = Tasks.await(FlutterFirebasePluginRegistry.getPluginConstantsForFirebaseApp(instance));

                    InitResponse asyncOnInitResponse = new InitResponse();

                    // The required fields are checked after all reads, so a missing name or
                    // constants map becomes an IllegalStateException that fails the task instead
                    // of producing a partial response.
                    if (name == null) {
                        throw new IllegalStateException("Nonnull field \"name\" is null.");
                    }
                    asyncOnInitResponse.name = name;
                    asyncOnInitResponse.options = options;
                    asyncOnInitResponse.dataCollectionEnabled = dataCollectionEnabled;
                    if (pluginConstants == null) {
                        throw new IllegalStateException("Nonnull field \"pluginConstants\" is null.");
                    }
                    asyncOnInitResponse.pluginConstants = pluginConstants;

                    // Success sets a fully filled response; every path through the try either sets
                    // a result or falls into the catch.
                    task.setResult(asyncOnInitResponse);
                } catch (Exception e2) {
                    // Any exception raised while building the response, from await included, is
                    // delivered to whoever waits on the task instead of escaping from run.
                    task.setException(e2);
                }
                return;
            }
            case 27: {
                CorePlugin corePlugin = (CorePlugin) target;
                TaskCompletionSource completion = (TaskCompletionSource) firstArg;
                HandlePopup instance = (HandlePopup) secondArg;
                corePlugin.getClass();
                try {
                    // A failure in the AppBinding constructor becomes the task's exception, so run
                    // never throws here.
                    completion.setResult(new AppBinding(corePlugin, instance));
                } catch (Exception e) {
                    completion.setException(e);
                }
                return;
            }
            case 28: {
                ApiCallbackHandler apiCallbackHandler = ((ApiCallbackHandler) target);
                k_2 apiCallback = (k_2) firstArg;
                t0_2 apiResponse2 = (t0_2) secondArg;
                // The handler's extra is cast to p_2 and also passed to whichever callback method
                // is called below.
                p_2 executorHolder = (p_2) apiCallbackHandler.extra;
                // When the extra's status reports canceled, the response is dropped and o receives
                // an IOException with the message Canceled; otherwise j receives the response.
                if (executorHolder.status.isCanceled()) {
                    apiCallback.o(executorHolder, new IOException("Canceled"));
                } else {
                    apiCallback.j(executorHolder, apiResponse2);
                }
                return;
            }
            default: {
                // Forwards the given throwable to o with the handler's extra, with no cancellation
                // check, for every kind not matched above.
                ApiCallbackHandler apiCallbackHandler = ((ApiCallbackHandler) target);
                k_2 apiCallback = (k_2) firstArg;
                Throwable throwable = (Throwable) secondArg;
                apiCallback.o((p_2) apiCallbackHandler.extra, throwable);
                return;
            }
        }
    }
}
