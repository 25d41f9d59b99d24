/*
 * Immutable copy of a ReadMoreConfig that trims text shown in a TextView; the config's context is
 * read but not kept.
 */
package app.text2;

import android.content.Context;
import android.widget.TextView;

public final class TrimmedText {
    public final int trimLength;
    public final int trimMode;
    public final boolean underlineText;
    public final int moreColor;
    public final int lessColor;
    public final String moreText;
    public final String lessText;
    public final boolean expanded;

    public TrimmedText(ReadMoreConfig config) {
        Context context = config.context;
        int trimLength = config.trimLength;
        int trimMode = config.trimMode;
        String moreText = config.moreText;
        String lessText = config.lessText;
        int moreColor = config.moreColor;
        int lessColor = config.lessColor;
        boolean underlineText = config.underlineText;
        boolean expanded = config.expanded;

        this.trimLength = trimLength;
        this.trimMode = trimMode;
        this.moreText = moreText;
        this.lessText = lessText;
        this.moreColor = moreColor;
        this.lessColor = lessColor;
        this.underlineText = underlineText;
        this.expanded = expanded;
    }

    public final void trimText(TextView textView, CharSequence text) {
        int trimMode = this.trimMode;
        int trimLength = this.trimLength;
        // Only mode 2 compares the character count with trimLength. Any other mode uses trimLength
        // as a line count and sets the text at once.
        if (trimMode != 2) {
            textView.setLines(trimLength);
            textView.setText(text);
        } else if (text.length() <= trimLength) {
            textView.setText(text);
            // Text of at most trimLength characters, for example 80 of 100, is shown whole and
            // nothing is posted.
            return;
        }
        // Posted to the view, so EllipsizeRunnable runs later on the UI thread; in modes other
        // than 2 it still runs after the text was set.
        textView.post(new EllipsizeRunnable(this, textView, text, 0));
    }
}
