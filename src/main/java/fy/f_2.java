package fy;

import java.io.IOException;

import ay.l0_2;
import ay.q0_2;
import ay.z_2;

import okhttp3.Interceptor;

/** okhttp's RealInterceptorChain under its minified name: f = the request, a(request) = proceed. */
public final class f_2 implements z_2 {
    public final Interceptor.Chain chain;
    public final l0_2 f;

    public f_2(Interceptor.Chain chain) {
        this.chain = chain;
        this.f = new l0_2(chain.request());
    }

    /** Proceeds as okhttp's proceed does; an IOException passes on undeclared, as from the Kotlin original. */
    public q0_2 a(l0_2 request) {
        try {
            return new q0_2(chain.proceed(request.request));
        } catch (IOException e) {
            throw f_2.<RuntimeException>sneakyThrow(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }
}
