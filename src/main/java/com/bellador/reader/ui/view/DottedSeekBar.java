package com.bellador.reader.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSeekBar;

/**
 * The reader's seek bars (page position, bookmark dots, text size). Callers use only the plain
 * SeekBar members.
 */
public class DottedSeekBar extends AppCompatSeekBar {

    public DottedSeekBar(Context context) {
        super(context);
    }

    public DottedSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DottedSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
