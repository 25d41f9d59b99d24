/*
 * Glide target that shows a loaded image and resizes its ImageView to the image's aspect ratio at
 * the view's current width, never going below minHeight. Bitmap and GIF drawables are handled, and
 * any other type is ignored. After setting the height, it passes the new height to the callback.
 */
package app.banner;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.gif.GifDrawable;
import kotlin.jvm.functions.Function1;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public final class ResizingImageTarget extends CustomTarget<Drawable> {
    public final ImageView imageView;
    public final int minHeight;
    public final Function1 callback;

    public ResizingImageTarget(ImageView imageView, int minHeight, Function1 callback) {
        super();
        this.imageView = imageView;
        this.minHeight = minHeight;
        this.callback = callback;
    }

    @Override
    public final void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
        Drawable drawable = resource;
        int imgWidth = 0;
        int imgHeight = 0;

        if (drawable instanceof BitmapDrawable) {
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            imgWidth = bitmap.getWidth();
            imgHeight = bitmap.getHeight();
        } else {
            if (!(drawable instanceof GifDrawable)) {
                // Other drawable types are neither shown nor measured.
                return;
            }
            GifDrawable animatable = (GifDrawable) drawable;
            imgWidth = animatable.getIntrinsicWidth();
            imgHeight = animatable.getIntrinsicHeight();
            // A GIF only animates once start() is called.
            animatable.start();
        }

        ImageView imageView = this.imageView;
        int newWidth = imageView.getWidth();
        imageView.setImageDrawable(drawable);

        // Height that keeps the image's aspect ratio at the view's current width
        int aspectHeight = (int) (((float) imgHeight / (float) imgWidth) * (float) newWidth);
        // For example, a 400x200 image in a 1080 px wide view gives 200 / 400 * 1080 = 540; with
        // minHeight 600 the result is 600.
        int adjustedHeight = Math.max(minHeight, aspectHeight);

        // A result of zero, such as a view not yet laid out (width 0) with minHeight 0, leaves the
        // layout unchanged and skips the callback, though the drawable is still set.
        if (adjustedHeight > 0) {
            ViewGroup.LayoutParams params = imageView.getLayoutParams();
            params.height = adjustedHeight;
            imageView.setLayoutParams(params);
            callback.invoke(Integer.valueOf(adjustedHeight));
        }
    }

    @Override
    public final void onLoadCleared(Drawable placeholder) {
    }
}
