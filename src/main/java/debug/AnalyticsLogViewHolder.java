/*
 * Builds the styled text for one analytics log row: a one-based number, then either the fields of
 * an AnalyticsEvent2 or a numbered listing of Identification entries, cut to 1500 characters
 * unless shown in full. DebugClickListener calls buildAnalyticsText with isSummary false and the
 * item's expanded flag as showFull, then writes the result into binding.textView. Content of any
 * other type gets only the number line.
 */
package debug;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Layout;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bellador.app.R;

import java.util.Iterator;
import java.util.List;

import app.analytics2.AnalyticsEvent2;
import app.analytics2.AnalyticsTool;
import app.book.navigation.FontHelper;
import app.databinding2.TextOnlyBinding;
import app.genericpage.BookDetailsFragmentFactory;
import app.parcel.Identification;
import app.tasks.CharClass;
import app.ui.toast.CustomTypefaceSpan;
import runtime.Intrinsics;
import spannable.AlignmentSpanFactory;
import spannable.SpanHolder;
import spannable.SpannableBuilder;

public final class AnalyticsLogViewHolder extends RecyclerView.ViewHolder {
    public static final int TYPE_ANALYTICS = 0;
    /**
     * Assigned outside this class; it must be set before a click reaches DebugClickListener, which
     * writes into its textView.
     */
    public TextOnlyBinding binding;

    public final SpannableBuilder buildAnalyticsText(int position, AnalyticsLogItem item, boolean isSummary, boolean showFull) {
        SpannableBuilder spannableBuilder;
        Object content = item.item;
        Context context = itemView.getContext();
        // The bold typeface is looked up again on every call from the font_bold string resource
        // and is shared by every heading span below.
        Typeface boldFont = FontHelper.loadTypeface(itemView.getContext().getString(R.string.font_bold), false, context);
        spannableBuilder = new SpannableBuilder();
        // Position is zero-based, so the first row (position 0) is labelled "1".
        String number = String.valueOf(position + 1);
        SpanHolder spanHolder = new SpanHolder(new BookDetailsFragmentFactory(22));
        CustomTypefaceSpan customTypefaceSpan = new CustomTypefaceSpan(boldFont, 11);
        // The number gets four spans together: a BookDetailsFragmentFactory holder, the bold face,
        // a foreground colour and centred alignment, and the newline after it keeps it on its own
        // line.
        spannableBuilder.appendStyled(number, spanHolder, new SpanHolder(customTypefaceSpan), CharClass.foregroundColor(-65536), new SpanHolder(new AlignmentSpanFactory(Layout.Alignment.ALIGN_CENTER, 0)));
        spannableBuilder.appendText("\n");
        if (content instanceof AnalyticsEvent2) {
            CustomTypefaceSpan customTypefaceSpan2 = new CustomTypefaceSpan(boldFont, 14);
            spannableBuilder.appendStyled("Event Name: ", new SpanHolder(customTypefaceSpan2));
            AnalyticsEvent2 analyticsEvent2 = (AnalyticsEvent2) content;
            spannableBuilder.appendText(analyticsEvent2.getName());
            // A summary stops after the event name and returns before every later section, so the
            // length limit is never applied to it.
            if (isSummary) {
                return spannableBuilder;
            }
            // The parameters section appears only when the parameter collection is non-empty, and
            // it is printed through its toString.
            if (!analyticsEvent2.getParameters().isEmpty()) {
                spannableBuilder.appendText("\n");
                CustomTypefaceSpan customTypefaceSpan3 = new CustomTypefaceSpan(boldFont, 15);
                spannableBuilder.appendStyled("Event Parameters: ", new SpanHolder(customTypefaceSpan3));
                spannableBuilder.appendText("\n");
                spannableBuilder.appendText(analyticsEvent2.getParameters().toString());
            }
            spannableBuilder.appendText("\n");
            CustomTypefaceSpan customTypefaceSpan4 = new CustomTypefaceSpan(boldFont, 16);
            spannableBuilder.appendStyled("Event sent to : [ ", new SpanHolder(customTypefaceSpan4));
            List list = analyticsEvent2.getTools();
            AnalyticsTool analyticsTool = AnalyticsTool.all_tools;
            // Tool names are written only when the event's tool list holds all_tools; every other
            // AnalyticsTool constant is then listed in declaration order. Otherwise the brackets
            // stay empty, even if specific tools are listed.
            if (list.contains(analyticsTool)) {
                AnalyticsTool[] values = AnalyticsTool.values();
                int length = values.length;
                boolean needsSeparator = false;
                int i = 0;
                while (i < length) {
                    AnalyticsTool analyticsTool2 = values[i];
                    if (analyticsTool2 != analyticsTool) {
                        // needsSeparator puts " - " before every written name but the first; with
                        // constants X, all_tools, Y the text reads "[ X - Y ]".
                        if (needsSeparator) {
                            spannableBuilder.appendText(" - ");
                        }
                        spannableBuilder.appendText(analyticsTool2.name());
                        needsSeparator = true;
                    }
                    i++;
                }
            }
            spannableBuilder.appendText(" ]");
            spannableBuilder.appendText("\n");
            // A dashed rule divides the routing part from the subscription and device fields,
            // which are appended unconditionally.
            spannableBuilder.appendText("-----------------------------------------------------");
            spannableBuilder.appendText("\n");
            CustomTypefaceSpan customTypefaceSpan5 = new CustomTypefaceSpan(boldFont, 17);
            spannableBuilder.appendStyled("Event utms: ", new SpanHolder(customTypefaceSpan5));
            spannableBuilder.appendText(analyticsEvent2.getUtms().toString());
            spannableBuilder.appendText("\n");
            CustomTypefaceSpan customTypefaceSpan6 = new CustomTypefaceSpan(boldFont, 18);
            spannableBuilder.appendStyled("Event Period: ", new SpanHolder(customTypefaceSpan6));
            spannableBuilder.appendText(analyticsEvent2.getPeriod());
            spannableBuilder.appendText("\n");
            CustomTypefaceSpan customTypefaceSpan7 = new CustomTypefaceSpan(boldFont, 19);
            spannableBuilder.appendStyled("Subscription Payment Method: ", new SpanHolder(customTypefaceSpan7));
            spannableBuilder.appendText(analyticsEvent2.getPaymentMethod());
            spannableBuilder.appendText("\n");
            CustomTypefaceSpan customTypefaceSpan8 = new CustomTypefaceSpan(boldFont, 20);
            spannableBuilder.appendStyled("Subscription Period State: ", new SpanHolder(customTypefaceSpan8));
            spannableBuilder.appendText(analyticsEvent2.getPeriodState());
            spannableBuilder.appendText("\n");
            CustomTypefaceSpan customTypefaceSpan9 = new CustomTypefaceSpan(boldFont, 21);
            spannableBuilder.appendStyled("Subscription Payment Status: ", new SpanHolder(customTypefaceSpan9));
            spannableBuilder.appendText(analyticsEvent2.getPaymentStatus());
            spannableBuilder.appendText("\n");
            CustomTypefaceSpan customTypefaceSpan10 = new CustomTypefaceSpan(boldFont, 22);
            spannableBuilder.appendStyled("Device platform Status: ", new SpanHolder(customTypefaceSpan10));
            spannableBuilder.appendText(analyticsEvent2.getDevicePlatform());
            spannableBuilder.appendText("\n");
            CustomTypefaceSpan customTypefaceSpan11 = new CustomTypefaceSpan(boldFont, 12);
            spannableBuilder.appendStyled("Device model Status: ", new SpanHolder(customTypefaceSpan11));
            spannableBuilder.appendText(analyticsEvent2.getDeviceModel());
        } else if (content instanceof List) {
            spannableBuilder.appendText("List Of Identifications : ");
            spannableBuilder.appendText("\n");
            Iterator iterator = ((Iterable) content).iterator();
            int index = 0;
            while (iterator.hasNext()) {
                index++;
                Object next = iterator.next();
                if (next instanceof Identification) {
                    String prefix = index + ". ";
                    CustomTypefaceSpan customTypefaceSpan12 = new CustomTypefaceSpan(boldFont, 13);
                    spannableBuilder.appendStyled(prefix, new SpanHolder(customTypefaceSpan12));
                    Identification identification = (Identification) next;
                    String key = identification.key;
                    Context context2 = itemView.getContext();
                    Intrinsics.checkNotNullExpressionValue(context2, "itemView.context");
                    // The key is coloured with the colorAccent resource, the same colour as the
                    // "...More" marker.
                    spannableBuilder.appendStyled(key, CharClass.foregroundColor(ContextCompat.getColor(context2, R.color.colorAccent)));
                    spannableBuilder.appendText(" : ");
                    String value = identification.value;
                    // Null and empty values are treated alike and both print the word NULL in the
                    // colour used for the row number.
                    if (value == null || value.length() == 0) {
                        spannableBuilder.appendStyled("NULL", CharClass.foregroundColor(-65536));
                    } else {
                        spannableBuilder.appendText(identification.value);
                    }
                    boolean exactMatch = identification.isExactMatch;
                    // The tools suffix always names the first tool, adds the second only when
                    // isExactMatch is false and the third only when isRequired is true; with false
                    // and true it lists all three.
                    StringBuilder sb = new StringBuilder(" --- tools:[ Mixpanel");
                    sb.append(exactMatch ? "" : " - Firebase");
                    spannableBuilder.appendText(sb.toString());
                    spannableBuilder.appendText(identification.isRequired ? " - Onesignal" : "");
                    spannableBuilder.appendText(" ]");
                    spannableBuilder.appendText("\n");
                }
            }
        }
        // Entries longer than 1500 characters are cut short unless shown in full
        if (spannableBuilder.length() > 1500 && !showFull) {
            // Only the first 1500 characters are kept and an 8-character marker follows, so a
            // 2000-character entry becomes 1508 characters; a new builder replaces the old one, so
            // callers must use the returned value.
            spannableBuilder = new SpannableBuilder(spannableBuilder.subSequence(0, 1500));
            Context context3 = itemView.getContext();
            Intrinsics.checkNotNullExpressionValue(context3, "itemView.context");
            spannableBuilder.appendStyled(" ...More", CharClass.foregroundColor(ContextCompat.getColor(context3, R.color.colorAccent)));
        }
        return spannableBuilder;
    }

    public AnalyticsLogViewHolder(View view) {
        super(view);
    }
}
