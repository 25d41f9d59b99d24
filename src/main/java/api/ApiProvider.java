package api;

import android.content.Context;

import app.network.ApiFactory;
import app.network.ApiService;

/** The app's API under the name the profile list screens use: hands on to ApiFactory's default client. */
public final class ApiProvider {
    private ApiProvider() {
    }

    public static ApiService get(Context context) {
        return ApiFactory.getDefaultApi(context);
    }
}
