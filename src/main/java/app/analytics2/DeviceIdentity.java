package app.analytics2;

import tw.m_2;

import xr.a_2;

import xr.c_2;

/**
 * isProduction is always true, since nothing here changes it.
 */
public final class DeviceIdentity {
    @a_2
    @c_2("device_id")
    private String deviceId;

    @a_2
    @c_2("is_production")
    private boolean isProduction;

    public DeviceIdentity(String deviceId) {
        m_2.i(deviceId, "deviceId");
        this.deviceId = deviceId;
        this.isProduction = true;
    }
}
