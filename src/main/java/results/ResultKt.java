package results;

/** kotlin.Result's exceptionOrNull under the name these files use: the failure's exception, else null. */
public final class ResultKt {
    private ResultKt() {
    }

    public static Throwable exceptionOrNull(Object result) {
        return sw.i_2.a(result);
    }
}
