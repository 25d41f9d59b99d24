package app.reader.databinding;

import android.view.View;
import android.widget.TextView;

import n2.e_2;
import app.ui.reader.ReaderViewHolder;

/**
 * Base for a reader option row. The label is fixed at construction, and viewModel is set from
 * outside and read on click.
 */
public abstract class ReaderOptionBaseBinding extends e_2 {

    public static final int NO_ID = 0;

    public final TextView optionLabel;
    public ReaderViewHolder viewModel;

    public ReaderOptionBaseBinding(Object obj, View view, TextView textView) {
        super(view, 0, obj);
        this.optionLabel = textView;
    }
}
