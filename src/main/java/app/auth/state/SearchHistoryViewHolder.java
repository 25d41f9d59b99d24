package app.auth.state;

/** The forgot-password screen's first state: nothing sent yet, nothing to show. */
public final class SearchHistoryViewHolder extends ResetPasswordEvent {
}
