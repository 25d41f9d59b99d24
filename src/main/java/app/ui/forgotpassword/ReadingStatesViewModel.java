package app.ui.forgotpassword;

import androidx.lifecycle.ViewModel;

import flow.collect.k0_2;
import flow.collect.o0_2;

import app.auth.state.SearchHistoryViewHolder;

/**
 * state and _state refer to the same flow object, which starts from a new SearchHistoryViewHolder.
 */
public final class ReadingStatesViewModel extends ViewModel {
    public final o0_2 _state = k0_2.b(new SearchHistoryViewHolder());
    public final o0_2 state = _state;
}
