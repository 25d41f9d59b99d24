package app.reader.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import holders.ReaderThemeViewHolder;

public abstract class SelectViewItemBase extends n2.e_2 {

    public static final int DEFAULT_VALUE = 0;

    public ReaderThemeViewHolder viewModel;

    public final ImageView selectIcon;
    public final FrameLayout selectContainer;

    public SelectViewItemBase(Object bindingComponent, View root, ImageView selectIconField, FrameLayout selectContainerField) {
        super(root, 0, bindingComponent);
        this.selectIcon = selectIconField;
        this.selectContainer = selectContainerField;
    }
}
