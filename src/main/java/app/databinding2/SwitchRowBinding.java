/*
 * Abstract data binding base for a settings row with an icon, a SwitchButton, an arrow icon and a
 * label. It also has a SettingViewHolder slot for the bound variable.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.ui.settings.SettingViewHolder;
import com.bellador.app.ui.custom_view.switch_indicator.SwitchButton;

public abstract class SwitchRowBinding extends ViewDataBinding {
    /**
     * Null until a SettingViewHolder is assigned.
     */
    public SettingViewHolder viewModel;
    public final ImageView icon;
    public final SwitchButton switchButton;
    public final ImageView arrowIcon;
    public final TextView label;

    /**
     * iconView and arrowView are both ImageViews, so swapping them compiles silently; they are
     * stored as icon and arrowIcon.
     */
    public SwitchRowBinding(Object bindingComponent, View root, ImageView iconView, SwitchButton switchButton,
                            ImageView arrowView, TextView labelView) {
        super(bindingComponent, root, 0);
        this.icon = iconView;
        this.switchButton = switchButton;
        this.arrowIcon = arrowView;
        this.label = labelView;
    }
}
