package app.tasks;

import android.os.Bundle;
import android.os.RemoteException;

/** Sends results back over a session connection. */
public interface SessionConnection {
    void sendResult(Object stub, int sequence, Bundle result) throws RemoteException;
}
