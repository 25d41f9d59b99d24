/*
 * Looks up Throwable's public addSuppressed(Throwable) method by reflection once, during class
 * initialization, and exposes it in the addSuppressed field. The scan matches methods by name and
 * then requires exactly one parameter of type Throwable. If no method matches, the field stays
 * null.
 */
package throwables;

import java.lang.reflect.Method;

import kotlin.jvm.internal.Intrinsics;

public abstract class SuppressedReflection {
    /**
     * Null when the scan found no matching method, so it is worth checking before invoke.
     */
    public static final Method addSuppressed;

    static {
        Method addSuppressedLocal = null;
        Method[] throwableMethods = Throwable.class.getMethods();
        Intrinsics.checkNotNullExpressionValue(throwableMethods, "throwableMethods");
        int length = throwableMethods.length;
        int i = 0;
        while (true) {
            if (i >= length) {
                break;
            }
            Method method = throwableMethods[i];
            if (Intrinsics.areEqual(method.getName(), "addSuppressed")) {
                Class<?>[] parameterTypes = method.getParameterTypes();
                Intrinsics.checkNotNullExpressionValue(parameterTypes, "it.parameterTypes");
                // An overload with a different parameter count or type falls through to the next
                // method; the break keeps the first match.
                if (Intrinsics.areEqual((parameterTypes.length == 1 ? parameterTypes[0] : null), Throwable.class)) {
                    addSuppressedLocal = method;
                    break;
                }
            }
            i++;
        }
        // The final field is assigned once, from the local set by the loop.
        addSuppressed = addSuppressedLocal;
        // getSuppressed is searched for but the result is not kept
        int length2 = throwableMethods.length;
        int i2 = 0;
        while (true) {
            if (i2 >= length2) {
                break;
            } else if (Intrinsics.areEqual(throwableMethods[i2].getName(), "getSuppressed")) {
                break;
            } else {
                i2++;
            }
        }

    }

}
