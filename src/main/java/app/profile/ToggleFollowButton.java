package app.profile;

/** Profile screen state: enables (or disables) the follow button again once a follow request is answered. */
public final class ToggleFollowButton {
    public final boolean isEnabled;

    public ToggleFollowButton(boolean isEnabled) {
        this.isEnabled = isEnabled;
    }
}
