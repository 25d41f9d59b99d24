package ay;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/** okhttp3.Interceptor under its minified name: the app's interceptors take the chain as z_2 and give back q0_2. */
public interface a0_2 extends Interceptor {
    q0_2 intercept(z_2 chain);

    @Override
    default Response intercept(Interceptor.Chain chain) throws IOException {
        return intercept(new fy.f_2(chain)).response;
    }
}
