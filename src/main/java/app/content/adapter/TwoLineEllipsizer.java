package app.content.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

/**
 * The app's layout-change listener of a list row's description preview. Kind 1 runs once, after
 * the preview is first laid out: a preview longer than two lines is cut to two and ends with an
 * ellipsis.
 */
public final class TwoLineEllipsizer implements View.OnLayoutChangeListener {
    public final TextView textView;
    public final int kind;

    public TwoLineEllipsizer(TextView textView, int kind) {
        this.textView = textView;
        this.kind = kind;
    }

    @Override
    public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        view.removeOnLayoutChangeListener(this);
        if (textView.getLineCount() > 2) {
            textView.setMaxLines(2);
            textView.setEllipsize(TextUtils.TruncateAt.END);
        }
    }
}
