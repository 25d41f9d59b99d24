/*
 * Applies pinch scaling to a ZoomableImageView. It keeps fitScale between baseScale and 5, scales
 * the image matrix around the gesture focus and enables panning once the image is zoomed past its
 * base.
 */
package app.ui.listeners2;

import android.graphics.Matrix;
import android.view.ScaleGestureDetector;
import android.view.ViewParent;

import com.bellador.app.ui.fragments.book_details.presentation.custom_views.ZoomableImageView;
import kotlin.jvm.internal.Intrinsics;


public final class ZoomScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
    public final ZoomableImageView zoomView;

    public ZoomScaleListener(ZoomableImageView view) {
        super();
        this.zoomView=view;
    }
    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        Intrinsics.checkNotNullParameter(detector, "detector");
        float previousScale = this.zoomView.fitScale;
        // For example, fitScale 4 and a factor of 1.5 give 6, which is capped to 5, so the matrix
        // is post-scaled by 5 / 4 = 1.25. At baseScale, a shrinking gesture gives a ratio of 1 and
        // no change.
        this.zoomView.fitScale = Math.max(this.zoomView.baseScale, Math.min(
                detector.getScaleFactor() * this.zoomView.fitScale, 5.0F));
        Matrix matrix = this.zoomView.imageMatrix;
        float newScale = this.zoomView.fitScale;
        matrix.postScale(
                newScale / previousScale, newScale / previousScale, detector.getFocusX(), detector.getFocusY());
        // Translation is clamped before the matrix is set on the view, so the clamped matrix is
        // the one that gets drawn.
        this.zoomView.clampTranslation();
        this.zoomView
                .setImageMatrix( this.zoomView.imageMatrix);
        this.zoomView.panEnabled = this.zoomView.fitScale > this.zoomView.baseScale;
        if (this.zoomView.panEnabled) {
            ViewParent parent = this.zoomView
                    .getParent();
            // The parent is asked not to intercept touches, so a drag pans the image instead of
            // being taken by the container.
            if (parent != null) {
                parent.requestDisallowInterceptTouchEvent(true);
            }
        }

        return true;
    }
}
