package app.profile;

/** Profile screen state: whether the viewer now follows the shown profile (set before the follow request is sent). */
public final class ToggleFollowStatus {
    public boolean following;
}
