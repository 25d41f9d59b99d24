// Stand-in for Instabug's labelled text field (com.instabug.library:instabug), which no registry here
// serves. Only what the app's files use: a group that holds one EditText.
package com.instabug.library.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;

public class InstabugEditText extends LinearLayout {
    private final EditText editText;

    public InstabugEditText(Context context) {
        this(context, null);
    }

    public InstabugEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        editText = new EditText(context);
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public EditText getEditText() {
        return editText;
    }
}
