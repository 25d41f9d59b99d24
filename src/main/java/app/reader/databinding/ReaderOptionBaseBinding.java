/*
 * Abstract binding base holding an option label and the ReaderViewHolder that
 * ChooseOptionBinding.onItemClick reads when the label is clicked.
 */
package app.reader.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import app.ui.reader.ReaderViewHolder;

public abstract class ReaderOptionBaseBinding extends ViewDataBinding {

    public static final int NO_ID = 0;

    public final TextView optionLabel;
    public ReaderViewHolder viewModel;

    public ReaderOptionBaseBinding(Object obj, View view, TextView textView) {
        super(obj, view, 0);
        this.optionLabel = textView;
    }
}
