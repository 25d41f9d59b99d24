/*
 * Renders a long text in a TextView either as a truncated preview ending in a tappable see-more
 * label or as the full text ending in a tappable see-less label. Tapping the label calls
 * setExpandableText again with the state flipped, so each render installs the span used by the
 * next one; the optional callback runs afterwards. ExpandToggleSpan supplies the clickable span
 * without an underline.
 */
package com.instabug.featuresrequest.utils;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.instabug.library.settings.SettingsManager;

public abstract class ExpandableTextUtils {

    public static void setExpandableText(
            final TextView textView, final String originalText, final String seeMoreString,
            final String seeLessString, final boolean collapsed, final Runnable expandToggleCallback
    ) {
        // Keeps the view's first text in its tag; later calls leave the tag alone because it is
        // already set.
        if (textView.getTag() == null) {
            textView.setTag(textView.getText());
        }

        final int maxChars = 170;

        // Texts of 170 characters or more get a label, and shorter ones are shown plainly with no
        // toggle. For a 200-character text and a 4-character see-more label, the collapsed string
        // is 170 + 4 + 4 = 178 characters long, and the label spans 174 to 178.
        if (originalText.length() >= maxChars) {
            if (collapsed) {
                String labeledText = originalText.substring(0, maxChars) + "... " + seeMoreString;
                final SpannableStringBuilder ssb = new SpannableStringBuilder(labeledText);
                ssb.setSpan(
                        new ForegroundColorSpan(SettingsManager.getInstance().getPrimaryColor()),
                        labeledText.length() - seeMoreString.length(), labeledText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                );
                ssb.setSpan(new ExpandToggleSpan() {
                    @Override
                    public void onClick(View widget) {
                        // Rebuilds the text with the opposite state, so a collapsed text becomes
                        // expanded and the next tap collapses it again.
                        setExpandableText(
                                textView, originalText, seeMoreString, seeLessString, !collapsed, expandToggleCallback
                        );
                        if (expandToggleCallback != null) {
                            expandToggleCallback.run();
                        }
                    }
                }, labeledText.length() - seeMoreString.length(), labeledText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                textView.setText(ssb);
            } else {
                String labeledText = originalText + " " + seeLessString;
                final SpannableStringBuilder ssb = new SpannableStringBuilder(labeledText);
                ssb.setSpan(
                        new ForegroundColorSpan(SettingsManager.getInstance().getPrimaryColor()),
                        labeledText.length() - seeLessString.length(), labeledText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                );
                ssb.setSpan(new ExpandToggleSpan() {
                    @Override
                    public void onClick(View widget) {
                        setExpandableText(
                                textView, originalText, seeMoreString, seeLessString, !collapsed, expandToggleCallback
                        );
                        if (expandToggleCallback != null) {
                            expandToggleCallback.run();
                        }
                    }
                }, labeledText.length() - seeLessString.length(), labeledText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                textView.setText(ssb);
            }
            // Without LinkMovementMethod, the TextView would not pass taps to the ClickableSpan.
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            textView.setText(originalText);
        }
    }

    public abstract static class ExpandToggleSpan
            extends ClickableSpan {
        @Override
        public void updateDrawState(TextPaint ds) {
            // The super call is skipped, so neither the default underline nor the link color is
            // applied; the label's color comes only from the ForegroundColorSpan.
            ds.setUnderlineText(false);
        }
    }
}
