/*
 * Binds one settings row so that a tap either toggles the option in place or hands it to the
 * settings activity. The constructor maps five views, gives four to SettingItemBaseBinding, keeps
 * the root as mboundView0 and creates a click callback with source id 1. executeBindings attaches
 * that callback to the row when bit 2 is dirty.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bellador.app.R;
import com.bellador.app.model.common.SettingOption;
import com.bellador.app.ui.activities.setting.NewSettingsActivity;
import com.bellador.app.ui.custom_view.switch_indicator.SwitchButton;
import app.ui.settings.SettingViewHolder;
import app.databinding.listeners.ClickCallback;
import app.databinding.listeners.ClickListener;

public final class SettingItemBinding extends SettingItemBaseBinding implements ClickListener {

    /**
     * Slots 1 to 4 are found by id, and slot 0 is the tagged root layout.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.setting_res, 1);
        sViewsWithIds.put(com.onesignal.R.id.title, 2);
        sViewsWithIds.put(R.id.arrow, 3);
        sViewsWithIds.put(R.id.checkbox_icon, 4);
    }
    // views
    public final ConstraintLayout mboundView0;
    public final ClickCallback mCallback34;

    public SettingItemBinding(View root) {
        this(root, mapBindings(root, 5, null, sViewsWithIds));
    }

    // The layout's views are mapped once and handed to the base binding.
    private SettingItemBinding(View root, Object[] bindings) {
        super(null, root, (ImageView) bindings[3], (SwitchButton) bindings[4], (ImageView) bindings[1],
                (TextView) bindings[2]);
        // The root gets its own field because the base constructor takes no parameter for it, and
        // it is the view that receives the click.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback34 = new ClickCallback(this, 1, 0);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
            synchronized(this) {
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 2) != 0) {
            this.mboundView0.setOnClickListener(mCallback34);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        SettingViewHolder viewModel = this.viewModel;


        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            SettingOption settingItem = viewModel.settingOption;
            // settingOption must be non-null. Options with a check are toggled here and never
            // reach the activity. Other options go to onSettingOptionClicked with false, which
            // needs viewModel.activity to be a NewSettingsActivity or the cast throws.
            if (settingItem.getHasCheck()) {
                // Toggles the option and mirrors the new state on the switch.
                SettingOption checkedItem = viewModel.settingOption;
                // Example: isChecked false becomes true, and the switch is then set to true from
                // the model, so the model and the switch end up equal.
                checkedItem.setChecked(!checkedItem.isChecked());
                // viewModel.binding must be set, since the switch is read from it.
                SwitchButton checkBoxIcon = viewModel.binding.switchButton;
                checkBoxIcon.setChecked(viewModel.settingOption.isChecked());
            } else {
                ((NewSettingsActivity) viewModel.activity).onSettingOptionClicked(viewModel.settingOption, false);
            }
        }
    }
    // dirty flag; 0x2 means the click listener still has to be bound
    public long mDirtyFlags = 0xffffffffffffffffL;
}
