package app.profile2;

import androidx.lifecycle.ViewModel;

import app.callback.DispatchingCallback;
import app.model2.EmailSignupModel;

import app.auth.state.OnEmailChanged;
import app.auth.state.OnErrorCode;
import app.auth.state.SetLoading;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class SearchViewModel extends ViewModel {
    public EmailSignupModel uiState = new EmailSignupModel(null, 2, null, null, null, null, null);
    public String query = "";
    /** The phone's country code picked in the sign-up form ("+20"); setQuery keeps it equal to query. */
    public String countryCode = "";
    public final MutableStateFlow mutableState = StateFlowKt.MutableStateFlow(new SetLoading(false));
    /**
     * state is the same object as mutableState, not a separate one.
     */
    public final MutableStateFlow state = mutableState;
    public final DispatchingCallback callback = new DispatchingCallback(this, 1);
    public final Lazy lazyHolder = LazyKt.lazy(SelectorOptionsProvider.genderOptions);

    /**
     * The field is stored first. Then an OnEmailChanged carrying the same text is passed to
     * mutableState, so both hold one value.
     */
    public final void setQuery(String query) {
        this.query = query;
        this.countryCode = query;
        mutableState.setValue(new OnEmailChanged(query));
    }

    public int page;
    public int pageCount = 3;
    /** The gender id last picked in the sign-up gender dialog. */
    public int selectedGenderId;

    /**
     * Moves the sign-up pager one step on: the step index rises and the new index is published on
     * mutableState, as a submitted step does.
     */
    public final void nextStep() {
        page += 1;
        mutableState.setValue(new OnErrorCode(page));
    }
}
