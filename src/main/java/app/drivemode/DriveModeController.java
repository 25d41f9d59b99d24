/*
 * Keeps drive-mode layout state in a MutableStateFlow that starts at DefaultState.defaultInstance.
 * emitState passes the owner's lifecycle scope and an OutputCollector built from this controller
 * and the new LayoutConfig to f_2.h. The public owner must be assigned before emitState has any
 * effect.
 */
package app.drivemode;

import android.content.Context;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import kotlinx.coroutines.flow.StateFlowKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.MutableStateFlow;


import xw.f_2;

public final class DriveModeController {
    public LifecycleOwner owner;
    public final Context context;
    public final MutableStateFlow exposedState;
    public final MutableStateFlow stateFlow;

    public DriveModeController(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;

        MutableStateFlow create = StateFlowKt.MutableStateFlow(DefaultState.defaultInstance);
        this.stateFlow = create;
        // Both fields refer to one flow object, so a value set through either is seen through the
        // other.
        this.exposedState = create;
    }

    public final void emitState(LayoutConfig newState) {
        // The constructor never sets owner; while it is null, emitState drops the new state
        // without error.
        LifecycleOwner lifecycleOwner = this.owner;
        if (lifecycleOwner != null) {
            LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(lifecycleOwner);
            if (lifecycleScope != null) {
                f_2.h(lifecycleScope, null, 0, new OutputCollector(this, newState, null), 3);
            }
        }
    }
}
