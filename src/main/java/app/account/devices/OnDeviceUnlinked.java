/*
 * A device event that records whether the unlinked device is the current one. Two instances are
 * equal exactly when their flags match. hashCode returns 1 for true and 0 for false, and toString
 * prints the flag.
 */
package app.account.devices;

public final class OnDeviceUnlinked extends DeviceEvent {
	public final boolean isCurrentDevice;

	public OnDeviceUnlinked(boolean z) {
		this.isCurrentDevice = z;
	}

	@Override
	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof OnDeviceUnlinked)) {
			return false;
		}
		if (this.isCurrentDevice != ((OnDeviceUnlinked) obj).isCurrentDevice) {
			return false;
		}
		return true;
	}

	@Override
	public final int hashCode() {
		boolean z = this.isCurrentDevice;
		int i = 1;
		if (!z) {
			i = z ? 1 : 0;
		}
		return i;
	}

	@Override
	public final String toString() {
		return "OnDeviceUnlinked(isCurrentDevice=" + this.isCurrentDevice + ")";
	}
}
