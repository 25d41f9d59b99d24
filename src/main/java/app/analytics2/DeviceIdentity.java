package app.analytics2;


import com.google.gson.annotations.Expose;

import kotlin.jvm.internal.Intrinsics;
import xr.c_2;

/**
 * isProduction is always true, since nothing here changes it.
 */
public final class DeviceIdentity {
    @Expose
    @c_2("device_id")
    private String deviceId;

    @Expose
    @c_2("is_production")
    private boolean isProduction;

    public DeviceIdentity(String deviceId) {
        Intrinsics.checkNotNullParameter(deviceId, "deviceId");
        this.deviceId = deviceId;
        this.isProduction = true;
    }
}
