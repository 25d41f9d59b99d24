/*
 * Pre-draw listener whose behaviour depends on which constructor built it, and in both modes it
 * detaches itself from the view tree observer once it has acted. The four Object fields hold
 * different types per mode, so each branch casts them back to what its constructor stored. Mode 0
 * turns a snapshot of a text view into a blurred image through Glide and then sets a review title;
 * mode 1 hands two tasks to a handler on the main looper exactly once.
 */
package ui.reviews;

import com.bumptech.glide.Glide;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import app.dispatch4.ActionRunnable;

import com.bellador.app.ui.custom_view.bellador.common.HelveticaTextView;

import glide.GlideRequest;
import glide.GlideRequests;

import transformations.BlurTransformation;

import java.util.concurrent.atomic.AtomicReference;

import kotlin.jvm.internal.Intrinsics;

public final class ImageBlurPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    /**
     * Mode 0 stores the target ImageView here; mode 1 stores a Handler bound to the main looper.
     */
    public final Object handler;
    /**
     * Mode 0 stores the text view to snapshot; mode 1 stores an AtomicReference to the watched
     * view, cleared on the first pre-draw.
     */
    public final Object viewRef;
    /**
     * Mode 0 stores the ReviewViewHolder whose title gets set; mode 1 stores the task posted to
     * the back of the queue.
     */
    public final Object firstRunnable;
    /**
     * Mode 0 stores the title string; mode 1 stores the task posted to the front of the queue.
     */
    public final Object secondRunnable;
    // Mode 0 draws a snapshot of the text view into the image view; mode 1 posts the two tasks once
    public final int mode;

    @Override // android.view.ViewTreeObserver.OnPreDrawListener
    public boolean onPreDraw() {
        switch (this.mode) {
            case 0:
                GlideRequests with = (GlideRequests) Glide.with(((ImageView) this.handler).getContext());
                View view = (View) this.viewRef;
                Intrinsics.checkNotNullParameter(view, "view");
                Bitmap bmp = null;
                // A view that has not been laid out yet has a zero width or height, so no bitmap
                // is made and null is loaded instead; Bitmap.createBitmap throws on a dimension of
                // zero.
                if (view.getWidth() > 0 && view.getHeight() > 0) {
                    bmp = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
                    Intrinsics.checkNotNullExpressionValue(bmp, "createBitmap(view.width,\u2026 Bitmap.Config.ARGB_8888)");
                    // Renders the view's current content into the bitmap, so a 300x80 view yields
                    // a 300x80 ARGB_8888 snapshot.
                    view.draw(new Canvas(bmp));
                }
                ((GlideRequest) with.asDrawable().load(bmp)).transform(new BlurTransformation()).into((ImageView) this.handler);
                // Removing itself here keeps the snapshot and load from repeating on later frames.
                view.getViewTreeObserver().removeOnPreDrawListener(this);
                com.bumptech.glide.g_2.c0(view);
                ((HelveticaTextView) ((ReviewViewHolder) this.firstRunnable).binding.titleView).setText((String) this.secondRunnable);
                // Returning false cancels the current drawing pass.
                return false;
            default:
                AtomicReference atomicReference = (AtomicReference) this.viewRef;
                // getAndSet(null) lets only the first callback through; any later pre-draw sees
                // null and returns true without posting again.
                View view2 = (View) atomicReference.getAndSet(null);
                if (view2 != null) {
                    // After detaching, the first task goes to the back of the main queue and the
                    // second to the front, so the second runs before the first.
                    view2.getViewTreeObserver().removeOnPreDrawListener(this);
                    ((Handler) this.handler).post((Runnable) this.firstRunnable);
                    ((Handler) this.handler).postAtFrontOfQueue((Runnable) this.secondRunnable);
                    // Mode 1 never cancels drawing; the frame goes ahead whether or not the tasks
                    // were posted.
                    return true;
                }
                return true;
        }
    }

    public ImageBlurPreDrawListener(ImageView b, HelveticaTextView t, ReviewViewHolder rh, String s) {
        this.mode = 0;
        this.handler = b;
        this.viewRef = t;
        this.firstRunnable = rh;
        this.secondRunnable = s;
    }

    public ImageBlurPreDrawListener(View view, ActionRunnable unlockTask, ActionRunnable onCompleteAction) {
        this.mode = 1;
        this.handler = new Handler(Looper.getMainLooper());
        this.viewRef = new AtomicReference(view);
        this.firstRunnable = unlockTask;
        this.secondRunnable = onCompleteAction;
    }
}
