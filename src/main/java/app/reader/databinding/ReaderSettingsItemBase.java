/*
 * Abstract binding base for a reader settings row. It holds the root ConstraintLayout, the title
 * text, the icon image and a viewModel slot for the row's ReaderSettingsItem. Unlike the other
 * bases here, its constructor takes the root View first and the binding component last, then
 * stores the three views.
 */
package app.reader.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import items.ReaderSettingsItem;

public abstract class ReaderSettingsItemBase extends ViewDataBinding {

    public static final int DEFAULT_VALUE = 0;

    public ReaderSettingsItem viewModel;

    public final ConstraintLayout rootLayout;
    public final TextView titleView;
    public final ImageView iconView;

    public ReaderSettingsItemBase(View root, ImageView iconViewField, TextView titleViewField, ConstraintLayout rootLayoutField, Object bindingComponent) {
        super(bindingComponent, root, 0);
        this.rootLayout = rootLayoutField;
        this.titleView = titleViewField;
        this.iconView = iconViewField;
    }

}
