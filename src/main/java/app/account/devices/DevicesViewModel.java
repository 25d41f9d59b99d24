package app.account.devices;

import androidx.lifecycle.ViewModel;

import flow.collect.k0_2;
import flow.collect.o0_2;

public final class DevicesViewModel extends ViewModel {
	public final o0_2 devices;
	public final o0_2 devicesView;

	public DevicesViewModel() {
		// Both fields share one flow that starts at LoadDevices, so updates to devices also appear
		// through devicesView.
		o0_2 stateFlow = k0_2.b(DeviceListEvent.LoadDevices);
		this.devices = stateFlow;
		this.devicesView = stateFlow;
	}
}
