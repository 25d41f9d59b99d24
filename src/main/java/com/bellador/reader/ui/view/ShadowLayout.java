/*
 * Draws a soft shadow behind its children by painting a transparent rectangle or circle with a
 * Paint shadow layer, and pads itself to leave room for that shadow. The constructor reads the
 * color, blur radius, offsets, sides and shape from the attributes. onMeasure then insets the
 * shape bounds and the padding on the chosen sides, and onDraw paints into those bounds. The
 * setters store a new value and request both a layout and a redraw.
 */
package com.bellador.reader.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.bellador.app.R;

/**
 * A simple layout to add a shadow around the content
 */
public class ShadowLayout extends RelativeLayout {

    // Sides of the layout the shadow is drawn on (bit flags)
    private static final int SHADOW_LEFT = 0x0001;
    private static final int SHADOW_TOP = 0x0010;
    private static final int SHADOW_RIGHT = 0x0100;
    private static final int SHADOW_BOTTOM = 0x1000;
    /**
     * Each side has its own hex digit, so the flags combine by OR, and all four together give this
     * value.
     */
    private static final int SHADOW_ALL = 0x1111;

    // Shape of the shadow
    private static final int SHAPE_RECTANGLE = 1;
    private static final int SHAPE_OVAL = 16;

    public final Paint paint;
    /**
     * onMeasure fills this and onDraw reads it, so it is empty until the first measure.
     */
    public final RectF shapeBounds;
    public int shadowColor = 0;
    public float shadowRadius = 0;
    public float shadowDx = 0;
    public float shadowDy = 0;
    public int gravity = SHADOW_ALL;
    public int shape = SHAPE_RECTANGLE;

    public ShadowLayout(Context context) {
        this(context, null);
    }

    public ShadowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShadowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        shapeBounds = new RectF();

        // A software layer renders the shadow layer for drawn shapes, and setWillNotDraw(false)
        // lets onDraw run, which a ViewGroup skips by default.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        setWillNotDraw(false);

        // The styleable entries are read by index, and the assignments below show which field each
        // index feeds.
        TypedArray attributes = getContext().obtainStyledAttributes(attrs, R.styleable.ShadowLayout);
        shadowColor = attributes.getColor(0, getContext().getResources().getColor(android.R.color.black));
        shadowRadius = attributes.getDimension(3, 0f);
        shadowDx = attributes.getDimension(1, 0f);
        shadowDy = attributes.getDimension(2, 0f);
        gravity = attributes.getInt(5, SHADOW_ALL);
        shape = attributes.getInt(4, SHAPE_RECTANGLE);
        attributes.recycle();
        paint.reset();
        paint.setAntiAlias(true);
        paint.setColor(Color.TRANSPARENT);
        paint.setShadowLayer(shadowRadius, shadowDx, shadowDy, shadowColor);
    }

    /**
     * Convert DP value to pixel
     */
    public final float dpToPx(float dp) {
        // With density 2, 5 dp gives 10.5, because the half is added even though the result stays
        // a float.
        return getContext().getResources().getDisplayMetrics().density * dp + 0.5f;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The paint is rebuilt on every draw, so a changed public field shows on the next frame.
        paint.reset();
        paint.setAntiAlias(true);
        paint.setColor(Color.TRANSPARENT);
        paint.setShadowLayer(shadowRadius, shadowDx, shadowDy, shadowColor);

        // The transparent fill hides the shape and leaves only its shadow, and a shape value other
        // than these two draws nothing.
        if (shape == SHAPE_RECTANGLE) {
            canvas.drawRect(shapeBounds, paint);
        } else if (shape == SHAPE_OVAL) {
            // The circle uses half the shorter side, so a 200 by 100 bound gives radius 50 at the
            // centre.
            float halfHeight = Math.min(shapeBounds.width(), shapeBounds.height()) / 2;

            canvas.drawCircle(shapeBounds.centerX(), shapeBounds.centerY(), halfHeight, paint);
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Each shaded side gives up the blur radius plus 5 dp, so radius 4 at density 2 insets the
        // bounds by 14.5 and the padding, truncated, by 14.
        float shadowRange = dpToPx(5);
        float radius = shadowRadius + shadowRange;

        float left = 0;
        float top = 0;
        float right = getMeasuredWidth();
        float bottom = getMeasuredHeight();

        getWidth();

        int paddingLeft = 0;
        int paddingTop = 0;
        int paddingRight = 0;
        int paddingBottom = 0;

        if ((gravity & SHADOW_LEFT) == SHADOW_LEFT) {
            left = left + radius;
            paddingLeft = (int) radius;
        }
        if ((gravity & SHADOW_TOP) == SHADOW_TOP) {
            top = top + radius;
            paddingTop = (int) radius;
        }
        if ((gravity & SHADOW_RIGHT) == SHADOW_RIGHT) {
            right = getMeasuredWidth() - radius;
            paddingRight = (int) radius;
        }
        if ((gravity & SHADOW_BOTTOM) == SHADOW_BOTTOM) {
            bottom = getMeasuredHeight() - radius;
            paddingBottom = (int) radius;
        }

        // A positive offset moves the shadow down or right, so that edge gives up extra room even
        // without its gravity bit. In the example above, shadowDy 3 gives a bottom padding of 17.
        if (shadowDy != 0) {
            bottom = bottom - shadowDy;
            paddingBottom = paddingBottom + (int) shadowDy;
        }

        if (shadowDx != 0) {
            right = right - shadowDx;
            paddingRight = paddingRight + (int) shadowDx;
        }

        shapeBounds.left = left;
        shapeBounds.top = top;
        shapeBounds.right = right;
        shapeBounds.bottom = bottom;

        setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);

        // Measuring again sizes the children inside the new padding.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Public fields assigned directly wait for the next measure or draw, while these setters force
     * both.
     */
    public void setShadowColor(int color) {
        shadowColor = color;
        requestLayout();
        postInvalidate();
    }

    public void setShadowRadius(float radius) {
        shadowRadius = radius;
        requestLayout();
        postInvalidate();
    }


}
