/*
 * Builds styled text describing a subscription's status. buildStatusText first takes the platform
 * id and the pause, expiry and reactivation dates from whichever of two supported detail types it
 * receives. It then appends a fixed prefix label. A switch on statusId appends a status label with
 * the typeface loaded from the font_bold resource, in black at the caller's size. For some
 * statuses it adds a second, unstyled line built around one of the dates passed to g_2.C with a
 * yyyy-MM-dd pattern. The SpannedBuilder itself is returned.
 */
package app.ui.subscribe;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Parcelable;

import androidx.core.content.ContextCompat;

import com.bellador.app.R;
import com.bellador.app.model.api.response.subscribe.SubDetailsMini;
import com.bellador.app.model.api.response.subscribe.SubscriptionDetailsResponse;
import com.bumptech.glide.g_2;

import app.book.navigation.FontHelper;
import spanutils.SpanUtils;
import app.ui.toast.CustomTypefaceSpan;
import app.tasks.CharClass;

import spans2.SpanSpec;
import spans2.SpannedBuilder;

public abstract class SubscriptionStatusBuilder {
    /**
     * fontSize is in sp and sizes only the status label, never the prefix or the second line.
     */
    public static SpannedBuilder buildStatusText(Context context, int statusId, int fontSize, Parcelable parcelable) {
        Long pauseDate = null;
        Long expiryDate = null;
        Long reactivationDate = null;
        int subPlatformId;
        // Any other Parcelable, or null, leaves all three dates null and the platform id 0.
        if (parcelable instanceof SubDetailsMini) {
            SubDetailsMini d = (SubDetailsMini) parcelable;
            subPlatformId = d.getSubscriptionPlatformId();
            pauseDate = d.getPauseDate();
            expiryDate = d.getExpiryDate();
            reactivationDate = d.getReactivationDate();
        } else if (parcelable instanceof SubscriptionDetailsResponse) {
            SubscriptionDetailsResponse d = (SubscriptionDetailsResponse) parcelable;
            subPlatformId = d.getSubscriptionPlatformId();
            pauseDate = d.getPauseDate();
            expiryDate = d.getExpiryDate();
            reactivationDate = d.getReactivationDate();
        } else {
            subPlatformId = 0;
        }

        // One typeface is loaded per call and reused for whichever label the switch appends, each
        // case wrapping it in a CustomTypefaceSpan with its own integer.
        Typeface typeface = FontHelper.loadTypeface(context.getString(R.string.font_bold), false, context);
        SpannedBuilder builder = new SpannedBuilder();
        // The prefix is always 14sp in the subtitle color, whatever fontSize is.
        builder.appendWithSpans(
                "\ufea3\ufe8e\ufedf\ufe94 \u0627\ufedf\ufe8e\ufeb7\ufe98\ufeae\u0627\u0643: ",
                SpanUtils.fontSizeSpan(CharClass.spToPx(14)),
                SpanUtils.colorSpan(ContextCompat.getColor(context, R.color.subtitle))
        );
        // Every labelled case applies the same size and black color spans; only the text, the
        // CustomTypefaceSpan integer and the optional second line differ.
        switch (statusId) {
            case 7:
                builder.appendWithSpans(
                        "\ufee3\ufeee\ufed7\ufeee\u0641",
                        new SpanSpec(new CustomTypefaceSpan(typeface, 5)),
                        SpanUtils.fontSizeSpan(CharClass.spToPx(fontSize)),
                        SpanUtils.colorSpan(Color.BLACK)
                );
                // The newline puts the reactivation-date text on its own line, with no spans
                // applied.
                builder.appendSafely("\n");
                builder.appendSafely(" (\u0627\ufedf\ufe88\ufeb7\ufe98\ufeae\u0627\u0643 \u0633\u064a\u062a\u0645 \u0625\u0639\u0627\u062f\u0647 \u062a\u0641\u0639\u064a\u0644\u0647 \u064a\u0648\u0645 "
                        + g_2.C(reactivationDate, "yyyy-MM-dd")
                        + ")");
                break;
            case 6:
                builder.appendWithSpans(
                        "\u0645\u0644\u063a\u064a",
                        new SpanSpec(new CustomTypefaceSpan(typeface, 6)),
                        SpanUtils.fontSizeSpan(CharClass.spToPx(fontSize)),
                        SpanUtils.colorSpan(Color.BLACK)
                );
                // As in status 7, an unstyled second line follows, this time built around
                // expiryDate.
                builder.appendSafely("\n");
                builder.appendSafely(" \u0627\ufedf\ufe88\ufeb7\ufe98\ufeae\u0627\u0643 \ufed3\u0651\ufecc\ufe8e\u0644 \ufea3\ufe98\ufef0 "
                        + g_2.C(expiryDate, "yyyy-MM-dd"));
                break;
            case 0:
                // Status 0 shows only its label, with no second line.
                builder.appendWithSpans("\ufecf\ufef4\ufeae \ufee3\ufeb8\ufe98\ufeae\u0643", new SpanSpec(new CustomTypefaceSpan(typeface, 3)), SpanUtils.fontSizeSpan(CharClass.spToPx(fontSize)), SpanUtils.colorSpan(Color.BLACK));
                break;
            // Statuses 4 and 5 share one label and add no date line.
            case 4:
            case 5:
                builder.appendWithSpans(
                        "\ufee3\ufeb8\ufe98\ufeae\u0643 \ufeb3\ufe8e\ufe91\ufed8\ufe8e\u064b",
                        new SpanSpec(new CustomTypefaceSpan(typeface, 4)),
                        SpanUtils.fontSizeSpan(CharClass.spToPx(fontSize)),
                        SpanUtils.colorSpan(Color.BLACK)
                );
                break;
            case 2:
                SubscriptionDetailsResponse.Companion companion = SubscriptionDetailsResponse.Companion;
                // The COUPON, ZALTEVEX and E_WALLET platform ids always show the expiry date; other
                // platforms show only a pause date.
                if (subPlatformId == companion.getCOUPON() || subPlatformId == companion.getZALTEVEX() || subPlatformId == companion.getE_WALLET()) {
                    builder.appendWithSpans(
                            "\u0641\u0651\u0639\u0627\u0644",
                            new SpanSpec(new CustomTypefaceSpan(typeface, 1)),
                            SpanUtils.fontSizeSpan(CharClass.spToPx(fontSize)),
                            SpanUtils.colorSpan(Color.BLACK)
                    );
                    builder.appendSafely("\n");
                    // On this path only expiryDate is read; pauseDate is ignored.
                    builder.appendSafely("(\u0627\u0644\u0625\u0634\u062a\u0631\u0627\u0643 \u0641\u0639\u0627\u0644 \u062d\u062a\u0649 "
                            + g_2.C(expiryDate, "yyyy-MM-dd")
                            + ")");
                } else {
                    // The same label text gets integer 2 here instead of 1, and the date line is
                    // added only when pauseDate is non-null, so a missing pause date leaves just
                    // the label.
                    builder.appendWithSpans("\u0641\u0651\u0639\u0627\u0644", new SpanSpec(new CustomTypefaceSpan(typeface, 2)), SpanUtils.fontSizeSpan(CharClass.spToPx(fontSize)), SpanUtils.colorSpan(Color.BLACK));
                    if (pauseDate != null) {
                        builder.appendSafely("\n");
                        builder.appendSafely("(\u0633\u064a\u062a\u0645 \u0625\u064a\u0642\u0627\u0641 \u0627\u0644\u0625\u0634\u062a\u0631\u0627\u0643 \u0645\u0624\u0642\u062a\u0627\u064b \u064a\u0648\u0645 "
                                + g_2.C(pauseDate, "yyyy-MM-dd")
                                + ")");
                    }
                }
                break;
        }
        // A statusId outside the switch, such as 1 or 3, leaves the builder holding only the
        // prefix.
        return builder;
    }
}
