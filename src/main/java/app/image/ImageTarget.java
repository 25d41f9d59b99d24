package app.image;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * A Glide target that hands a load's events to its subclass: onPrepareLoad(placeholder) when the
 * load starts, onBitmapLoaded(resource) when it is ready, onBitmapFailed(errorDrawable) when it
 * fails. The loaded resource is kept by the subclass only, so clearing the load needs nothing.
 */
public abstract class ImageTarget extends CustomTarget<Object> {
    public ImageTarget(int unused) {
    }

    public abstract void onBitmapLoaded(Object resource);

    public abstract void onBitmapFailed(Drawable errorDrawable);

    public abstract void onPrepareLoad(Drawable placeholder);

    @Override
    public void onLoadStarted(Drawable placeholder) {
        onPrepareLoad(placeholder);
    }

    @Override
    public void onResourceReady(Object resource, Transition<? super Object> transition) {
        onBitmapLoaded(resource);
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        onBitmapFailed(errorDrawable);
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
    }
}
