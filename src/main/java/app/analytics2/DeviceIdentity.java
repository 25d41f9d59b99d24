/*
 * Holds a device identifier and a production flag, both exposed to Gson under snake_case JSON keys
 * through @Expose and @SerializedName.
 */
package app.analytics2;


import com.google.gson.annotations.Expose;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class DeviceIdentity {
    @Expose
    @SerializedName("device_id")
    private String deviceId;

    @Expose
    @SerializedName("is_production")
    private boolean isProduction;

    public DeviceIdentity(String deviceId) {
        Intrinsics.checkNotNullParameter(deviceId, "deviceId");
        this.deviceId = deviceId;
        // The production flag starts true for every instance, since no constructor parameter sets
        // it.
        this.isProduction = true;
    }
}
