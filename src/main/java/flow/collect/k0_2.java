package flow.collect;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.StateFlowKt;

/** kotlinx.coroutines.flow's StateFlowKt/SharedFlowKt under the name R8 gave them: b = MutableStateFlow, a = MutableSharedFlow. */
public final class k0_2 {
    private k0_2() {
    }

    public static MutableStateFlow b(Object value) {
        return StateFlowKt.MutableStateFlow(value);
    }

    /** mask as in MutableSharedFlow's $default form: bit 1 replay, bit 2 extraBufferCapacity, bit 4 onBufferOverflow. */
    public static MutableSharedFlow a(int replay, int extraBufferCapacity, int mask) {
        return SharedFlowKt.MutableSharedFlow((mask & 1) != 0 ? 0 : replay, (mask & 2) != 0 ? 0 : extraBufferCapacity,
                BufferOverflow.SUSPEND);
    }
}
