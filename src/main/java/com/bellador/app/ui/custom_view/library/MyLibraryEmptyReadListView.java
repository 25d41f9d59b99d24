package com.bellador.app.ui.custom_view.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import app.player.ui.ClickDispatcher;

import com.bellador.app.R;

/**
 * Shown in place of an empty reading list. It tells the reader that no book is being read, and a
 * click on it is handled by ClickDispatcher's case 8 (back to the app's books).
 */
public class MyLibraryEmptyReadListView extends AppCompatTextView {
    public MyLibraryEmptyReadListView(Context context) {
        this(context, null);
    }

    public MyLibraryEmptyReadListView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public MyLibraryEmptyReadListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setGravity(Gravity.CENTER);
        setText(R.string.empty_reading_msg);
        setOnClickListener(new ClickDispatcher(this, 8));
    }
}
