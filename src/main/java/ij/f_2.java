package ij;

/**
 * kotlin.ResultKt under its shrunk name: U = throwOnFailure.
 */
public final class f_2 {
    private f_2() {
    }

    public static void U(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
