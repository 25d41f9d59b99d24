package com.bellador.app.view_model.sub_class;

import android.content.Context;

import ci.ImageDecodeFormat;

import com.bumptech.glide.d_2;
import com.bumptech.glide.e_2;
import com.bumptech.glide.h_2;

import li.BitmapDecodeOptions;

import ni.GifDecodeOptions;

import si.BaseImageOptions;
import si.ImageOptions;

/**
 * Glide configuration applied app-wide to every request built through Glide.
 */
public final class GlideModule extends e_2 {
    @Override
    public final void f(Context context, h_2 builder) {
        // Default to RGB_565 decoding for bitmaps and GIFs
        BaseImageOptions options = new ImageOptions();
        ImageDecodeFormat decodeFormat = ImageDecodeFormat.PREFER_RGB_565;
        ImageOptions configured = (ImageOptions) options.set(BitmapDecodeOptions.DECODE_FORMAT, decodeFormat).set(GifDecodeOptions.DECODE_FORMAT, decodeFormat);
        builder.m = new d_2(configured);
    }

    @Override
    public final void f0() {
    }
}
