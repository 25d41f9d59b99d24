package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.target.ViewTarget;

import java.util.concurrent.Executor;

/**
 * Glide's RequestBuilder under its shrunk name, with the shrunk members the callers use handed on
 * to the real RequestBuilder and BaseRequestOptions methods. GlideRequests makes every request
 * as a glide.GlideRequest, which extends this.
 */
public class m_2<T> extends RequestBuilder<T> {
    protected m_2(Glide glide, RequestManager requestManager, Class<T> transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    public m_2<T> Q(Object model) { return (m_2<T>) load(model); }
    public m_2<T> O(Object model) { return (m_2<T>) load(model); }
    public m_2<T> G_2(BaseRequestOptions<?> options) { return (m_2<T>) apply(options); }
    public m_2<T> S(BaseRequestOptions<?> options) { return (m_2<T>) apply(options); }
    public m_2<T> U() { return (m_2<T>) centerCrop(); }
    public m_2<T> V() { return (m_2<T>) centerInside(); }
    public m_2<T> W() { return (m_2<T>) circleCrop(); }
    public m_2<T> Y(int resourceId) { return (m_2<T>) error(resourceId); }
    public m_2<T> a0(int width, int height) { return (m_2<T>) override(width, height); }
    public m_2<T> b0(int resourceId) { return (m_2<T>) placeholder(resourceId); }
    public m_2<T> c0() { return (m_2<T>) dontAnimate(); }
    public m_2<T> o(int resourceId) { return (m_2<T>) placeholder(resourceId); }
    public m_2<T> q(int resourceId) { return (m_2<T>) placeholder(resourceId); }
    public m_2<T> x(Transformation<Bitmap> transformation) { return (m_2<T>) transform(transformation); }
    public ViewTarget<ImageView, T> J(ImageView view) { return into(view); }

    // The real options the callers chain further on, narrowed as the generated request narrows them.
    @Override public m_2<T> override(int width, int height) { return (m_2<T>) super.override(width, height); }
    @Override public m_2<T> placeholder(int resourceId) { return (m_2<T>) super.placeholder(resourceId); }
    @Override public m_2<T> error(int resourceId) { return (m_2<T>) super.error(resourceId); }
    @Override public m_2<T> centerCrop() { return (m_2<T>) super.centerCrop(); }
    @Override public m_2<T> circleCrop() { return (m_2<T>) super.circleCrop(); }
    @Override public m_2<T> fitCenter() { return (m_2<T>) super.fitCenter(); }
    @Override public m_2<T> dontAnimate() { return (m_2<T>) super.dontAnimate(); }
    @Override public m_2<T> transform(Transformation<Bitmap> transformation) { return (m_2<T>) super.transform(transformation); }

    /** into(target, listener, options, executor); the callers pass this builder as the options. */
    public <Y extends Target<T>> Y K(Y target, RequestListener<T> listener, BaseRequestOptions<?> options, Executor executor) {
        return into(target, listener, executor);
    }

    /** listener(l) for the shrunk listener: b on failure, e with the resource when it is ready. */
    public m_2<T> M(si.f_2 listener) {
        return (m_2<T>) listener(new RequestListener<T>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<T> target, boolean isFirstResource) {
                listener.b(e);
                return false;
            }

            @Override
            public boolean onResourceReady(T resource, Object model, Target<T> target, DataSource dataSource, boolean isFirstResource) {
                listener.e(resource);
                return false;
            }
        });
    }
}
