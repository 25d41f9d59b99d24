/*
 * Runs one of several unrelated background jobs as a Callable, chosen by kind, with target and
 * argument cast to whatever that kind needs. Kind 0 runs a loader's background work and always
 * posts a null result afterwards. Kind 27 sends a billing service request and reports failures
 * through the connection. Kind 28 gathers an app's consent states into a Bundle, and every other
 * kind queries the event store for an app id. A target or argument of the wrong type for the kind
 * fails its cast with ClassCastException.
 */
package app.db.task;

import android.os.Binder;
import android.os.Bundle;
import android.os.DeadObjectException;

import androidx.core.os.OperationCanceledException;

import app.billing5.BillingConnection;
import app.billing5.BillingResultCallback;
import app.billing5.BillingResults;
import app.billing5.ServiceResponseListener;
import app.bridge.CallbackRouter;
import app.consent.ConsentMapper;
import app.measurement.AttributionStore;
import app.measurement.ConsentRequest;
import app.measurement.ConsentResponse;
import app.measurement.ConsentResult;
import app.measurement.ConsentSettings;
import app.measurement.ConsentStore;
import app.measurement.ConsentType;
import app.measurement.EventStore;
import app.measurement.MeasurementHolder;
import app.measurement.MeasurementService;
import app.measurement.UserProperty;

import com.google.android.gms.internal.measurement.zzns;
import com.google.android.gms.internal.play_billing.zzan;
import com.google.android.gms.internal.play_billing.zze;

import java.util.Map;
import java.util.concurrent.Callable;

// The jobs that R8 merged into DbTask beside its Room queries: a loader's background run (kind 0),
// a billing service call (kind 27) and measurement consent and event reads (kind 28 and above).
public final class ServiceTask implements Callable {

    /**
     * Selects the branch of call(); any value other than 0, 27 and 28 falls to the event-store
     * query.
     */
    public final int kind;
    /**
     * Cast per kind: the loader coroutine for 0, the callback router for 27, the measurement
     * holder for all other kinds.
     */
    public final Object target;
    /**
     * Cast per kind: the billing connection for 27, a ConsentRequest for 28, an app id String for
     * other kinds; kind 0 never reads it, and its constructor leaves it null.
     */
    public Object argument;

    public ServiceTask(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    /**
     * The connection goes into argument and the router into target, the reverse of the parameter
     * order, which case 27's casts rely on.
     */
    public ServiceTask(BillingConnection connection, CallbackRouter router) {
        this.kind = 27;
        this.argument = connection;
        this.target = router;
    }

    public ServiceTask(LoadProgressCoroutine task) {
        this.kind = 0;
        this.target = task;
    }

    @Override
    public final Object call() {
        switch (kind) {
            case 0: {
                // started is set before the work runs, so it is true even when the work throws.
                LoadProgressCoroutine c = (LoadProgressCoroutine) target;
                c.started.set(true);
                try {
                    // Lowers this thread to Android's background priority
                    // (Process.THREAD_PRIORITY_BACKGROUND is 10).
                    android.os.Process.setThreadPriority(10);
                    try {
                        c.task.runInBackground();
                    } catch (OperationCanceledException canceled) {
                        // a cancellation is only rethrown when nobody asked for it
                        if (!c.cancelled.get()) {
                            // Rethrown into the outer catch: a cancellation while cancelled is
                            // false ends with cancelled set true, a null result posted and the
                            // exception propagating.
                            throw canceled;
                        }
                    }
                    // Sends any binder commands this thread has queued before the result is
                    // posted.
                    Binder.flushPendingCommands();
                } catch (Throwable fail) {
                    // Any failure, a rethrown cancellation included, marks the coroutine cancelled
                    // before it propagates.
                    c.cancelled.set(true);
                    throw fail;
                } finally {
                    // Runs after success, a swallowed cancellation and a failure alike, so each
                    // call posts its null result once.
                    c.postResult(null);
                }
                return null;
            }
            case 27: {
                BillingConnection conn = (BillingConnection) argument;
                CallbackRouter listener = (CallbackRouter) target;
                try {
                    zzan service;
                    // The service reference is read under the connection's lock, and the request
                    // then uses this local copy.
                    synchronized (conn.lock) {
                        service = conn.service;
                    }
                    if (service == null) {
                        // With no bound service the router hears SERVICE_DISCONNECTED at once and
                        // no request is sent.
                        conn.reportResult(listener, BillingResults.SERVICE_DISCONNECTED, 119, null);
                    } else {
                        String packageName = conn.context.getPackageName();
                        String str4 = conn.sessionTag;
                        long j = conn.sessionId;
                        Bundle bundle = new Bundle();
                        // Puts the connection's session tag and id into the request bundle.
                        zze.zzc(bundle, str4, j);
                        BillingResultCallback biblioListener = conn.listener;
                        int i = conn.requestCode;
                        // The reply comes back through ServiceResponseListener, which holds both
                        // the router and the connection's listener with its request code.
                        service.zzp(18, packageName, bundle, new ServiceResponseListener(listener, biblioListener, i));
                    }
                } catch (DeadObjectException unused2) {
                    // A dead remote process counts as a disconnection; every other exception as a
                    // generic error.
                    conn.reportResult(listener, BillingResults.SERVICE_DISCONNECTED, 62, unused2);
                } catch (Exception unused3) {
                    conn.reportResult(listener, BillingResults.GENERIC_ERROR, 62, unused3);
                }
                return null;
            }
            case 28: {
                MeasurementHolder holder = (MeasurementHolder) target;
                holder.service.ensureStarted();
                MeasurementService service = holder.service;
                String appId = ((ConsentRequest) argument).appId;
                // Requires the measurement worker thread and an initialized service.
                service.zzl().checkOnWorkerThread();
                service.checkInitialized();
                Bundle bundle = null;
                // Unless this flag holds and the app has a stored config, bundle stays null and
                // the result carries no consent data.
                if (zzns.zza()) {
                    ConsentStore configStore = service.configStore;
                    MeasurementService.requireInitialized(configStore);
                    if (configStore.getAppConfig(appId) != null) {
                        bundle = new Bundle();
                        ConsentSettings settings = service.getConsentSettings(appId);
                        Bundle settingsBundle = new Bundle();
                        // Each consent type with a set value becomes its storage key mapped to
                        // "granted" or "denied"; types whose value is null are left out.
                        for (Object item : settings.consentStates.entrySet()) {
                            Map.Entry entry = (Map.Entry) item;
                            Boolean value = (Boolean) entry.getValue();
                            if (value != null) {
                                settingsBundle.putString(((ConsentType) entry.getKey()).storageKey,
                                        value.booleanValue() ? "granted" : "denied");
                            }
                        }
                        bundle.putAll(settingsBundle);
                        ConsentResponse response = service.buildConsentResponse(appId, service.loadConsentState(appId), settings, new ConsentMapper(24));
                        Bundle responseBundle = new Bundle();
                        for (Object item : response.consentStates.entrySet()) {
                            Map.Entry entry = (Map.Entry) item;
                            Boolean value = (Boolean) entry.getValue();
                            if (value != null) {
                                responseBundle.putString(((ConsentType) entry.getKey()).storageKey,
                                        value.booleanValue() ? "granted" : "denied");
                            }
                        }
                        // The region flag ("true" or "false") and the display string go in only
                        // when present.
                        Boolean dmaRegion = response.dmaRegion;
                        if (dmaRegion != null) {
                            responseBundle.putString("is_dma_region", dmaRegion.toString());
                        }
                        String cpsDisplayString = response.cpsDisplayString;
                        if (cpsDisplayString != null) {
                            responseBundle.putString("cps_display_str", cpsDisplayString);
                        }
                        // Added after the settings bundle, so on a shared key the response wins:
                        // settings granting a type that the response denies ends as "denied".
                        bundle.putAll(responseBundle);
                        AttributionStore attributionStore = service.attributionStore;
                        MeasurementService.requireInitialized(attributionStore);
                        // A restricted app gets "denied"; otherwise a stored _npa property
                        // decides, and without one the config's default for AD_PERSONALIZATION
                        // does.
                        String personalization;
                        if (!attributionStore.isRestricted(appId)) {
                            EventStore eventStore = service.eventStore;
                            MeasurementService.requireInitialized(eventStore);
                            // a stored "_npa" property of 1 turns ad personalization off
                            UserProperty property = eventStore.getUserProperty(appId, "_npa");
                            if (property != null) {
                                Long one = 1L;
                                if (property.value.equals(one)) {
                                    personalization = "denied";
                                } else {
                                    personalization = "granted";
                                }
                            } else if (!configStore.isGrantedByDefault(appId, ConsentType.AD_PERSONALIZATION)) {
                                personalization = "denied";
                            } else {
                                personalization = "granted";
                            }
                        } else {
                            personalization = "denied";
                        }
                        bundle.putString("ad_personalization", personalization);
                    }
                }
                // bundle may be null here, as when the flag is off or the app has no config.
                return new ConsentResult(bundle);
            }
            default: {
                // The service is started before its event store is read; the query result for the
                // app id in argument is returned as is.
                MeasurementHolder holder = (MeasurementHolder) target;
                holder.service.ensureStarted();
                EventStore eventStore = holder.service.eventStore;
                MeasurementService.requireInitialized(eventStore);
                return eventStore.queryForApp((String) argument);
            }
        }
    }
}
