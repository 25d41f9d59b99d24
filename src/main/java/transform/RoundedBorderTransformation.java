/*
 * Glide calls transform with a pooled source bitmap, which is redrawn through a clamped bitmap
 * shader into a new ARGB_8888 bitmap of the same size; an optional stroke is then drawn along its
 * edge. equals, hashCode and updateDiskCacheKey all depend on the same three ints, so Glide treats
 * transformations with equal values as one cache entry.
 */
package transform;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * A cover drawn with rounded corners (radius px), inset by margin px, inside a thin light-grey
 * border (borderWidth px).
 */
public final class RoundedBorderTransformation extends BitmapTransformation {
    private static final String ID = "transform.RoundedBorderTransformation";

    public final int radius;
    public final int margin;
    public final int borderWidth;

    /**
     * The context is not kept; only the three sizes are stored, all in pixels.
     */
    public RoundedBorderTransformation(Context context, int radius, int margin, int borderWidth) {
        this.radius = radius;
        this.margin = margin;
        this.borderWidth = borderWidth;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        // The output keeps the source's size rather than outWidth and outHeight, and alpha is on
        // so the corners outside the rounded rectangle can be transparent.
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        result.setHasAlpha(true);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        // For a 200x300 source with margin 8, the picture fills the rectangle from (8,8) to
        // (192,292).
        RectF rect = new RectF(margin, margin, width - margin, height - margin);
        canvas.drawRoundRect(rect, radius, radius, paint);
        if (borderWidth > 0) {
            Paint border = new Paint(Paint.ANTI_ALIAS_FLAG);
            border.setStyle(Paint.Style.STROKE);
            border.setStrokeWidth(borderWidth);
            border.setColor(Color.LTGRAY);
            // A stroke is centred on its path, so insetting by half its width keeps the whole
            // border inside rect; a width of 2 insets by 1px.
            float half = borderWidth / 2f;
            canvas.drawRoundRect(new RectF(rect.left + half, rect.top + half, rect.right - half, rect.bottom - half), radius, radius, border);
        }
        return result;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof RoundedBorderTransformation)) {
            return false;
        }
        RoundedBorderTransformation that = (RoundedBorderTransformation) other;
        return radius == that.radius && margin == that.margin && borderWidth == that.borderWidth;
    }

    @Override
    public int hashCode() {
        // Agrees with equals: the three values are weighted by powers of 31 and offset by the ID's
        // hash.
        return ID.hashCode() + radius * 31 * 31 + margin * 31 + borderWidth;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // For radius 12, margin 8 and border 2 the key text is the ID followed by 12_8_2; the
        // underscores keep pairs such as 1,23 and 12,3 apart.
        messageDigest.update((ID + radius + "_" + margin + "_" + borderWidth).getBytes(Charset.forName("UTF-8")));
    }
}
