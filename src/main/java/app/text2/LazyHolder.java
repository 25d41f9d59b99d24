package app.text2;

import app.adjust.AdjustManager;

import kotlin.Lazy;

public abstract class LazyHolder {
    /**
     * kotlin Lazy over GsonProvider.INSTANCE; the value is produced on first access.
     */
    public static final Lazy lazyCollection = AdjustManager.lazy(GsonProvider.INSTANCE);
}
