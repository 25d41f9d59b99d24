/*
 * Holds text-selection appearance settings for one TextView. Colors and handle radius start at
 * fixed defaults and stay mutable; the layout id and the view reference are fixed.
 */
package app.selection2;

import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;
import listener.HighlightColorListener;

import com.bellador.app.R;

import java.lang.ref.WeakReference;


public final class TextSelectionConfig {
    public HighlightColorListener selectionHandle;

    public int backgroundColor;
    public int handleRadius;
    public int highlightColor;
    public final int layoutId;

    /**
     * Weak, so this config does not by itself keep the TextView alive; callers must cope with a
     * cleared reference.
     */
    public final WeakReference<TextView> textViewRef;

    public TextSelectionConfig(TextView textView) {
        Intrinsics.checkNotNullParameter(textView, "textView");
        this.highlightColor = -15500842;
        this.backgroundColor = -5250572;
        this.handleRadius = 24;
        this.textViewRef = new WeakReference<>(textView);
        this.layoutId = R.layout.reader_text_selection_view;
    }
}
