package app.databinding2;

import android.view.View;
import app.ui.settings.SettingViewHolder;
import android.widget.ImageView;
import android.widget.TextView;
import com.bellador.app.ui.custom_view.switch_indicator.SwitchButton;


/**
 * A base binding of the generated kind: it holds the views of its layout, which the subclass maps and hands in. viewModel is the bound row.
 * It is the settings row's SwitchRowBinding too, which SettingViewHolder keeps.
 */
public abstract class SettingItemBaseBinding extends SwitchRowBinding {

	public final ImageView arrow;
	public final SwitchButton checkboxIcon;
	public final ImageView settingRes;
	public final TextView titleText;
	public SettingViewHolder viewModel;

	public SettingItemBaseBinding(Object _bindingComponent, View _root, ImageView arrow, SwitchButton checkboxIcon, ImageView settingRes, TextView titleText) {
		super(_bindingComponent, _root, settingRes, checkboxIcon, arrow, titleText);
		this.arrow = arrow;
		this.checkboxIcon = checkboxIcon;
		this.settingRes = settingRes;
		this.titleText = titleText;
	}
}
