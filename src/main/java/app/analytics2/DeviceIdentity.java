package app.analytics2;

import tw.m_2;

import com.google.gson.annotations.Expose;

import com.google.gson.annotations.SerializedName;

/**
 * isProduction is always true, since nothing here changes it.
 */
public final class DeviceIdentity {
    @Expose
    @SerializedName("device_id")
    private String deviceId;

    @Expose
    @SerializedName("is_production")
    private boolean isProduction;

    public DeviceIdentity(String deviceId) {
        m_2.i(deviceId, "deviceId");
        this.deviceId = deviceId;
        this.isProduction = true;
    }
}
