package ij;

/**
 * kotlin.ResultKt under its shrunk name: U = throwOnFailure, n = createFailure.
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
}
