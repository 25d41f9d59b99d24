package app.account.devices;

/** Common parent of the DeviceEvent events and states of this package; each subclass carries its own data. */
public abstract class DeviceEvent {
}
