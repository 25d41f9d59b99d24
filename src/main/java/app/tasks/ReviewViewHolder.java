package app.tasks;

import android.os.Bundle;

/** The result of a connection: the session's binder, flags, ids, versions and state. */
public final class ReviewViewHolder {
    public ClientBinder binder;
    public int sessionFlags;
    public int uid;
    public int pid;
    public int stateFlags;
    public PlaybackState playbackState;
    public int controllerVersion;
    public int controllerInterfaceVersion;
    public Bundle connectionHints;
}
