/*
 * Mutable settings for read-more trimming, with defaults: trim length 100, trim mode 2, "read
 * more" and "read less" labels in the same color, no underline, and not expanded. TrimmedText
 * copies these values.
 */
package app.text2;

import android.content.Context;
import android.graphics.Color;

import app.base.RtlBaseActivity;

public final class ReadMoreConfig {

    public final Context context;
    public int trimLength;

    public boolean underlineText;
    public int trimMode;

    public int moreColor;
    public int lessColor;

    public String moreText;
    public String lessText;

    public boolean expanded;
    public ReadMoreConfig(RtlBaseActivity context2) {
        this.context = context2;
        this.trimLength = 100;
        this.trimMode = 2;
        this.moreText = "read more";
        this.lessText = "read less";
        this.moreColor = Color.parseColor("#ff00ff");
        this.lessColor = Color.parseColor("#ff00ff");
    }
}
