package compat;

import android.content.Context;

import app.gesture.FontCache;

/**
 * A step the start posts with the application context. Kind 3 loads the reader's default typeface
 * into the font cache once onCreate has returned, so the first screen finds it there.
 */
public final class ContextRunnable implements Runnable {
    public final Context context;
    public final int kind;

    public ContextRunnable(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind != 3) {
            throw new IllegalStateException("No step for kind " + kind);
        }
        FontCache.getInstance().getDefaultTypeface(context);
    }
}
