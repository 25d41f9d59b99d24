/*
 * Holds one value, created by GsonProvider.INSTANCE on first access through Kotlin lazy.
 */
package app.text2;


import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class LazyHolder {
    public static final Lazy lazyCollection = LazyKt.lazy(GsonProvider.INSTANCE);
}
