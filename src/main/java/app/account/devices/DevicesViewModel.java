package app.account.devices;

import androidx.lifecycle.ViewModel;

import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class DevicesViewModel extends ViewModel {
	public final MutableStateFlow devices;
	public final MutableStateFlow devicesView;
	/** The same flow, under the name the screen's state collector reads. */
	public final MutableStateFlow state;

	public DevicesViewModel() {
		// All three fields share one flow that starts at LoadDevices, so updates to devices also
		// appear through devicesView and state.
		MutableStateFlow stateFlow = StateFlowKt.MutableStateFlow(DeviceListEvent.LoadDevices);
		this.devices = stateFlow;
		this.devicesView = stateFlow;
		this.state = stateFlow;
	}
}
