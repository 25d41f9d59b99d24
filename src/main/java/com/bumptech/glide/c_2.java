package com.bumptech.glide;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import glide.GlideRequests;

/**
 * Glide's entry points under their shrunk names, handed on to the real Glide: f(context) and
 * g(view) = Glide.with, c(context) = the request-manager retriever, b(context).b = the bitmap pool.
 * The app module (GeneratedAppGlideModuleImpl) makes every request manager a GlideRequests.
 */
public final class c_2 {
    public final BitmapPool b;

    private c_2(BitmapPool bitmapPool) {
        this.b = bitmapPool;
    }

    public static GlideRequests f(Context context) {
        return (GlideRequests) Glide.with(context);
    }

    public static GlideRequests g(View view) {
        return (GlideRequests) Glide.with(view);
    }

    public static Retriever c(Context context) {
        return new Retriever();
    }

    public static c_2 b(Context context) {
        return new c_2(Glide.get(context).getBitmapPool());
    }

    /** The retriever's get(context / fragment / activity) under f / g / h. */
    public static final class Retriever {
        public GlideRequests f(Context context) {
            return (GlideRequests) Glide.with(context);
        }

        public GlideRequests g(Fragment fragment) {
            return (GlideRequests) Glide.with(fragment);
        }

        public GlideRequests h(FragmentActivity activity) {
            return (GlideRequests) Glide.with(activity);
        }
    }
}
