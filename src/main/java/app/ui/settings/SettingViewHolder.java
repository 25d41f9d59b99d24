package app.ui.settings;

import android.view.View;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.SwitchRowBinding;

import com.bellador.app.model.common.SettingOption;
import com.bellador.app.ui.activities.setting.NewSettingsActivity;
import settings.SettingOptionListener;

public final class SettingViewHolder extends RecyclerView.ViewHolder implements CompoundButton.OnCheckedChangeListener {
    public SettingOptionListener activity;
    public SwitchRowBinding binding;
    public SettingOption settingOption;

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
    {
        // The model is updated before the activity is told, so onSettingOptionClicked sees the new
        // state. activity must be a NewSettingsActivity, and the fields are set after
        // construction.
        SettingOption option = this.settingOption;
        option.setChecked(isChecked);
        SettingOption current = this.settingOption;
        ((NewSettingsActivity) this.activity).onSettingOptionClicked(current, isChecked);
    }

    public SettingViewHolder(View view) {
        super(view);
    }
}
