/*
 * Rounds the corners of a bitmap for Glide by redrawing the source into a same-size ARGB_8888
 * bitmap, taken from the pool when it has one. The source is painted through a clamped
 * BitmapShader, so each shape drawn on the canvas shows the source pixels at the same coordinates
 * and nothing is scaled. cornerType selects the branch that decides which corners are curved: one
 * or two rounded rectangles draw the arcs, and plain rectangles fill the rest of the inset area.
 * The disk cache key is built from the same fields that steer drawing, and the output is wrapped
 * so that Glide can return it to the same pool.
 */
package glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;

import java.security.MessageDigest;

import app.callbacks3.FragmentTransactions;

public final class CornerRoundingTransformation implements Transformation<Bitmap> {
    /**
     * Obtained from the Glide singleton at construction; output bitmaps come from it and are
     * handed back through the returned resource.
     */
    public final BitmapPool bitmapPool;
    /**
     * Border colour in a form Color.parseColor accepts; read only by the border branch, where null
     * falls back to black.
     */
    public String color;
    /**
     * One-based selector: the switch uses cornerType - 1, so 1 rounds every corner, 16 adds a
     * border, and any value outside 1..16 (including 0) falls to the default full rounding.
     */
    public final int cornerType;
    /**
     * Always radius * 2: the side of the rounded rectangle whose corner holds one full arc.
     */
    public final int diameter;
    /**
     * Pixels trimmed from every side before drawing.
     */
    public final int inset;
    public final int radius;
    /**
     * Border width in pixels, used only by the border branch.
     */
    public int strokeWidth;

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        // diameter is left out because it is derived from radius; two instances with equal fields
        // yield the same key and so share cached results.
        String key = "glide.CornerRoundingTransformation(radius=" + this.radius + ", inset=" + this.inset
                + ", cornerType=" + this.cornerType + ", color=" + this.color + ", strokeWidth=" + this.strokeWidth + ")";
        messageDigest.update(key.getBytes(CHARSET));
    }

    /**
     * Builds the bordered variant: cornerType 16 maps to branch 15.
     */
    public CornerRoundingTransformation(Context context, int radius, int inset, int strokeWidth) {
        this(context, radius, inset, 16, null);
        // Set after the chained call, which leaves color null, so the border defaults to black
        // hex.
        this.color = "#000000";
        this.strokeWidth = strokeWidth;
    }

    /**
     * cornerType 1 maps to branch 0, rounding all four corners with no inset; color stays null and
     * strokeWidth 0.
     */
    public CornerRoundingTransformation(Context context, int radius) {
        this(context, radius, 0, 1, null);
    }

    @Override
    public final Resource<Bitmap> transform(Context glideContext, Resource<Bitmap> resource, int outWidth, int outHeight) {
        Bitmap source = resource.get();
        int width = source.getWidth();
        int height = source.getHeight();
        Bitmap.Config config = Bitmap.Config.ARGB_8888;
        // The pool may return null, in which case a new bitmap of the same size and config is
        // allocated.
        Bitmap output = this.bitmapPool.get(width, height, config);
        if (output == null) {
            output = Bitmap.createBitmap(width, height, config);
        }
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        // Worked example: width 100, height 80, inset 4 gives an inset area from (4,4) to (96,76).
        float margin = this.inset;
        float right = width - margin;
        float bottom = height - margin;
        // each case rounds a different set of corners; 15 also draws a border
        switch (this.cornerType - 1) {
            // Case numbers are the corner type's ordinal, cornerType - 1, not raw cornerType values.
            case 0: {
                RectF bounds = new RectF(margin, margin, right, bottom);
                int radius = this.radius;
                canvas.drawRoundRect(bounds, radius, radius, paint);
                break;
            }
            // Top-left only: the diameter square draws the arc, fill covers the left strip below
            // the arc, secondFill covers everything right of it. With radius 10, inset 0 on
            // 100x80: corner (0,0,20,20), fill (0,10,10,80), secondFill (10,0,100,80).
            case 1: {
                float edge = this.diameter + margin;
                RectF corner = new RectF(margin, margin, edge, edge);
                int radius = this.radius;
                canvas.drawRoundRect(corner, radius, radius, paint);
                RectF fill = new RectF(margin, radius + margin, radius + margin, bottom);
                float inner = radius + margin;
                RectF secondFill = new RectF(inner, margin, right, bottom);
                canvas.drawRect(fill, paint);
                canvas.drawRect(secondFill, paint);
                break;
            }
            // Top-right only: fill covers all left of right - radius, secondFill the right strip
            // below the arc.
            case 2: {
                RectF corner = new RectF(right - this.diameter, margin, right, this.diameter + margin);
                int radius = this.radius;
                RectF fill = new RectF(margin, margin, right - radius, bottom);
                RectF secondFill = new RectF(right - radius, radius + margin, right, bottom);
                canvas.drawRoundRect(corner, radius, radius, paint);
                canvas.drawRect(fill, paint);
                canvas.drawRect(secondFill, paint);
                break;
            }
            // Bottom-left only: fill is the left strip above the arc, secondFill everything right
            // of radius + margin.
            case 3: {
                float edge = this.diameter + margin;
                RectF corner = new RectF(margin, bottom - this.diameter, edge, bottom);
                int radius = this.radius;
                RectF fill = new RectF(margin, margin, edge, bottom - radius);
                RectF secondFill = new RectF(radius + margin, margin, right, bottom);
                canvas.drawRoundRect(corner, radius, radius, paint);
                canvas.drawRect(fill, paint);
                canvas.drawRect(secondFill, paint);
                break;
            }
            // Bottom-right only, mirroring the top-right case vertically.
            case 4: {
                RectF corner = new RectF(right - this.diameter, bottom - this.diameter, right, bottom);
                int radius = this.radius;
                RectF fill = new RectF(margin, margin, right - radius, bottom);
                RectF secondFill = new RectF(right - radius, margin, right, bottom - radius);
                canvas.drawRoundRect(corner, radius, radius, paint);
                canvas.drawRect(fill, paint);
                canvas.drawRect(secondFill, paint);
                break;
            }
            // Both top corners: a full-width strip of diameter height is rounded, and fill covers
            // from radius + margin downward, squaring the strip's lower corners.
            case 5: {
                RectF corner = new RectF(margin, margin, right, this.diameter + margin);
                int radius = this.radius;
                RectF fill = new RectF(margin, radius + margin, right, bottom);
                canvas.drawRoundRect(corner, radius, radius, paint);
                canvas.drawRect(fill, paint);
                break;
            }
            // Both bottom corners, the vertical mirror of the previous case.
            case 6: {
                RectF corner = new RectF(margin, bottom - this.diameter, right, bottom);
                int radius = this.radius;
                RectF fill = new RectF(margin, margin, right, bottom - radius);
                canvas.drawRoundRect(corner, radius, radius, paint);
                canvas.drawRect(fill, paint);
                break;
            }
            // Both left corners, using a full-height strip of diameter width.
            case 7: {
                RectF corner = new RectF(margin, margin, this.diameter + margin, bottom);
                int radius = this.radius;
                RectF fill = new RectF(radius + margin, margin, right, bottom);
                canvas.drawRoundRect(corner, radius, radius, paint);
                canvas.drawRect(fill, paint);
                break;
            }
            // Both right corners.
            case 8: {
                RectF corner = new RectF(right - this.diameter, margin, right, bottom);
                int radius = this.radius;
                RectF fill = new RectF(margin, margin, right - radius, bottom);
                canvas.drawRoundRect(corner, radius, radius, paint);
                canvas.drawRect(fill, paint);
                break;
            }
            // All corners except top-left: the bottom and right strips are rounded, and fill
            // covers the area above and left of them, squaring their inner corners.
            case 9: {
                RectF corner = new RectF(margin, bottom - this.diameter, right, bottom);
                RectF secondCorner = new RectF(right - this.diameter, margin, right, bottom);
                int radius = this.radius;
                RectF fill = new RectF(margin, margin, right - radius, bottom - radius);
                canvas.drawRoundRect(corner, radius, radius, paint);
                canvas.drawRoundRect(secondCorner, radius, radius, paint);
                canvas.drawRect(fill, paint);
                break;
            }
            // All corners except top-right, from the left and bottom strips.
            case 10: {
                RectF corner = new RectF(margin, margin, this.diameter + margin, bottom);
                RectF secondCorner = new RectF(margin, bottom - this.diameter, right, bottom);
                int radius = this.radius;
                RectF fill = new RectF(radius + margin, margin, right, bottom - radius);
                canvas.drawRoundRect(corner, radius, radius, paint);
                canvas.drawRoundRect(secondCorner, radius, radius, paint);
                canvas.drawRect(fill, paint);
                break;
            }
            // All corners except bottom-left, from the top and right strips.
            case 11: {
                RectF corner = new RectF(margin, margin, right, this.diameter + margin);
                RectF secondCorner = new RectF(right - this.diameter, margin, right, bottom);
                int radius = this.radius;
                RectF fill = new RectF(margin, margin + radius, right - radius, bottom);
                canvas.drawRoundRect(corner, radius, radius, paint);
                canvas.drawRoundRect(secondCorner, radius, radius, paint);
                canvas.drawRect(fill, paint);
                break;
            }
            // All corners except bottom-right, from the top and left strips.
            case 12: {
                float edge = this.diameter + margin;
                RectF corner = new RectF(margin, margin, right, edge);
                RectF secondCorner = new RectF(margin, margin, edge, bottom);
                int radius = this.radius;
                RectF fill = new RectF(margin + radius, margin + radius, right, bottom);
                canvas.drawRoundRect(corner, radius, radius, paint);
                canvas.drawRoundRect(secondCorner, radius, radius, paint);
                canvas.drawRect(fill, paint);
                break;
            }
            // Top-left and bottom-right rounded; the two fills cover the rest, overlapping in the
            // middle.
            case 13: {
                float edge = this.diameter + margin;
                RectF corner = new RectF(margin, margin, edge, edge);
                RectF secondCorner = new RectF(right - this.diameter, bottom - this.diameter, right, bottom);
                int radius = this.radius;
                RectF fill = new RectF(margin, radius + margin, right - this.diameter, bottom);
                RectF secondFill = new RectF(edge, margin, right, bottom - radius);
                canvas.drawRoundRect(corner, radius, radius, paint);
                canvas.drawRoundRect(secondCorner, radius, radius, paint);
                canvas.drawRect(fill, paint);
                canvas.drawRect(secondFill, paint);
                break;
            }
            // Top-right and bottom-left rounded, with two overlapping fills.
            case 14: {
                RectF corner = new RectF(right - this.diameter, margin, right, margin + this.diameter);
                RectF secondCorner = new RectF(margin, bottom - this.diameter, this.diameter + margin, bottom);
                int radius = this.radius;
                RectF fill = new RectF(margin, margin, right - radius, bottom - radius);
                RectF secondFill = new RectF(radius + margin, margin + radius, right, bottom);
                canvas.drawRoundRect(corner, radius, radius, paint);
                canvas.drawRoundRect(secondCorner, radius, radius, paint);
                canvas.drawRect(fill, paint);
                canvas.drawRect(secondFill, paint);
                break;
            }
            // Draws the image with all corners rounded, then strokes an outline on the same
            // bounds; the stroke is centred on the edge, so with inset 0 half its width lies
            // outside the bitmap. Color.parseColor throws IllegalArgumentException for a string it
            // cannot parse.
            case 15: {
                Paint borderPaint = new Paint();
                borderPaint.setStyle(Paint.Style.STROKE);
                String str = this.color;
                if (str != null) {
                    borderPaint.setColor(Color.parseColor(str));
                } else {
                    borderPaint.setColor(Color.BLACK);
                }
                borderPaint.setStrokeWidth(this.strokeWidth);
                RectF bounds = new RectF(margin, margin, right, bottom);
                int radius = this.radius;
                canvas.drawRoundRect(bounds, radius, radius, paint);
                RectF border = new RectF(margin, margin, right, bottom);
                int borderRadius = this.radius;
                canvas.drawRoundRect(border, borderRadius, borderRadius, borderPaint);
                break;
            }
            default: {
                // Same full rounding as branch 0, for cornerType values outside 1..16.
                RectF bounds = new RectF(margin, margin, right, bottom);
                int radius = this.radius;
                canvas.drawRoundRect(bounds, radius, radius, paint);
                break;
            }
        }
        // Releasing the returned resource puts the output back into bitmapPool.
        return BitmapResource.obtain(output, this.bitmapPool);
    }

    public CornerRoundingTransformation(Context context, int radius, int inset, int cornerType, FragmentTransactions fragmentTransactions) {
        this.bitmapPool = Glide.get(context).getBitmapPool();
        this.radius = radius;
        // Derived once here; the cache key relies on diameter always following radius.
        this.diameter = radius * 2;
        this.inset = inset;
        this.cornerType = cornerType;
    }
}
