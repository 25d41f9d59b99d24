/*
 * Builds a span around a stored drawable on demand, with kind choosing the span type. Kinds 0 to 3
 * all produce a CenteredImageSpan. Any other value produces a RefetchingImageSpan created with 1,
 * with its cached descent and offset reset to 0.
 */
package app.text;

import android.graphics.drawable.Drawable;

import app.payment.otherpayment.OtherPaymentMethodsFragment;
import app.text2.CenteredImageSpan;

import spans.RefetchingImageSpan;

import runtime.Intrinsics;

public final class ImageBuildTask implements spans2.SpanFactory {

    public final int kind;
    public final Drawable drawable;

    public ImageBuildTask(Drawable drawable, int kind) {

        this.kind = kind;
        this.drawable = drawable;

    }

    @Override // spans2.SpanFactory
    public final Object build() {

        int kind = this.kind;
        Drawable drawable = this.drawable;

        switch (kind) {
            case 0:
                Intrinsics.i(drawable, "$imageToSet");
                return new CenteredImageSpan(drawable);
            case 1:
                com.google.gson.internal.f_2 companion = OtherPaymentMethodsFragment.Companion;
                return new CenteredImageSpan(drawable);
            case 2:
                return new CenteredImageSpan(drawable);
            case 3:
                Intrinsics.i(drawable, "$emoji");
                return new CenteredImageSpan(drawable);
            // Any kind outside 0 to 3, negative values included, ends up here.
            default:
                Intrinsics.i(drawable, "$copyIconDrawable");
                RefetchingImageSpan refetchingImageSpan = new RefetchingImageSpan(drawable, 1);
                refetchingImageSpan.cachedDescent = 0;
                refetchingImageSpan.cachedOffset = 0;
                return refetchingImageSpan;
        }
    }
}
