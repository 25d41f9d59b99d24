/*
 * Logs the FAQ analytics event, and writes a message into Instabug's feedback text field by
 * searching a view tree.
 */
package app.errors;

import android.view.View;
import android.view.ViewGroup;

import com.bellador.app.R;
import com.instabug.library.ui.custom.InstabugEditText;

import analytics.Analytics;

public abstract class FaqHelper {
    public static final void openFaq() {
        Analytics.logEvent("FAQ", "FAQ");
    }

    public static void setFeedbackMessage(ViewGroup viewGroup, String message) {
        if (viewGroup != null && viewGroup.getChildCount() != 0) {
            int childCount = viewGroup.getChildCount();
            // Walks the children depth-first, and other ViewGroups are searched recursively. An
            // InstabugEditText is matched only when it is also a ViewGroup and carries the message
            // field id, so every matching field gets the text and non-ViewGroup children are
            // skipped.
            for (int i = 0; i < childCount; i++) {
                View childAt = viewGroup.getChildAt(i);
                if (childAt instanceof ViewGroup) {
                    if (childAt instanceof InstabugEditText && ((InstabugEditText) childAt).getId() == R.id.instabug_edit_text_message) {
                        ((InstabugEditText) childAt).getEditText().setText(message);
                    } else {
                        setFeedbackMessage((ViewGroup) childAt, message);
                    }
                }
            }
        }
    }
}
