/*
 * Holds the suspended state of DeviceIdentifier.collectDeviceInfo. Its fields keep the key, the
 * lists, the activity and the last result across suspension. invokeSuspend resumes by calling
 * collectDeviceInfo again with this same object.
 */
package app.analytics;

import android.app.Activity;

import java.util.ArrayList;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendingPublishJob extends ContinuationImpl {

    public String key;
    public ArrayList ids;
    public ArrayList choices;
    public ArrayList values;
    public Activity activity;
    public Object result;
    public int label;
    public final DeviceIdentifier owner;

    public SuspendingPublishJob(DeviceIdentifier deviceIdentifier, Continuation continuation) {
        super(continuation);
        owner = deviceIdentifier;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The top bit is set on label before re-entry, keeping the value it already holds in the
        // other bits.
        this.label |= 1 << 31;
        return owner.collectDeviceInfo(activity, this);
    }
}
