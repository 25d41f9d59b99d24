package app.payment.viewmodel;

/** Common parent of the edit-profile view model's states (Idle, ToggleLoading, ProfileLoaded, CountryLoaded, ShowError, SubmitSuccess). */
public abstract class UiEvent {
}
