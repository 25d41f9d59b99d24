/*
 * Registers and unregisters receivers for broadcasts that stay inside this process, by passing
 * each call to LocalBroadcastManager.
 */
package broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

/** In-process broadcasts (ACTION_LIKE, ACTION_COMMENT, ACTION_REFRESH_UI), handed on to LocalBroadcastManager. */
public final class LocalBroadcasts {
    private final LocalBroadcastManager manager;

    private LocalBroadcasts(LocalBroadcastManager manager) {
        this.manager = manager;
    }

    /**
     * Each call makes a new wrapper, but LocalBroadcastManager.getInstance returns one manager per
     * process, so every wrapper reaches the same receivers.
     */
    public static LocalBroadcasts getInstance(Context context) {
        return new LocalBroadcasts(LocalBroadcastManager.getInstance(context));
    }

    public void register(BroadcastReceiver receiver, IntentFilter filter) {
        manager.registerReceiver(receiver, filter);
    }

    /**
     * LocalBroadcastManager drops the receiver from each filter it was registered with.
     */
    public void unregister(BroadcastReceiver receiver) {
        manager.unregisterReceiver(receiver);
    }
}
