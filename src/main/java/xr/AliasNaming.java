package xr;

import com.google.gson.Gson;

/** A plain Gson, under the name that the integrity and feature gates' files (BlockHandler, AudioBookFeatureGate,
 * DownloadWorker) call; their lines are left as they are. */
public final class AliasNaming {
    public static Gson gson() {
        return new Gson();
    }
}
