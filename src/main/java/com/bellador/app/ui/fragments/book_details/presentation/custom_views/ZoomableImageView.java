/*
 * Draws a drawable through a single Matrix that is fitted and centred on layout and, while
 * panEnabled is true, dragged by touch. Each touch event first goes to a ScaleGestureDetector and
 * a GestureDetector whose listeners are built with this view. When panning, onTouchEvent then
 * moves imageMatrix by the finger's movement, clamps it with clampTranslation and applies it.
 * While dragging it stops the parent from intercepting touches, and hands control back on release,
 * on cancel, or on a new press when panning is off.
 */
package com.bellador.app.ui.fragments.book_details.presentation.custom_views;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.ViewParent;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

import app.ui.listeners2.ZoomScaleListener;
import app.ui.listeners2.GestureListener;

public final class ZoomableImageView extends AppCompatImageView {
    public float baseScale;
    public final Matrix imageMatrix;
    public final PointF lastTouchPoint;
    public final GestureDetector gestureDetector;
    public float fitScale;
    public boolean panEnabled;
    public final ScaleGestureDetector scaleDetector;

    public ZoomableImageView(Context context) {
        this(context, (AttributeSet) null, 6, 0);
    }

    public ZoomableImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 4, 0);
    }

    /**
     * Bit 2 of i decides whether attrs is dropped: the one-argument constructor passes 6, and 6 &
     * 2 = 2 gives null; the two-argument one passes 4, and 4 & 2 = 0 keeps attrs. Both paths use
     * defStyleAttr 0.
     */
    public ZoomableImageView(Context context, AttributeSet attrs, int i, int unused) {
        this(context, (i & 2) != 0 ? null : attrs, 0);
    }

    public ZoomableImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.imageMatrix = new Matrix();
        this.fitScale = 1.0f;
        this.baseScale = 1.0f;
        this.lastTouchPoint = new PointF();
        // Setting scale type MATRIX is what lets setImageMatrix control drawing; with another
        // scale type the matrix is ignored.
        setScaleType(ImageView.ScaleType.MATRIX);
        setImageMatrix(this.imageMatrix);
        this.scaleDetector = new ScaleGestureDetector(context, new ZoomScaleListener(this));
        this.gestureDetector = new GestureDetector(context, new GestureListener(this, 0));
    }

    public final void fitImageToView() {
        Drawable drawable = getDrawable();
        if (drawable != null) {
            float viewWidth = (float) getWidth();
            float viewHeight = (float) getHeight();
            float imgWidth = (float) drawable.getIntrinsicWidth();
            float imgHeight = (float) drawable.getIntrinsicHeight();
            // Nothing happens until both the view and the drawable have non-zero sizes, so a call
            // before the first layout leaves the matrix untouched.
            if (viewWidth != 0.0f) {
                if (viewHeight != 0.0f && imgWidth != 0.0f && imgHeight != 0.0f) {
                    Matrix matrix = this.imageMatrix;
                    matrix.reset();
                    // The smaller ratio fits the whole image inside the view. Example: a 1000x800
                    // view and a 500x500 image give min(2.0, 1.6) = 1.6, so the image is drawn at
                    // 800x800 and translated by (100, 0) to centre it.
                    float scale = Math.min(viewWidth / imgWidth, viewHeight / imgHeight);
                    this.fitScale = scale;
                    this.baseScale = scale;
                    matrix.setScale(scale, scale);
                    matrix.postTranslate((viewWidth - (imgWidth * scale)) / 2.0f, (viewHeight - (imgHeight * scale)) / 2.0f);
                    setImageMatrix(matrix);
                }
            }
        }
    }

    public final void clampTranslation() {
        Drawable drawable = getDrawable();
        if (drawable != null) {
            float[] values = new float[9];
            // Indices 0, 4, 2 and 5 are the Matrix scale X, scale Y, translate X and translate Y;
            // the bounds below assume the matrix has no rotation or skew.
            this.imageMatrix.getValues(values);
            float transX = values[2];
            float transY = values[5];
            float scaleX = values[0];
            float scaleY = values[4];
            float imgWidth = ((float) drawable.getIntrinsicWidth()) * scaleX;
            float imgHeight = ((float) drawable.getIntrinsicHeight()) * scaleY;
            float viewWidth = (float) getWidth();
            float viewHeight = (float) getHeight();
            // Centre the image when it is smaller than the view, otherwise keep its edges inside the view.
            float dx = 0.0f;
            if (imgWidth < viewWidth) {
                dx = ((viewWidth - imgWidth) / 2.0f) - transX;
            } else if (transX > 0.0f) {
                dx = -transX;
            } else if (transX + imgWidth < viewWidth) {
                dx = viewWidth - (transX + imgWidth);
            }
            float dy = 0.0f;
            if (imgHeight < viewHeight) {
                dy = ((viewHeight - imgHeight) / 2.0f) - transY;
            } else if (transY > 0.0f) {
                dy = -transY;
            } else if (transY + imgHeight < viewHeight) {
                dy = viewHeight - (transY + imgHeight);
            }
            // Only imageMatrix changes here; callers must call setImageMatrix afterwards for the
            // change to show.
            this.imageMatrix.postTranslate(dx, dy);
        }
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Refitting is skipped while panning, so a layout pass does not reset the position the
        // user dragged to.
        if (!this.panEnabled) {
            fitImageToView();
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        this.scaleDetector.onTouchEvent(event);
        this.gestureDetector.onTouchEvent(event);
        if (this.panEnabled) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    PointF point = this.lastTouchPoint;
                    point.set(event.getX(), event.getY());
                    ViewParent parent = getParent();
                    if (parent != null) {
                        parent.requestDisallowInterceptTouchEvent(true);
                        break;
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    ViewParent parent2 = getParent();
                    if (parent2 != null) {
                        parent2.requestDisallowInterceptTouchEvent(false);
                        break;
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    // Each delta is measured from the previous event, not from the press, and
                    // lastTouchPoint is updated after it is applied, so each move adds only its
                    // own step.
                    float dx = event.getX() - this.lastTouchPoint.x;
                    float dy = event.getY() - this.lastTouchPoint.y;
                    this.imageMatrix.postTranslate(dx, dy);
                    clampTranslation();
                    setImageMatrix(this.imageMatrix);
                    this.lastTouchPoint.set(event.getX(), event.getY());
                    ViewParent parent3 = getParent();
                    if (parent3 != null) {
                        parent3.requestDisallowInterceptTouchEvent(true);
                        break;
                    }
                    break;
            }
        } else if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            ViewParent parent4 = getParent();
            if (parent4 != null) {
                parent4.requestDisallowInterceptTouchEvent(false);
            }
        }
        // Returning true for every event keeps the whole gesture stream, including moves and
        // release, coming to this view and its detectors.
        return true;
    }
}
