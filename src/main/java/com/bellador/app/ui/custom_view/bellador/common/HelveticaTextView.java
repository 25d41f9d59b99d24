/*
 * AppCompatTextView that reads a style integer from its XML attributes and applies a Helvetica
 * typeface from FontCache. Style 2 asks the cache for variant 1 and any other value asks for
 * variant 0; font padding is turned off at the same time.
 */
package com.bellador.app.ui.custom_view.bellador.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import app.startup2.AttrIds;
import app.gesture.FontCache;
import app.reader.settings2.ArabicFont;

public final class HelveticaTextView extends AppCompatTextView {

    public HelveticaTextView(Context context, AttributeSet attributeSet) {
        // Every constructor ends in the three-argument one with defStyleAttr 0, so the attribute
        // is always read.
        this(context, attributeSet, 0);
    }

    public HelveticaTextView(Context context) {
        this(context, (AttributeSet) null, 0);
    }

    public HelveticaTextView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);

        TypedArray obtainStyledAttributes = context.getTheme().obtainStyledAttributes(attributeSet, AttrIds.helveticaTextView, 0, 0);
        // Attribute index 0 with default 0, so a view without the attribute gets variant 0.
        int typefaceStyle = obtainStyledAttributes.getInt(0, 0);
        obtainStyledAttributes.recycle();
        applyTypeface(typefaceStyle);
    }

    public final void applyTypeface(int typefaceStyle) {
        FontCache instance;
        Context context;
        Typeface typeface;
        if (typefaceStyle == 2) {
            instance = FontCache.getInstance();
            context = getContext();
            typeface = instance.getTypeface(1, context, ArabicFont.helvetica);
        } else {
            instance = FontCache.getInstance();
            context = getContext();
            typeface = instance.getTypeface(0, context, ArabicFont.helvetica);
        }
        // An exception from setting the typeface or the padding is printed and not rethrown, so
        // construction still completes.
        try {
            setTypeface(typeface);
            setIncludeFontPadding(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
