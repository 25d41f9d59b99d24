/*
 * Builds the styled text for one network log row: a one-based number, the request path, then
 * request details, a dashed rule and response details, cut to 1500 characters unless shown in
 * full. DebugClickListener calls buildNetworkText with isSummary false and the item's expanded
 * flag, then writes the result into binding.textView. The sections for parameters, body, error and
 * response body appear only when their text is non-empty.
 */
package debug;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Layout;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bellador.app.R;

import app.book.navigation.FontHelper;
import app.databinding2.TextOnlyBinding;
import app.genericpage.BookDetailsFragmentFactory;
import app.tasks.CharClass;
import app.ui.toast.CustomTypefaceSpan;
import runtime.Intrinsics;
import spannable.AlignmentSpanFactory;
import spannable.SpanHolder;
import spannable.SpannableBuilder;
import kotlin.text.StringsKt;

public final class NetworkLogViewHolder extends RecyclerView.ViewHolder {
    public static final int TYPE_NETWORK = 0;
    /**
     * Assigned outside this class; DebugClickListener writes the rebuilt text into its textView.
     */
    public TextOnlyBinding binding;

    public final SpannableBuilder buildNetworkText(int position, NetworkLogItem item, boolean isSummary, boolean showFull) {
        SpannableBuilder spannableBuilder;
        Context context = itemView.getContext();
        Typeface boldFont = FontHelper.loadTypeface(itemView.getContext().getString(R.string.font_bold), false, context);
        spannableBuilder = new SpannableBuilder();
        // Position is zero-based, so position 0 is shown as "1".
        String number = String.valueOf(position + 1);
        SpanHolder spanHolder = new SpanHolder(new BookDetailsFragmentFactory(22));
        CustomTypefaceSpan customTypefaceSpan = new CustomTypefaceSpan(boldFont, 23);
        spannableBuilder.appendStyled(number, spanHolder, new SpanHolder(customTypefaceSpan), CharClass.foregroundColor(-65536), new SpanHolder(new AlignmentSpanFactory(Layout.Alignment.ALIGN_CENTER, 0)));
        spannableBuilder.appendText("\n");
        CustomTypefaceSpan customTypefaceSpan2 = new CustomTypefaceSpan(boldFont, 24);
        spannableBuilder.appendStyled("Request Path: ", new SpanHolder(customTypefaceSpan2));
        NetworkDebugResponse response = item.response;
        // item.response and item.request are both read without a null check, so a row needs both
        // to be set.
        int code = response.codeReturned;
        NetworkDebugRequest request = item.request;
        // Paths of requests that did not answer with 2xx are shown in red
        if (200 > code || code >= 300) {
            // For example, 200 and 299 print plainly, while 199, 300 and 404 take the coloured
            // style.
            spannableBuilder.appendStyled(request.requestPath, CharClass.foregroundColor(-65536));
        } else {
            spannableBuilder.appendText(request.requestPath);
        }
        // A summary ends at the path and returns before every detail section and before the length
        // limit.
        if (isSummary) {
            return spannableBuilder;
        }
        spannableBuilder.appendText("\n");
        CustomTypefaceSpan customTypefaceSpan3 = new CustomTypefaceSpan(boldFont, 25);
        spannableBuilder.appendStyled("Request Type: ", new SpanHolder(customTypefaceSpan3));
        // The request type is trimmed of surrounding whitespace before it is shown.
        spannableBuilder.appendText(StringsKt.trim(request.requestType).toString());
        String parameters = request.requestParameters;
        // Null and empty parameters are treated alike, and the whole labelled section is skipped.
        if (parameters != null && parameters.length() != 0) {
            spannableBuilder.appendText("\n");
            CustomTypefaceSpan customTypefaceSpan4 = new CustomTypefaceSpan(boldFont, 26);
            spannableBuilder.appendStyled("Request Parameters: ", new SpanHolder(customTypefaceSpan4));
            spannableBuilder.appendText(request.requestParameters);
        }
        String body = request.requestBody;
        if (body != null && body.length() != 0) {
            spannableBuilder.appendText("\n");
            CustomTypefaceSpan customTypefaceSpan5 = new CustomTypefaceSpan(boldFont, 27);
            spannableBuilder.appendStyled("Request Body: ", new SpanHolder(customTypefaceSpan5));
            spannableBuilder.appendText(request.requestBody);
        }
        spannableBuilder.appendText("\n");
        spannableBuilder.appendText("-----------------------------------------------------");
        spannableBuilder.appendText("\n");
        CustomTypefaceSpan customTypefaceSpan6 = new CustomTypefaceSpan(boldFont, 28);
        spannableBuilder.appendStyled("Response Code: ", new SpanHolder(customTypefaceSpan6));
        // The code is printed whatever its value, whether or not the path above was coloured.
        spannableBuilder.appendText(String.valueOf(response.codeReturned));
        spannableBuilder.appendText("\n");
        CustomTypefaceSpan customTypefaceSpan7 = new CustomTypefaceSpan(boldFont, 29);
        spannableBuilder.appendStyled("Response Time: ", new SpanHolder(customTypefaceSpan7));
        // String concatenation prints a missing duration as "null(Ms)".
        spannableBuilder.appendText(response.finishedInMillis + "(Ms)");
        String error = response.error;
        if (error != null && error.length() != 0) {
            spannableBuilder.appendText("\n");
            // The error and body headings take their bold spans from FontSpanBuilder types 0 and 1
            // rather than from CustomTypefaceSpan.
            FontSpanBuilder fontSpanBuilder = new FontSpanBuilder(boldFont, 0);
            spannableBuilder.appendStyled("Response Error: ", new SpanHolder(fontSpanBuilder));
            spannableBuilder.appendText(response.error);
        }
        String responseBody = response.responseString;
        if (responseBody != null && responseBody.length() != 0) {
            spannableBuilder.appendText("\n");
            FontSpanBuilder fontSpanBuilder2 = new FontSpanBuilder(boldFont, 1);
            spannableBuilder.appendStyled("Response Body: ", new SpanHolder(fontSpanBuilder2));
            spannableBuilder.appendText(response.responseString);
        }
        // Entries longer than 1500 characters are cut short unless shown in full
        if (spannableBuilder.length() > 1500 && !showFull) {
            // With 1800 characters built, the first 1500 are kept and " ...More" follows, giving
            // 1508. A new builder is returned, so the caller must use the result.
            spannableBuilder = new SpannableBuilder(spannableBuilder.subSequence(0, 1500));
            Context context2 = itemView.getContext();
            Intrinsics.checkNotNullExpressionValue(context2, "itemView.context");
            spannableBuilder.appendStyled(" ...More", CharClass.foregroundColor(ContextCompat.getColor(context2, R.color.colorAccent)));
        }
        return spannableBuilder;
    }

    public NetworkLogViewHolder(View view) {
        super(view);
    }
}
