/*
 * Handles the end of a block-configuration fetch. A result is saved as JSON in preferences, cached
 * in BlockHandler and applied to the activity. A failed task or a null result instead applies the
 * stored configuration.
 */
package androidx.appcompat.widget;

import android.app.Activity;

import com.bellador.app.MainApplication;
import com.bellador.app.model.api.response.block.BlockResponse;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import app.blocking.BlockHandler;
import app.prefs.AppPreferences;
import com.google.gson.Gson;

/**
 * Completion of a block-configuration fetch (kind 1): a fetched configuration is stored as
 * block_v9.json, cached and applied to the activity; a failed fetch applies the stored one.
 */
public final class a_2 implements OnCompleteListener<BlockResponse> {
    public final int kind;
    public final Object target;
    public final Object extra;

    public a_2(int kind, Object target, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public void onComplete(Task<BlockResponse> task) {
        Activity activity = (Activity) target;
        // extra must be a non-null Boolean, because it is unboxed here.
        boolean skipAccessibility = (Boolean) extra;
        // A task that succeeded but returned a null result takes the same stored-configuration
        // path as a failed one.
        BlockResponse config = task.isSuccessful() ? task.getResult() : null;
        if (config == null) {
            BlockHandler.applyStoredBlock(activity, skipAccessibility);
            return;
        }
        // The configuration is serialised with Gson and saved under the key "block_v9.json" before
        // it is cached and applied.
        AppPreferences.putString(MainApplication.appContext, "block_v9.json", new Gson().toJson(config));
        BlockHandler.cachedBlockResponse = config;
        BlockHandler.applyBlock(activity, config, skipAccessibility);
    }
}
