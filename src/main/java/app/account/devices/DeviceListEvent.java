/*
 * Two shared singleton events that request loading or refreshing the device list.
 */
package app.account.devices;

public final class DeviceListEvent extends DeviceEvent {
	public static final DeviceListEvent LoadDevices = new DeviceListEvent();
	public static final DeviceListEvent RefreshDevices = new DeviceListEvent();
}
