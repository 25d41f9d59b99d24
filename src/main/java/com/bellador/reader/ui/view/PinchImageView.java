package com.bellador.reader.ui.view;

import android.animation.Animator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import app.reader.text2.FlingAnimator;

/**
 * An image that can be zoomed and panned (a book image opened from the reader). baseMatrix fits the
 * image into the view; transformMatrix holds the user's zoom and pan on top of it. state 0 is at
 * rest; the gesture listener starts the double-tap animator and the fling animator.
 */
public class PinchImageView extends AppCompatImageView {
    public int state;
    public Animator animator;
    public FlingAnimator flingAnimator;
    public final Matrix baseMatrix = new Matrix();
    public final Matrix transformMatrix = new Matrix();
    public View.OnClickListener clickListener;
    public View.OnLongClickListener longClickListener;
    private final Matrix drawMatrix = new Matrix();

    public PinchImageView(Context context) {
        this(context, null);
    }

    public PinchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
    }

    /** A drawable with a size is shown in a laid-out view. */
    public boolean isReady() {
        Drawable drawable = getDrawable();
        return drawable != null && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0
                && getWidth() > 0 && getHeight() > 0;
    }

    public void cancelAnimation() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        if (flingAnimator != null) {
            flingAnimator.cancel();
            flingAnimator = null;
        }
    }

    /** The matrix the image is drawn with: the fit, then the user's zoom and pan. */
    public Matrix getCurrentMatrix(Matrix out) {
        out.set(baseMatrix);
        out.postConcat(transformMatrix);
        return out;
    }

    public float getMaxScale() {
        return 4.0f;
    }

    /** transformMatrix changed: the image is drawn with it from the next frame. */
    public void notifyMatrixChanged() {
        setImageMatrix(getCurrentMatrix(drawMatrix));
    }

    /**
     * Moves the zoomed image by (dx, dy), no further than its edges allow. Returns whether it moved,
     * so a fling stops at an edge.
     */
    public boolean scrollImageBy(float dx, float dy) {
        if (!isReady()) {
            return false;
        }
        RectF bounds = new RectF(0, 0, getDrawable().getIntrinsicWidth(), getDrawable().getIntrinsicHeight());
        getCurrentMatrix(drawMatrix).mapRect(bounds);
        float width = getWidth();
        float height = getHeight();
        dx = bounds.width() <= width ? 0 : Math.max(width - bounds.right, Math.min(-bounds.left, dx));
        dy = bounds.height() <= height ? 0 : Math.max(height - bounds.bottom, Math.min(-bounds.top, dy));
        if (dx == 0 && dy == 0) {
            return false;
        }
        transformMatrix.postTranslate(dx, dy);
        notifyMatrixChanged();
        invalidate();
        return true;
    }

    /** The base matrix fits the image into the view, centred. */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        Drawable drawable = getDrawable();
        if (drawable != null && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0) {
            baseMatrix.setRectToRect(new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()),
                    new RectF(0, 0, w, h), Matrix.ScaleToFit.CENTER);
        }
        notifyMatrixChanged();
    }

    /** A drawable set after layout is fitted into the view the same way. */
    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        if (isReady()) {
            baseMatrix.setRectToRect(new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()),
                    new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
            notifyMatrixChanged();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        setImageMatrix(getCurrentMatrix(drawMatrix));
        super.onDraw(canvas);
    }
}
