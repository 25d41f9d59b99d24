package app.reader.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import items.ReaderSettingsItem;

public abstract class ReaderSettingsItemBase extends n2.e_2 {

    public static final int DEFAULT_VALUE = 0;

    public ReaderSettingsItem viewModel;

    public final ConstraintLayout rootLayout;
    public final TextView titleView;
    public final ImageView iconView;

    public ReaderSettingsItemBase(View root, ImageView iconViewField, TextView titleViewField, ConstraintLayout rootLayoutField, Object bindingComponent) {
        super(root, 0, bindingComponent);
        this.rootLayout = rootLayoutField;
        this.titleView = titleViewField;
        this.iconView = iconViewField;
    }

}
