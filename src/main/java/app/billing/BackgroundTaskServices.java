/*
 * Runs one of several background jobs, picked by type, when called on an executor, with a payload
 * whose class depends on that type. Type 4 probes the billing service for the highest subscription
 * and in-app API levels it accepts, stores the results as flags on the BillingClient, moves the
 * client's state to 2 on success or 0 on failure, logs the outcome and reports ok or setupFailed
 * to the listener. Type 5 cancels a pending ScheduledTask request and may schedule a retry, type 7
 * wraps a RequestHolder's request, and any other type returns the payload unchanged. The client's
 * state is read and written under its lock, but the service calls run outside it.
 */
package app.billing;

import android.os.Bundle;
import android.os.DeadObjectException;
import android.os.RemoteException;
import android.text.TextUtils;

import com.google.android.gms.internal.measurement.zzr;
import com.google.android.gms.internal.play_billing.zzan;
import com.google.android.gms.internal.play_billing.zze;
import com.google.android.gms.internal.play_billing.zzke;
import com.google.android.gms.internal.play_billing.zzki;
import com.google.android.gms.internal.play_billing.zzlo;
import com.google.android.gms.internal.play_billing.zzlq;

import a8.BookSource;
import app.billing5.BillingClient;
import app.billing5.BillingLogHelper;
import app.billing5.BillingResult;
import app.billing5.BillingResults;
import app.billing5.EventLogger;
import app.billing5.KeysetBuilder;
import app.session.StringUtils;
import app.tasks.ActionClickListener;
import scheduling.ScheduledTask;
import tracking.RequestHolder;

import java.util.concurrent.Callable;

/**
 * The jobs that R8 merged into BackgroundTask beside the reader's Room updates: the billing
 * support probe (type 4), a scheduled retry (type 5) and a measurement request (type 7).
 */
public final class BackgroundTaskServices implements Callable {
    /**
     * Picks the branch in call, and so how payload is cast: 4 expects an ActionClickListener, 5 a
     * ScheduledTask, 7 a RequestHolder.
     */
    public final int type;
    public final Object payload;

    public BackgroundTaskServices(Object payload, int type) {
        this.type = type;
        this.payload = payload;
    }

    /**
     * The probe's result reaches the caller only through listener.onResult, never as a return
     * value, so every path except the state-3 and missing-service exits ends in exactly one
     * onResult call at the bottom.
     */
    private final void checkBillingSupport() {
        ActionClickListener listener = (ActionClickListener) this.payload;
        int previousState;
        // A client already in state 3 gets no probe and no result; the state seen here also
        // decides which logging style is used later.
        synchronized (((BillingClient) listener.client).lock) {
            if (((BillingClient) listener.client).state == 3) {
                return;
            }
            previousState = ((BillingClient) listener.client).state;
        }
        int logTag;
        int _billingResponseCode;
        String exceptionInfo;
        int loggingMode;
        Bundle extraParams;
        if (!TextUtils.isEmpty(null)) {
            extraParams = StringUtils.buildBundle("accountName", null);
            BillingClient accountClient = (BillingClient) listener.client;
            zze.zzc(extraParams, accountClient.accountName, accountClient.accountValue);
        } else {
            extraParams = null;
        }
        try {
            BillingClient billingClient = (BillingClient) listener.client;
            zzan service;
            synchronized (billingClient.lock) {
                service = billingClient.service;
            }
            // Without a bound service the client drops to state 0 and the listener gets the
            // disconnected result directly, skipping the setupFailed path below.
            if (service == null) {
                billingClient.setState(0);
                BillingResult disconnected = BillingResults.disconnected;
                billingClient.logBillingEvent(119, 6, disconnected);
                listener.onResult(disconnected);
                return;
            }
            String packageName = billingClient.context.getPackageName();
            // Find the highest API level that supports subscriptions, counting down from 23.
            int subsLevel = 23;
            _billingResponseCode = 3;
            while (true) {
                // Levels are tried from 23 down to 3 and the first that returns 0 wins; if none
                // does, the level becomes 0. For example, if level 5 is the first to answer 0,
                // subscriptionsExtSupported and subscriptionsSupported are both true.
                if (subsLevel < 3) {
                    subsLevel = 0;
                    break;
                }
                if (extraParams == null) {
                    _billingResponseCode = service.zzy(subsLevel, packageName, "subs");
                } else {
                    _billingResponseCode = service.zzc(subsLevel, packageName, "subs", extraParams);
                }
                if (_billingResponseCode == 0) {
                    zze.zzk("BillingClient", "highestLevelSupportedForSubs: " + subsLevel);
                    break;
                }
                subsLevel--;
            }
            billingClient.subscriptionsExtSupported = subsLevel >= 5;
            billingClient.subscriptionsSupported = subsLevel >= 3;
            if (subsLevel < 3) {
                zze.zzk("BillingClient", "In-app billing API does not support subscription on this device.");
                logTag = 9;
            } else {
                logTag = 1;
            }
            // Find the highest API level that supports in-app purchases.
            for (int inAppLevel = 23; inAppLevel >= 3; inAppLevel--) {
                if (extraParams == null) {
                    _billingResponseCode = service.zzy(inAppLevel, packageName, "inapp");
                } else {
                    _billingResponseCode = service.zzc(inAppLevel, packageName, "inapp", extraParams);
                }
                if (_billingResponseCode == 0) {
                    billingClient.highestInAppLevel = inAppLevel;
                    zze.zzk("BillingClient", "mHighestLevelSupportedForInApp: " + billingClient.highestInAppLevel);
                    break;
                }
            }
            // Each flag is true for the found level and every level below it. For example, a
            // highest in-app level of 21 makes the flags for 21 down to 6 true and those for 22
            // and 23 false.
            billingClient.supportsLevel23 = billingClient.highestInAppLevel >= 23;
            billingClient.supportsLevel22 = billingClient.highestInAppLevel >= 22;
            billingClient.supportsLevel21 = billingClient.highestInAppLevel >= 21;
            billingClient.supportsLevel20 = billingClient.highestInAppLevel >= 20;
            billingClient.supportsLevel19 = billingClient.highestInAppLevel >= 19;
            billingClient.supportsLevel18 = billingClient.highestInAppLevel >= 18;
            billingClient.supportsLevel17 = billingClient.highestInAppLevel >= 17;
            billingClient.supportsLevel16 = billingClient.highestInAppLevel >= 16;
            billingClient.supportsLevel15 = billingClient.highestInAppLevel >= 15;
            billingClient.supportsLevel14 = billingClient.highestInAppLevel >= 14;
            billingClient.supportsLevel12 = billingClient.highestInAppLevel >= 12;
            int higherOrMoot = billingClient.highestInAppLevel;
            billingClient.supportsLevel9 = billingClient.highestInAppLevel >= 9;
            billingClient.supportsLevel8 = billingClient.highestInAppLevel >= 8;
            billingClient.supportsLevel6 = billingClient.highestInAppLevel >= 6;
            // This tag replaces the subscription tag of 9 or 1 when in-app level 3 is unsupported.
            if (billingClient.highestInAppLevel < 3) {
                zze.zzl("BillingClient", "In-app billing API version 3 is not supported on this device.");
                logTag = 36;
            }
            // The state is checked again under the lock because the probe ran unlocked. If the
            // client reached state 3 meanwhile, the method exits without a result.
            if (_billingResponseCode == 0) {
                KeysetBuilder keysetBuilder;
                synchronized (billingClient.lock) {
                    if (billingClient.state == 3) {
                        return;
                    }
                    // A previous state of 1 selects logging mode 0, which uses the client's own
                    // log helpers. Any other previous state selects mode 1, which builds the event
                    // and hands it to eventLogger.
                    loggingMode = previousState == 1 ? 0 : 1;
                    billingClient.setState(2);
                    if (billingClient.keysetBuilder != null) {
                        keysetBuilder = billingClient.keysetBuilder;
                    } else {
                        keysetBuilder = null;
                    }
                }
                // The key-set builder is notified outside the lock, with the level-21 flag as its
                // input.
                if (keysetBuilder != null) {
                    keysetBuilder.onFeatureCheck(billingClient.supportsLevel21);
                }
            } else {
                loggingMode = previousState == 1 ? 0 : 1;
                billingClient.setState(0);
            }
            exceptionInfo = null;
        } catch (Exception exception) {
            loggingMode = previousState == 1 ? 0 : 1;
            zze.zzm("BillingClient", "Exception while checking if billing is supported; try to reconnect", exception);
            // DeadObjectException is a subclass of RemoteException, so it must be tested first to
            // get 101 rather than 100. Only the catch-all tag 42 carries truncated exception text
            // into the log.
            logTag = exception instanceof DeadObjectException ? 101 : exception instanceof RemoteException ? 100 : exception instanceof SecurityException ? 102 : 42;
            exceptionInfo = logTag == 42 ? BillingLogHelper.truncatedExceptionInfo(exception) : null;
            ((BillingClient) listener.client).setState(0);
            _billingResponseCode = 6;
        }
        // Logging failures are caught and only reported, so the listener still receives its result
        // even when logging throws.
        if (_billingResponseCode == 0) {
            try {
                if (1 != loggingMode) {
                    BillingClient billingClient = (BillingClient) listener.client;
                    try {
                        billingClient.logSuccessEvent(BillingLogHelper.buildSuccessEvent(6));
                    } catch (Throwable th) {
                        zze.zzm("BillingClient", "Unable to log.", th);
                    }
                } else {
                    EventLogger eventLogger = ((BillingClient) listener.client).eventLogger;
                    zzlo eventBuilder = zzlq.zzc();
                    zzke detailsBuilder = zzki.zzc();
                    detailsBuilder.zzn(0);
                    eventBuilder.zza(detailsBuilder);
                    zzlq eventDetails = (zzlq) eventBuilder.zzf();
                    ((BookSource) eventLogger).logEvent(eventDetails);
                }
            } catch (Throwable th) {
                zze.zzm("BillingClient", "Unable to log.", th);
            }
            listener.onResult(BillingResults.ok);
        } else {
            // Every failure, whether from a bad response code or an exception, reaches the
            // listener as setupFailed, while logTag and exceptionInfo keep the cause for the log.
            BillingResult errorResult = BillingResults.setupFailed;
            try {
                if (1 != loggingMode) {
                    ((BillingClient) listener.client).logBillingEventWithMessage(logTag, 6, errorResult, exceptionInfo);
                } else {
                    zzke detailsBuilder2 = zzki.zzc();
                    detailsBuilder2.zzn(errorResult.responseCode);
                    detailsBuilder2.zzm(errorResult.debugMessage);
                    detailsBuilder2.zzo(logTag);
                    if (exceptionInfo != null) {
                        detailsBuilder2.zza(exceptionInfo);
                    }
                    EventLogger eventLogger2 = ((BillingClient) listener.client).eventLogger;
                    zzlo eventBuilder2 = zzlq.zzc();
                    eventBuilder2.zzm((zzki) detailsBuilder2.zzf());
                    zzlq eventDetails2 = (zzlq) eventBuilder2.zzf();
                    ((BookSource) eventLogger2).logEvent(eventDetails2);
                }
            } catch (Throwable th2) {
                zze.zzm("BillingClient", "Unable to log.", th2);
            }
            listener.onResult(BillingResults.setupFailed);
        }
    }

    @Override
    public final Object call() {
        switch (this.type) {
            case 4:
                checkBillingSupport();
                return null;
            case 5:
                // The lock on the task guards pendingRequest. Nothing happens unless a request is
                // pending; a retry is scheduled only when shouldRetry allows it, and the retry
                // count is then reset to 0.
                synchronized (this.payload) {
                    if (((ScheduledTask) this.payload).pendingRequest != null) {
                        ((ScheduledTask) this.payload).cancel();
                        if (((ScheduledTask) this.payload).shouldRetry()) {
                            ((ScheduledTask) this.payload).scheduleRetry();
                            ((ScheduledTask) this.payload).retryCount = 0;
                        }
                    }
                }
                return null;
            case 7: {
                RequestHolder holder = (RequestHolder) this.payload;
                return new zzr(holder.request);
            }
            // Types other than 4, 5 and 7 act as a plain value holder, returning the payload as
            // the call's result.
            default:
                return this.payload;
        }
    }
}
