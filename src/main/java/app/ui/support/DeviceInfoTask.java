package app.ui.support;

import android.os.Bundle;

import measurement.MeasurementService;

import pelsafen.ObjectWrapper;

/**
 * Work posted to a scheduler, merged by the shrinker; kind picks it. Kind 9: the event a measurement listener took (app
 * id, name, params) is logged by the measurement service the listener wraps.
 */
public final class DeviceInfoTask implements Runnable {
    public final Object owner;
    public final String appId;
    public final String name;
    public final Bundle params;
    public final int kind;

    public DeviceInfoTask(Object owner, String appId, String name, Bundle params, int kind) {
        this.owner = owner;
        this.appId = appId;
        this.name = name;
        this.params = params;
        this.kind = kind;
    }

    @Override
    public void run() {
        ((MeasurementService) ((ObjectWrapper) owner).target).logEvent(appId, name, params);
    }
}
