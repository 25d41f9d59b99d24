package com.bumptech.glide;

import android.content.Context;
import android.view.View;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.manager.RequestManagerRetriever;

/**
 * Glide's entry points under their shrunk names, handed on to the real Glide: f(context) and
 * g(view) = Glide.with, c(context) = the request-manager retriever, b(context).b = the bitmap pool.
 */
public final class c_2 {
    public final BitmapPool b;

    private c_2(BitmapPool bitmapPool) {
        this.b = bitmapPool;
    }

    public static RequestManager f(Context context) {
        return Glide.with(context);
    }

    public static RequestManager g(View view) {
        return Glide.with(view);
    }

    public static RequestManagerRetriever c(Context context) {
        return Glide.get(context).getRequestManagerRetriever();
    }

    public static c_2 b(Context context) {
        return new c_2(Glide.get(context).getBitmapPool());
    }
}
