package settings;

import com.bellador.app.model.common.SettingOption;

/** Receives a tap on a settings row; the settings screen implements it and the row's binding calls it. */
public interface SettingOptionListener {
    void onSettingOptionClicked(SettingOption settingOption, boolean checked);
}
