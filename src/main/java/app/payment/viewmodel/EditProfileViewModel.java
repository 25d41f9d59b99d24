/*
 * Holds the edit-profile screen's shared data: the draft form, the country list, the image-pick
 * request code and a state flow that starts at Idle. state is the same object as mutableState, so
 * anything set through one is seen by collectors of the other.
 */
package app.payment.viewmodel;

import androidx.lifecycle.ViewModel;

import java.util.ArrayList;

import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class EditProfileViewModel extends ViewModel {
    public EditProfileForm draft;
    public final int mode;
    public ArrayList countries;
    public final MutableStateFlow mutableState;
    public final MutableStateFlow state;

    public EditProfileViewModel() {
        this.mode = 1;
        new ArrayList<>();
        this.countries = new ArrayList<>();
        this.mutableState = StateFlowKt.MutableStateFlow(Idle.INSTANCE);
        this.state = this.mutableState;
    }
}
