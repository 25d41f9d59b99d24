/*
 * Abstract binding base for a selectable theme cell. It stores the clickable icon, its FrameLayout
 * container and a ReaderThemeViewHolder viewModel slot that ReaderThemeItemBinding reads when the
 * icon is tapped.
 */
package app.reader.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import holders.ReaderThemeViewHolder;

public abstract class SelectViewItemBase extends ViewDataBinding {

    public static final int DEFAULT_VALUE = 0;

    public ReaderThemeViewHolder viewModel;

    public final ImageView selectIcon;
    public final FrameLayout selectContainer;

    public SelectViewItemBase(Object bindingComponent, View root, ImageView selectIconField, FrameLayout selectContainerField) {
        super(bindingComponent, root, 0);
        this.selectIcon = selectIconField;
        this.selectContainer = selectContainerField;
    }
}
