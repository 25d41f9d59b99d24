/*
 * Receives a loaded bitmap, appends it as an inline image after the text already in a span
 * builder, and pushes the result back to the text view. The image is scaled to a fixed 20 dp
 * height with its width kept in proportion. Both sizes are converted to pixels through the
 * holder's item view. The image is placed on a single object-replacement character, after a space.
 */
package app.banner;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import app.aldarel.BitmapCallback;
import app.text.ImageBuildTask;
import kotlin.jvm.internal.Intrinsics;
import com.bellador.app.MainApplication;
import spans2.SpanSpec;
import spans2.SpannedBuilder;
import app.analytics.EventLogger;

public final class BannerTextCallback implements BitmapCallback {

    public final BannerViewHolder holder;
    public final SpannedBuilder builder;
    public final TextView textView;

    public BannerTextCallback(BannerViewHolder holder, SpannedBuilder builder, TextView textView) {
        this.holder = holder;
        this.builder = builder;
        this.textView = textView;
    }

    @Override
    public final void onBitmapReady(Bitmap image) {
        Intrinsics.checkNotNullParameter(image, "image");

        Context context = MainApplication.appContext;
        Intrinsics.checkNotNull(context);
        Resources resources = context.getResources();

        Drawable drawable = new BitmapDrawable(resources, image);
        // Scale the image to a 20dp height, keeping its aspect ratio
        float scaledHeight = 20.0f;
        // For example, a 120x40 image gives 120 * 20 / 40 = 60 dp wide.
        float scaledWidth = ((float) image.getWidth()) * scaledHeight / ((float) image.getHeight());

        BannerViewHolder bannerHolder = holder;
        drawable.setBounds(0, 0,
                EventLogger.dpToPx(bannerHolder.itemView, "itemView.context", scaledWidth),
                EventLogger.dpToPx(bannerHolder.itemView, "itemView.context", scaledHeight));

        SpannedBuilder spannedBuilder = builder;
        // The space separates the image from the text before it.
        spannedBuilder.appendSafely(" ");

        ImageBuildTask span = new ImageBuildTask(drawable, 3);
        spannedBuilder.appendWithSpans("\ufffc", new SpanSpec(span));

        // The text must be set again because the builder was already shown, without the image,
        // before the load finished.
        textView.setText(spannedBuilder);
    }
}
