/*
 * Consumer that throws IllegalArgumentException for a null element; buildRequest applies it to
 * each details entry.
 */
package app.billing5;

import java.util.function.Consumer;

public final class NullParamsChecker implements Consumer {
    @Override
    public final void accept(Object obj) {
        if (((ProductDetailsParams) obj) == null)
            throw new IllegalArgumentException("ProductDetailsParams cannot be null.");
    }
}
