// Stand-in for a Google Play services service proxy under its minified name (the SDK module is not
// served): a() obtains a request parcel, c(code, parcel) sends it one way.
package ml;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.base.zaa;

public class e_2 extends zaa {
    public e_2(IBinder remote, String descriptor) {
        super(remote, descriptor);
    }

    public Parcel a() {
        return zaa();
    }

    public void c(int code, Parcel parcel) throws RemoteException {
        zac(code, parcel);
    }
}
