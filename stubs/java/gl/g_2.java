// Stand-in for Google Play services' compat messenger proxy under its minified name (the SDK
// module is not served): it wraps the binder it was made from.
package gl;

import android.os.IBinder;

public final class g_2 {
    public final IBinder binder;

    public g_2(IBinder binder) {
        this.binder = binder;
    }
}
