package sw;

import kotlin.Result;

/** kotlin.Result's exceptionOrNull under the name R8 gave it: a(result) is the failure's exception, else null. */
public final class i_2 {
    private i_2() {
    }

    public static Throwable a(Object result) {
        return result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
    }
}
