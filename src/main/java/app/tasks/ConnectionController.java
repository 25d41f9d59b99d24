/*
 * Holds the state of one controller's link to its session. Fields set once at construction sit
 * beside public fields that connection code fills in later. The link counts as connected only
 * while remoteBinder is set.
 */
package app.tasks;

import android.os.IBinder;

import app.ui.action.CallerInfo;

import java.util.ArrayList;
import java.util.List;

/** State of a controller's connection to its session. */
public class ConnectionController {
    public ClientBinder remoteBinder;
    public final ResultListener callback;
    public int sessionFlags;
    public int uid;
    public int pid;
    public CallerInfo bindingInfo;
    public Object sessionState;
    /**
     * Starts at version 0 and points at itself, so MediaUtils.isBetter takes any state with a
     * higher version as newer.
     */
    public PlaybackState playbackState = new PlaybackState(0);
    public final IBinder.DeathRecipient deathRecipient;
    public final ClientInfo clientInfo;
    public ClientInfo connectionInfo;
    public final List<Object> pendingCommands = new ArrayList<>();

    public ConnectionController(ClientInfo clientInfo, ResultListener callback) {
        this.clientInfo = clientInfo;
        this.callback = callback;
        // When the remote process dies, binderDied runs callback.release().
        this.deathRecipient = callback::release;
    }

    public static CallerInfo createBinding(int uid, int pid) {
        return new CallerInfo(uid, pid);
    }

    public boolean isConnected() {
        return this.remoteBinder != null;
    }
}
