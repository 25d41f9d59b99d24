/*
 * Clickable span that opens the link held in a SpanInfo. A url matching the email pattern opens a
 * mail composer through SENDTO, and any other url is opened with VIEW. A failure is logged and
 * shown to the user as a toast.
 */
package app.reader.text;

import android.content.Intent;
import android.net.Uri;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Toast;

import com.bellador.reader.ui.activity.ReaderActivity;

import java.util.regex.Pattern;

import app.gesture.RegexPatterns;
import app.util5.AppUtils;

import span.SpanInfo;

import kotlin.jvm.internal.Intrinsics;

public final class MailOrLinkSpan extends ClickableSpan {
    public final ReaderActivity activity;
    public final SpanInfo reference;

    public MailOrLinkSpan(SpanInfo spanInfo, ReaderActivity activity) {
        this.reference = spanInfo;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ReaderActivity context = activity;
        SpanInfo reference = this.reference;
        Intrinsics.checkNotNullParameter(view, "v");
        try {
            // With a null url the email test is skipped and the VIEW branch runs; any exception
            // there lands in the catch below.
            boolean isMatch = false;
            if (reference.url != null) {
                Pattern pattern = RegexPatterns.whitespace;
                // matches() needs the whole url to fit the pattern, not just part of it.
                isMatch = RegexPatterns.email.matcher(reference.url).matches();
            }
            if (isMatch) {
                Intent intent = new Intent("android.intent.action.SENDTO");
                StringBuilder v = new StringBuilder(400);
                v.append("mailto:");
                v.append(reference.url);
                intent.setData(Uri.parse(v.toString()));
                context.startActivity(intent);
            } else {
                context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(reference.url)));
            }
        } catch (Exception e) {
            AppUtils.logException(e);
            // A missing handler or a bad url reaches the user as a long toast naming the url and
            // the error message.
            Toast.makeText(context, "Couldn't open " + reference.url + " because : " + e.getLocalizedMessage(), Toast.LENGTH_LONG).show();
        }
    }
}
