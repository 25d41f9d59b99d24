package futures;

import java.util.concurrent.CompletableFuture;

/** Completes the futures that API callbacks answer through. */
public final class FutureUtils {
    private FutureUtils() {
    }

    public static boolean complete(CompletableFuture future, Object value) {
        return future.complete(value);
    }

    public static boolean completeWithError(CompletableFuture future, Throwable error) {
        return future.completeExceptionally(error);
    }

    public static boolean completeExceptionally(CompletableFuture future, Throwable error) {
        return future.completeExceptionally(error);
    }
}
