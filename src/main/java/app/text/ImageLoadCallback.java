/*
 * Turns a loaded bitmap into a sized span for a rich-text item and passes the updated item list
 * on. The bitmap is wrapped with the application's resources, and the size and inline settings are
 * read from the item's attributes. ViewHelper.addSizedSpan then adds the span to items, and the
 * callback receives that same list.
 */
package app.text;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.TextView;

import app.aldarel.BitmapCallback;
import app.loader.ViewHelper;
import app.session.StringUtils;

import com.bellador.app.MainApplication;
import com.bellador.app.ui.fragments.grouped_events.TextWithAttributes;

import kotlin.jvm.functions.Function1;

import java.util.ArrayList;

import runtime.Intrinsics;

import logging.AppLogger;
import logging.Logger2;

public final class ImageLoadCallback implements BitmapCallback {

    public final TextWithAttributes twa;
    public final TextView textView;
    public final ArrayList items;
    public final Function1 callback;

    public ImageLoadCallback(TextWithAttributes twa, TextView textView, ArrayList arrayList, Function1 function1) {
        this.twa = twa;
        this.textView = textView;
        this.items = arrayList;
        this.callback = function1;
    }



    @Override
    public final void onBitmapReady(Bitmap image) {

        Intrinsics.i(image, "image");
        Logger2 logger = AppLogger.logger;
        TextWithAttributes twa = this.twa;
        logger.log(StringUtils.concat("TextMapX imaged loaded: ", twa.getImage()));
        Context context = MainApplication.appContext;
        // MainApplication.appContext must already be set, because its resources build the
        // drawable.
        Intrinsics.f(context);
        Resources resources = context.getResources();
        BitmapDrawable bitmapDrawable = new BitmapDrawable(resources, image);
        boolean isInLineImage = twa.getAttributes().isInLineImage();
        Integer physicalWidth = twa.getAttributes().getPhysicalWidth();
        // A missing physical width or height is passed as 0.
        float intValue = physicalWidth != null ? physicalWidth.intValue() : 0.0f;
        Integer physicalHeight = twa.getAttributes().getPhysicalHeight();
        float intValue2 = physicalHeight != null ? physicalHeight.intValue() : 0.0f;
        // The TextView's current width is passed as the available width; it is 0 if the view has
        // not been laid out yet.
        float width = this.textView.getWidth();
        String percentageWidth = twa.getAttributes().getPercentageWidth();
        // percentageWidth is parsed as a float, so "50" becomes 50.0. A non-numeric string throws
        // NumberFormatException, and then no span is added and the callback is not called.
        ViewHelper.addSizedSpan(twa, bitmapDrawable, isInLineImage, intValue, intValue2, width, this.items, percentageWidth != null ? Float.valueOf(Float.parseFloat(percentageWidth)) : null);
        this.callback.invoke(this.items);
    }
}
