package app.analytics2;

import tw.m_2;

import com.google.gson.annotations.Expose;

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
        m_2.i(deviceId, "deviceId");
        this.deviceId = deviceId;
        this.isProduction = true;
    }
}
