package w6;

import android.content.Context;

import androidx.work.WorkManager;

/** work-runtime's WorkManagerImpl under its minified name: D0(context) = getInstance, z0(tag) = cancelAllWorkByTag. */
public final class h0_2 {
    public final WorkManager workManager;

    private h0_2(WorkManager workManager) {
        this.workManager = workManager;
    }

    public static h0_2 D0(Context context) {
        return new h0_2(WorkManager.getInstance(context));
    }

    public void z0(String tag) {
        workManager.cancelAllWorkByTag(tag);
    }
}
