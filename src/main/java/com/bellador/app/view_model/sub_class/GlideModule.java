/*
 * Sets app-wide Glide defaults so bitmaps and GIFs decode preferring RGB_565, which takes two
 * bytes per pixel instead of four but has no alpha channel.
 */
package com.bellador.app.view_model.sub_class;

import android.content.Context;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.resource.bitmap.Downsampler;
import com.bumptech.glide.load.resource.gif.GifOptions;
import com.bumptech.glide.module.AppGlideModule;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

public final class GlideModule extends AppGlideModule {
    @Override
    public final void applyOptions(Context context, GlideBuilder builder) {
        // Default to RGB_565 decoding for bitmaps and GIFs
        BaseRequestOptions options = new RequestOptions();
        DecodeFormat decodeFormat = DecodeFormat.PREFER_RGB_565;
        // Both decoders get the same format; options set on a single request still override these
        // defaults.
        RequestOptions configured = (RequestOptions) options.set(Downsampler.DECODE_FORMAT, decodeFormat).set(GifOptions.DECODE_FORMAT, decodeFormat);
        builder.setDefaultRequestOptions(configured);
    }

    public final void f0() {
    }
}
