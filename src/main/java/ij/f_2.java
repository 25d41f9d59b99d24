package ij;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import java.util.concurrent.ExecutionException;

/**
 * R8 merged kotlin.ResultKt with Guava's Futures under this name: U = throwOnFailure, n = createFailure,
 * D = Futures.immediateFuture, w = Futures.getDone.
 */
public final class f_2 {
    private f_2() {
    }

    public static void U(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }

    public static Object n(Throwable exception) {
        return kotlin.ResultKt.createFailure(exception);
    }

    public static <V> ListenableFuture<V> D(V value) {
        return Futures.immediateFuture(value);
    }

    public static <V> V w(java.util.concurrent.Future<V> future) throws ExecutionException {
        return Futures.getDone(future);
    }
}
