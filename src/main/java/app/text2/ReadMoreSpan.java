/*
 * Clickable label appended to trimmed text; a click either expands the text or hands it back to
 * EllipsizeRunnable. A span with a nonzero action lifts the line limit, shows the full text
 * followed by the less label, and attaches a new span with action 0 over that label. A span with
 * action 0 posts an EllipsizeRunnable in mode 1 for the stored text instead. Drawing uses the more
 * color for nonzero actions and the less color for action 0, with the shared underline setting in
 * both cases.
 */
package app.text2;

import android.os.Handler;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

public final class ReadMoreSpan extends ClickableSpan {

    public static final int MORE_ACTION = 0;
    public final CharSequence text;
    public final TrimmedText config;
    public final TextView textView;
    public final int action;

    public ReadMoreSpan(TrimmedText trimmedText, TextView textView, CharSequence cs, int action) {
        super();
        this.action = action;
        this.config = trimmedText;
        this.textView = textView;
        this.text = cs;
    }

    @Override
    public final void onClick(View view) {
        int a = this.action;
        TrimmedText trimmedText = this.config;
        TextView textView = this.textView;
        CharSequence cs = this.text;
        if (a != 0) {
            Intrinsics.checkNotNullParameter(view, "view");
            textView.setMaxLines(Integer.MAX_VALUE);

            SpannableString spannedTxt1 = SpannableString.valueOf(
                    new SpannableStringBuilder(cs).append(trimmedText.lessText)
            );

            Intrinsics.checkNotNull(trimmedText.lessText);
            // The new span covers exactly the appended label, its last lessText.length()
            // characters. 33 is SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge is not
            // included.
            spannedTxt1.setSpan(new ReadMoreSpan(trimmedText, textView, cs, 0), spannedTxt1.length() - trimmedText.lessText.length(), spannedTxt1.length(), 33);
            textView.setText(spannedTxt1);
            // LinkMovementMethod is what makes the span receive clicks.
            textView.setMovementMethod(LinkMovementMethod.getInstance());
            return;
        }
        Intrinsics.checkNotNullParameter(view, "view");
        new Handler().post(new EllipsizeRunnable(trimmedText, textView, cs, 1));
    }

    @Override
    public final void updateDrawState(TextPaint textPaint) {
        int i = this.action;
        TrimmedText trimmedText = this.config;
        if (i != 0) {
            Intrinsics.checkNotNullParameter(textPaint, "ds");
            super.updateDrawState(textPaint);
            textPaint.setUnderlineText(trimmedText.underlineText);
            textPaint.setColor(trimmedText.moreColor);
            return;
        }
        Intrinsics.checkNotNullParameter(textPaint, "ds");
        super.updateDrawState(textPaint);
        textPaint.setUnderlineText(trimmedText.underlineText);
        textPaint.setColor(trimmedText.lessColor);
    }
}
