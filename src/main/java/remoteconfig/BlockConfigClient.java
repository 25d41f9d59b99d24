/*
 * Fetches the block configuration once per call and returns a Task that a Retrofit callback
 * completes. One shared instance serves the whole process.
 */
package remoteconfig;

import android.content.Context;

import com.bellador.app.model.api.response.block.BlockResponse;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import app.network.ApiFactory;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** Fetches the server's block configuration (GET android_block_config_v1) as a Task. */
public final class BlockConfigClient {
    /**
     * Set on the first getInstance call and kept for the rest of the process.
     */
    private static BlockConfigClient instance;
    private final Context context;

    private BlockConfigClient(Context context) {
        // Keeps the application context, not whichever context the first caller passed.
        this.context = context.getApplicationContext();
    }

    /**
     * Synchronized, so two threads cannot each create an instance. Later calls ignore their
     * context argument.
     */
    public static synchronized BlockConfigClient getInstance(Context context) {
        if (instance == null) {
            instance = new BlockConfigClient(context);
        }
        return instance;
    }

    /** Succeeds with the configuration; fails on a network error or an unsuccessful or empty response. */
    public Task<BlockResponse> fetchBlockConfig() {
        TaskCompletionSource<BlockResponse> source = new TaskCompletionSource<>();
        ApiFactory.getApi(context).getBlockConfig().enqueue(new Callback<BlockResponse>() {
            @Override
            public void onResponse(Call<BlockResponse> call, Response<BlockResponse> response) {
                // A 2xx response with no body also fails. For example, a 204 gives "Block config
                // request failed: 204".
                if (response.isSuccessful() && response.body() != null) {
                    source.setResult(response.body());
                } else {
                    source.setException(new Exception("Block config request failed: " + response.code()));
                }
            }

            @Override
            public void onFailure(Call<BlockResponse> call, Throwable t) {
                // A Task failure must be an Exception, so other Throwables such as Errors are
                // wrapped.
                source.setException(t instanceof Exception ? (Exception) t : new Exception(t));
            }
        });
        // The Task is returned at once and completes only when the request finishes.
        return source.getTask();
    }
}
