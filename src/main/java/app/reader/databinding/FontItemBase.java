/*
 * Abstract binding base for a font list row. It holds the row's name text view and a public
 * viewModel slot, which FontItemBinding reads when the row is clicked.
 */
package app.reader.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import holders.ReaderFontViewHolder;

public abstract class FontItemBase extends ViewDataBinding {

    public static final int DEFAULT_VALUE = 0;

    public ReaderFontViewHolder viewModel;

    public final TextView nameView;

    public FontItemBase(Object bindingComponent, View root, TextView nameViewField) {
        super(bindingComponent, root, 0);
        this.nameView = nameViewField;
    }
}
