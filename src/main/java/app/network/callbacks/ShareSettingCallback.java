package app.network.callbacks;

import app.errors.ErrorReporter;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Answer of a share-on-behalf setting sent from the social connections screen: network 0 is the
 * primary connection, 1 the secondary. The row already shows the new value, so a success needs
 * nothing more; a failure is logged.
 */
public final class ShareSettingCallback implements Callback<String> {
    public final int network;

    public ShareSettingCallback(int network) {
        this.network = network;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        if (!response.isSuccessful()) {
            ErrorReporter.logException(new Exception("Share setting for network " + network + " failed with HTTP " + response.code()));
        }
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        ErrorReporter.logException(t);
    }
}
