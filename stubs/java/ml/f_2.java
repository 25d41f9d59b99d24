// Stand-in for a Google Play services result callback binder under its minified name (the SDK module
// is not served): it carries the task source that a service answer completes.
package ml;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

import com.google.android.gms.tasks.TaskCompletionSource;

public class f_2 extends Binder implements IInterface {
    public final TaskCompletionSource source;
    public final int kind;

    public f_2(TaskCompletionSource source, int kind) {
        this.source = source;
        this.kind = kind;
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
