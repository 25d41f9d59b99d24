package app.modules;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.List;

/**
 * Stand-in for Play services' ModuleInstallClient (play-services-base 18.2+, not on the class
 * path): optional modules cannot be installed here, so every request fails as not connected.
 */
public final class ModuleInstallerClient {
    public static final Object API = new Object();

    public final Activity activity;

    public ModuleInstallerClient(Activity activity, Context context, Object api, Api.ApiOptions.NoOptions options,
                                 GoogleApi.Settings settings) {
        this.activity = activity;
    }

    public Task<Object> installModules(List<Object> apis) {
        return Tasks.forException(new ApiException(new Status(CommonStatusCodes.API_NOT_CONNECTED)));
    }
}
