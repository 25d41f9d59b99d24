package app.tasks;

import android.os.RemoteException;

/** A call to the session, made once the controller has given it a sequence number. */
public interface ResultDispatcher {
    void dispatchResult(SessionConnection session, int sequence) throws RemoteException;
}
