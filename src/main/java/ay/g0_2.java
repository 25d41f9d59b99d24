package ay;

import okhttp3.OkHttpClient;

/** okhttp3.OkHttpClient under its minified name, built from the app's f0_2 builder. */
public final class g0_2 extends OkHttpClient {
    public g0_2(f0_2 builder) {
        super(builder.toBuilder());
    }
}
