package app.tasks;

import android.os.Bundle;
import android.os.RemoteException;

/** Sends results back over a session connection. */
public interface SessionConnection {
    void sendResult(Object stub, int sequence, Bundle result) throws RemoteException;

    /** Sets the media item (as a bundle) to play, from a start position in milliseconds. */
    void setMediaItemWithStartPosition(Object stub, int sequence, Bundle mediaItem, long startPositionMs) throws RemoteException;
}
