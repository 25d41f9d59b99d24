/*
 * Wraps a remote IBinder and its interface descriptor so subclasses can send transactions through
 * it. asBinder hands back the wrapped binder, and transactAndRecycle sends one parcel without
 * waiting for a reply, then releases that parcel.
 */
package app.core;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class BinderProxy implements IInterface {
    public final IBinder binder;
    public final String descriptor;

    public BinderProxy(IBinder binder, String descriptor) {
        this.binder = binder;
        this.descriptor = descriptor;
    }

    // One-way transaction; the parcel is always recycled afterwards.
    public final void transactAndRecycle(int code, Parcel parcel) throws RemoteException {
        try {
            this.binder.transact(code, parcel, null, 1);
        } finally {
            parcel.recycle();
        }
    }

    @Override // android.os.IInterface
    public final IBinder asBinder() {
        return this.binder;
    }
}
