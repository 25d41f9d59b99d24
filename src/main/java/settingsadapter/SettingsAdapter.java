package settingsadapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.SettingItemBaseBinding;
import app.ui.settings.SettingViewHolder;

import com.bellador.app.R;
import com.bellador.app.model.common.SettingOption;

import java.util.ArrayList;

import settings.SettingOptionListener;

/**
 * The settings screen's rows. The screen sets listener and options after construction; each row
 * shows its option's icon and title, and its switch when the option has one.
 */
public final class SettingsAdapter extends RecyclerView.Adapter<SettingViewHolder> {
    public SettingOptionListener listener;
    public ArrayList options;

    @Override
    public SettingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        SettingItemBaseBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.setting_view_holder, parent, false);
        SettingViewHolder holder = new SettingViewHolder(binding.getRoot());
        holder.binding = binding;
        holder.activity = listener;
        binding.viewModel = holder;
        return holder;
    }

    @Override
    public void onBindViewHolder(SettingViewHolder holder, int position) {
        SettingOption option = (SettingOption) options.get(position);
        holder.settingOption = option;
        SettingItemBaseBinding binding = (SettingItemBaseBinding) holder.binding;
        binding.settingRes.setImageResource(option.getDrawableRes());
        binding.titleText.setText(option.getNameRes());
        // The switch listener is dropped while the stored state is shown, so showing it reports
        // nothing.
        binding.checkboxIcon.setOnCheckedChangeListener(null);
        binding.checkboxIcon.setVisibility(option.getHasCheck() ? android.view.View.VISIBLE : android.view.View.GONE);
        binding.arrow.setVisibility(option.getHasCheck() ? android.view.View.GONE : android.view.View.VISIBLE);
        binding.checkboxIcon.setChecked(option.isChecked());
        binding.checkboxIcon.setOnCheckedChangeListener(holder);
    }

    @Override
    public int getItemCount() {
        return options == null ? 0 : options.size();
    }
}
