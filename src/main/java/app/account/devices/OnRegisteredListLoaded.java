/*
 * A device event that wraps a loaded RegisteredDevicesPerAccount value. Equality and hashing
 * follow the wrapped value, so events with equal payloads are equal, and toString embeds the
 * payload's own text.
 */
package app.account.devices;

import com.bellador.app.model.api.response.user.RegisteredDevicesPerAccount;

import tw.Intrinsics;

public final class OnRegisteredListLoaded extends DeviceEvent {
	public final RegisteredDevicesPerAccount registeredDevices;

	public OnRegisteredListLoaded(RegisteredDevicesPerAccount registeredDevicesPerAccount) {
		this.registeredDevices = registeredDevicesPerAccount;
	}

	@Override
	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof OnRegisteredListLoaded)) {
			return false;
		}
		OnRegisteredListLoaded onRegisteredListLoaded = (OnRegisteredListLoaded) obj;
		// Null-safe: two events with null payloads are equal.
		if (!Intrinsics.areEqual(this.registeredDevices, onRegisteredListLoaded.registeredDevices)) {
			return false;
		}
		return true;
	}

	@Override
	public final int hashCode() {
		RegisteredDevicesPerAccount registeredDevicesPerAccount = this.registeredDevices;
		// A null payload hashes to 0, consistent with null payloads being equal.
		if (registeredDevicesPerAccount == null) {
			return 0;
		}
		return registeredDevicesPerAccount.hashCode();
	}

	@Override
	public final String toString() {
		return "OnRegisteredListLoaded(registeredDevices=" + this.registeredDevices + ")";
	}
}
