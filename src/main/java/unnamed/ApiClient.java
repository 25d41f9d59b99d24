package unnamed;

import android.content.Context;

import app.network.ApiFactory;
import app.network.ApiService;

/** The app's API service under the name these screens use; hands on to ApiFactory's default service. */
public final class ApiClient {
    private ApiClient() {
    }

    public static ApiService get(Context context) {
        return ApiFactory.getDefaultApi(context);
    }

    public static ApiService getService(Context context) {
        return ApiFactory.getDefaultApi(context);
    }
}
