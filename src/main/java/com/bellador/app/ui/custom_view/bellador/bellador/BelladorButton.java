/*
 * Button that picks its look from an integer type attribute in its layout. The two-argument
 * constructor reads that type, sets the drawable background for types 0 and 2, and calls
 * applyStyle with the matching style resource. applyStyle copies font, text size, colour, gravity,
 * line spacing and font padding from that style, keeping the current value for each one the style
 * leaves out.
 */
package com.bellador.app.ui.custom_view.bellador.bellador;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatButton;

import com.bellador.app.R;

import app.startup2.AttrIds;

import fonts.FontLoader;

import app.gesture.FontCache;

import app.reader.settings2.ArabicFont;

import app.util4.AppUtils;

import app.ui.listeners.MultiTouchListener;

public final class BelladorButton extends AppCompatButton {

	public static final int DEFAULT_VALUE = 0;

	public BelladorButton(Context context) {
		// With null attributes the type can come only from the theme; otherwise it falls back to 0
		// and the button takes the primary style.
		this(context, null);
	}

	public final void applyStyle(int styleRes, boolean default_font) {
		final TypedArray inAttributes = getContext().obtainStyledAttributes(styleRes, AttrIds.attrsB);
		try {
			if (default_font) {
				FontCache fc = FontCache.getInstance();
				setTypeface(fc.getTypeface(Typeface.BOLD, getContext(), ArabicFont.helvetica));
			} else {
				int font_id;
				// Index 6 of AttrIds.attrsB holds the font resource. -1 marks it as absent, and in
				// that case the current typeface is kept.
				font_id = inAttributes.getResourceId(6, -1);
				if (font_id != -1) {
					setTypeface(FontLoader.loadFont(font_id, getContext()));
				}
			}

			// getDimension already returns pixels, so the size is set in px units to avoid scaling
			// it a second time.
			setTextSize(TypedValue.COMPLEX_UNIT_PX, inAttributes.getDimension(0, getTextSize()));
			setTextColor(inAttributes.getColor(1, getCurrentTextColor()));
			setGravity(inAttributes.getInt(2, getGravity()));
			// Adds no extra spacing and uses the style's multiplier, which is 1 when unset.
			setLineSpacing(0, inAttributes.getFloat(5, 1f));
			setIncludeFontPadding(inAttributes.getBoolean(4, true));
		} finally {
			// Runs in finally, so the touch listener is attached and the array recycled even if a
			// setter above throws.
			if (!AppUtils.isEInkSupported(getContext())) {
				setOnTouchListener(new MultiTouchListener(this, 0));
			}
			inAttributes.recycle();
		}

	}


	public BelladorButton(Context context, AttributeSet attrs) {
		super(context, attrs);

		final TypedArray inAttributes = context.getTheme().obtainStyledAttributes(attrs, AttrIds.attrsB, 0, 0);
		try {
			// Type values: 0 is primary, 1 is outline, 2 is primary with the bold Helvetica face
			// from FontCache, and anything else is the normal style.
			int type = inAttributes.getInt(7, 0);
			// A primary button's white label stands on the main colour, on grey while it cannot be tapped.
			if (type == 0 || type == 2) {
				setBackgroundResource(R.drawable.contest_enroll_button);
			}
			switch (type) {
				case 0:
					applyStyle(R.style.button_primary, false);
					break;
				case 1:
					applyStyle(R.style.button_outline, false);
					break;
				case 2:
					applyStyle(R.style.button_primary, true);
					break;
				default:
					applyStyle(R.style.button_normal, false);
			}
		} finally {
			inAttributes.recycle();
		}
	}
}
