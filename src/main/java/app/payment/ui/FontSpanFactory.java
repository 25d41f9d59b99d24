/*
 * Builds a new TypefaceSpan on demand from a stored typeface, acting as a SpanFactory. fontType
 * picks a switch branch in build(), but every branch wraps the same boldFont field; the value only
 * decides which name, boldFont or normalFont, the null check reports.
 */
package app.payment.ui;

import android.graphics.Typeface;

import kotlin.jvm.internal.Intrinsics;
import spans.TypefaceSpan;

import spans2.SpanFactory;


public final class FontSpanFactory implements SpanFactory {
    public final Typeface boldFont;

    /**
     * Values 0 to 9 have their own case; any other value falls to the default branch, which
     * reports normalFont.
     */
    public final int fontType;

    public FontSpanFactory(Typeface boldFont, int fontType) {
        this.fontType = fontType;
        this.boldFont = boldFont;
    }

    @Override
    public final Object build() {
        switch (this.fontType) {
            case 0:
                Intrinsics.checkNotNullExpressionValue(this.boldFont, "boldFont");
                return new TypefaceSpan(this.boldFont);
            case 1:
                Intrinsics.checkNotNullExpressionValue(this.boldFont, "boldFont");
                return new TypefaceSpan(this.boldFont);
            case 2:
                Intrinsics.checkNotNullExpressionValue(this.boldFont, "normalFont");
                return new TypefaceSpan(this.boldFont);
            case 3:
                Intrinsics.checkNotNullExpressionValue(this.boldFont, "normalFont");
                return new TypefaceSpan(this.boldFont);
            case 4:
                Intrinsics.checkNotNullExpressionValue(this.boldFont, "boldFont");
                return new TypefaceSpan(this.boldFont);
            case 5:
                Intrinsics.checkNotNullExpressionValue(this.boldFont, "normalFont");
                return new TypefaceSpan(this.boldFont);
            case 6:
                Intrinsics.checkNotNullExpressionValue(this.boldFont, "normalFont");
                return new TypefaceSpan(this.boldFont);
            case 7:
                Intrinsics.checkNotNullExpressionValue(this.boldFont, "boldFont");
                return new TypefaceSpan(this.boldFont);
            case 8:
                Intrinsics.checkNotNullExpressionValue(this.boldFont, "boldFont");
                return new TypefaceSpan(this.boldFont);
            case 9:
                Intrinsics.checkNotNullExpressionValue(this.boldFont, "boldFont");
                return new TypefaceSpan(this.boldFont);
            default:
                Intrinsics.checkNotNullExpressionValue(this.boldFont, "normalFont");
                return new TypefaceSpan(this.boldFont);
        }
    }
}
