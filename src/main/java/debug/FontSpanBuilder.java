/*
 * Builds a FontSpan around a stored typeface on request, acting as both a SpanFactory and an
 * ObjectFactory so span holders can ask it for spans. The int type picks one branch of build(),
 * but every branch ends by wrapping the same font, so the span depends only on the typeface.
 * NetworkLogViewHolder creates these with types 0 and 1 for its error and body headings.
 */
package debug;

import android.graphics.Typeface;

import app.checkout.SubscribeFragment;
import app.zaltevex.pending.ChangePackageFragment;
import app.zaltevex.pending.MySubscriptionFragment;
import app.help.HowToCellarGoogleFragment;
import app.help.HowToCreditCardGoogleFragment;
import app.payment.ui.SubscriptionPackageViewHolder;
import app.ui.viewholder.PlaceholderViewHolder;
import app.ui.viewholder.SeeMoreDetailViewHolder;

import factory.ObjectFactory;

import spans2.SpanFactory;

import spans.FontSpan;

import runtime.Intrinsics;

public final class FontSpanBuilder implements SpanFactory, ObjectFactory {
    /**
     * Selects a branch only: values 0 to 28 have their own case, and every other value, negative
     * ones included, takes the default branch.
     */
    public final int type;
    /**
     * Held as given; build() checks it for null only when a span is requested, not at
     * construction.
     */
    public final Typeface font;

    public FontSpanBuilder(Typeface font, int type) {
        this.type = type;
        this.font = font;
    }

    // Every type builds the same span from the stored font
    @Override
    public final Object build() {
        // Each call returns a new FontSpan, so two calls on one builder give two separate span
        // objects.
        int type = this.type;
        Typeface font = this.font;
        switch (type) {
            // Types 0 and 1 are the ones NetworkLogViewHolder uses, for the Response Error and
            // Response Body headings.
            case 0:
                Intrinsics.checkNotNullExpressionValue(font, "boldFont");
                return new FontSpan(font);
            case 1:
                Intrinsics.checkNotNullExpressionValue(font, "boldFont");
                return new FontSpan(font);
            case 2:
                Intrinsics.checkNotNullExpressionValue(font, "boldFont");
                return new FontSpan(font);
            case 3:
                {
                    // Types 3 to 8 first read a DEFAULT_INDEX field from a help fragment class,
                    // then check and wrap the font like the plain cases.
                    int screenType = HowToCellarGoogleFragment.DEFAULT_INDEX;
                    Intrinsics.checkNotNullExpressionValue(font, "boldFont");
                    return new FontSpan(font);
                }
            case 4:
                {
                    int screenType = HowToCellarGoogleFragment.DEFAULT_INDEX;
                    Intrinsics.checkNotNullExpressionValue(font, "boldFont");
                    return new FontSpan(font);
                }
            case 5:
                {
                    int screenType = HowToCellarGoogleFragment.DEFAULT_INDEX;
                    Intrinsics.checkNotNullExpressionValue(font, "boldFont");
                    return new FontSpan(font);
                }
            case 6:
                {
                    int screenType = HowToCreditCardGoogleFragment.DEFAULT_INDEX;
                    Intrinsics.checkNotNullExpressionValue(font, "boldFont");
                    return new FontSpan(font);
                }
            case 7:
                {
                    int screenType = HowToCreditCardGoogleFragment.DEFAULT_INDEX;
                    Intrinsics.checkNotNullExpressionValue(font, "boldFont");
                    return new FontSpan(font);
                }
            case 8:
                {
                    int screenType = HowToCreditCardGoogleFragment.DEFAULT_INDEX;
                    Intrinsics.checkNotNullExpressionValue(font, "boldFont");
                    return new FontSpan(font);
                }
            case 9:
                {
                    // Type 9 passes the label normalFont to the null check instead of boldFont;
                    // the span built is the same, and types 16, 24 and 27 do likewise.
                    int screenType = SubscribeFragment.ZERO_FLAG;
                    Intrinsics.checkNotNullExpressionValue(font, "normalFont");
                    return new FontSpan(font);
                }
            case 10:
                // Types 10 to 15 are plain: they check the font, then wrap it.
                Intrinsics.checkNotNullExpressionValue(font, "boldFont");
                return new FontSpan(font);
            case 11:
                Intrinsics.checkNotNullExpressionValue(font, "boldFont");
                return new FontSpan(font);
            case 12:
                Intrinsics.checkNotNullExpressionValue(font, "boldFont");
                return new FontSpan(font);
            case 13:
                Intrinsics.checkNotNullExpressionValue(font, "boldFont");
                return new FontSpan(font);
            case 14:
                Intrinsics.checkNotNullExpressionValue(font, "boldFont");
                return new FontSpan(font);
            case 15:
                Intrinsics.checkNotNullExpressionValue(font, "boldFont");
                return new FontSpan(font);
            case 16:
                {
                    int screenType = ChangePackageFragment.DEFAULT_VALUE;
                    Intrinsics.checkNotNullExpressionValue(font, "normalFont");
                    return new FontSpan(font);
                }
            case 17:
                {
                    // Types 17 to 20 read MySubscriptionFragment.NO_ARG before building the same
                    // span.
                    int screenType = MySubscriptionFragment.NO_ARG;
                    Intrinsics.checkNotNullExpressionValue(font, "boldFont");
                    return new FontSpan(font);
                }
            case 18:
                {
                    int screenType = MySubscriptionFragment.NO_ARG;
                    Intrinsics.checkNotNullExpressionValue(font, "boldFont");
                    return new FontSpan(font);
                }
            case 19:
                {
                    int screenType = MySubscriptionFragment.NO_ARG;
                    Intrinsics.checkNotNullExpressionValue(font, "boldFont");
                    return new FontSpan(font);
                }
            case 20:
                {
                    int screenType = MySubscriptionFragment.NO_ARG;
                    Intrinsics.checkNotNullExpressionValue(font, "boldFont");
                    return new FontSpan(font);
                }
            case 21:
                {
                    // Types 21 to 28 and the default read a view-holder field before building;
                    // between them only the null-check label changes.
                    int viewType = PlaceholderViewHolder.defaultPosition;
                    Intrinsics.checkNotNullExpressionValue(font, "boldFont");
                    return new FontSpan(font);
                }
            case 22:
                {
                    int viewType = SeeMoreDetailViewHolder.VIEW_TYPE;
                    Intrinsics.checkNotNullExpressionValue(font, "boldFont");
                    return new FontSpan(font);
                }
            case 23:
                {
                    int viewType = SubscriptionPackageViewHolder.DEFAULT_POSITION;
                    Intrinsics.checkNotNullExpressionValue(font, "boldFont");
                    return new FontSpan(font);
                }
            case 24:
                {
                    int viewType = SubscriptionPackageViewHolder.DEFAULT_POSITION;
                    Intrinsics.checkNotNullExpressionValue(font, "normalFont");
                    return new FontSpan(font);
                }
            case 25:
                {
                    int viewType = SubscriptionPackageViewHolder.DEFAULT_POSITION;
                    Intrinsics.checkNotNullExpressionValue(font, "boldFont");
                    return new FontSpan(font);
                }
            case 26:
                {
                    int viewType = SubscriptionPackageViewHolder.DEFAULT_POSITION;
                    Intrinsics.checkNotNullExpressionValue(font, "boldFont");
                    return new FontSpan(font);
                }
            case 27:
                {
                    int viewType = SubscriptionPackageViewHolder.DEFAULT_POSITION;
                    Intrinsics.checkNotNullExpressionValue(font, "normalFont");
                    return new FontSpan(font);
                }
            case 28:
                {
                    int viewType = SubscriptionPackageViewHolder.DEFAULT_POSITION;
                    Intrinsics.checkNotNullExpressionValue(font, "boldFont");
                    return new FontSpan(font);
                }
            default:
                {
                    // Unknown types are not rejected; they get the same span as the listed ones.
                    int viewType = SubscriptionPackageViewHolder.DEFAULT_POSITION;
                    Intrinsics.checkNotNullExpressionValue(font, "boldFont");
                    return new FontSpan(font);
                }
        }
    }
}
