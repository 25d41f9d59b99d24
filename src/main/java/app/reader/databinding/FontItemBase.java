package app.reader.databinding;

import android.view.View;
import android.widget.TextView;

import holders.ReaderFontViewHolder;

public abstract class FontItemBase extends n2.e_2 {

    public static final int DEFAULT_VALUE = 0;

    public ReaderFontViewHolder viewModel;

    public final TextView nameView;

    public FontItemBase(Object bindingComponent, View root, TextView nameViewField) {
        super(root, 0, bindingComponent);
        this.nameView = nameViewField;
    }
}
