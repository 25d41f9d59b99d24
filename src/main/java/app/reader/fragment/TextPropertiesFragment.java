/*
 * Drives the reader's text and display settings panel: brightness seek bar, font and spacing grids
 * and buttons, toggle switches and two option spinners. initViews registers the fragment as the
 * layout's view model and calls applySettingsToViews, which fills each control from the static
 * ReaderResource.settings before attaching listeners. Switch changes return through
 * onCheckedChanged and spinner changes through SpinnerSelectionListener. Both write
 * ReaderResource.settings, call saveSettings and sometimes reload the book. saveSettings needs
 * readerActivity, which applySettingsToViews assigns.
 */
package app.reader.fragment;

import android.content.Context;
import android.graphics.PorterDuff;
import android.view.View;
import android.view.accessibility.AccessibilityManager;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.ImageButton;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bellador.app.R;
import com.bellador.reader.repo.database.WideReaderDatabase;
import com.bellador.reader.ui.activity.ReaderActivity;

import app.reader.data.WideDatabases;

import app.reader.databinding.ReaderTextAttributesBinding;
import app.reader.databinding.ReaderTextPropertiesLayoutBindingImpl;

import adapter.SpacingItemCallback;

import app.reader.ui.BaseReaderFragment;

import app.tasks.CharClass;

import app.persistence.ReaderUtils;

import app.reader.layout.LayoutHelper;
import app.reader.layout.ReaderResource;
import layout.PanelFocusCoroutine;

import util.ListUtils;

import unnamed.ErrorLogger;

import app.adapter2.MultiViewTypeAdapter;

import app.ui.listeners3.SeekBarListener;

import app.event.Event;

import callback.FontItemCallback;

import org.greenrobot.eventbus.EventBus;

import kotlinx.coroutines.Dispatchers;

import kotlin.jvm.internal.Intrinsics;

import w6.WideReaderDatabaseHolder;

import xw.f_2;

import xy.c_2;

public final class TextPropertiesFragment extends BaseReaderFragment implements FontItemCallback, SpacingItemCallback, CompoundButton.OnCheckedChangeListener {

    /**
     * This is one scaling step; the spacing bounds below are built from it.
     */
    public final float fontStep = 0.12F; // 12%
    public static final int defaultFontScale = 0;
    public final int defaultSpacingLevel = 2;
    /**
     * With fontStep 0.12, the lower bound is CharClass.scaleStep of 1 - 0.36 = 0.64 and the upper
     * bound is scaleStep of 1 + 1.2 = 2.2, both computed in float.
     */
    public final float minSpacing =  CharClass.scaleStep(1 - 3 * fontStep);
    public final float maxSpacing =  CharClass.scaleStep(1 + 10 * fontStep);
    /**
     * These are the bounds for settings.fontAdd. When the stored value equals one of them,
     * applySettingsToViews disables the matching enlarge or shrink button.
     */
    public final int minFontSize = -6;
    public final int maxFontSize = 22;
    /**
     * Both flags start true, so SpinnerSelectionListener swallows the first onItemSelected from
     * each spinner instead of saving, updating margins or reloading.
     */
    public boolean suppressFontSpinnerEvent = true;
    public boolean suppressPageSpinnerEvent = true;
    public ReaderTextAttributesBinding bi;

    /**
     * Set in applySettingsToViews. saveSettings and the switch handlers check it with checkNotNull
     * and throw while it is null.
     */
    public ReaderActivity readerActivity;

    @Override
    public final int getLayoutId() {
        return R.layout.reader_text_properties_layout;

    }

    @Override
    public final int getViewModelId() {
        return 0;
    }

    @Override
    public final boolean isFullScreen() {
        return false;
    }



    @Override
    public final void initViews() {
        ReaderTextAttributesBinding bindings = (ReaderTextAttributesBinding) binding;
        bi = bindings;

        Intrinsics.checkNotNull(bindings);
        // Register this fragment as the layout's view model variable.
        ReaderTextPropertiesLayoutBindingImpl bindingImpl = (ReaderTextPropertiesLayoutBindingImpl) bindings;
        bindingImpl.viewModel = this;
        synchronized (bindingImpl) {
            // Setting bit 1 under the binding's lock marks viewModel as changed, so requestRebind
            // re-applies the expressions that read it before the views are filled.
            bindingImpl.dirtyFlags |= 1L;
        }
        bindingImpl.notifyChange();
        bindingImpl.requestRebind();
        applySettingsToViews();


    }


    public final void saveSettings() {
        WideReaderDatabaseHolder database = WideReaderDatabase.firstMigration;
        Intrinsics.checkNotNull(this.readerActivity);
        // Both readerActivity and ReaderResource.userId must be non-null, or the checks throw
        // before anything is saved. The save is then started through
        // WideDatabases.launchSaveSettings with the activity and the user id.
        String id = ReaderResource.userId;
        Intrinsics.checkNotNullExpressionValue(id, "getUserId()");
        WideDatabases.launchSaveSettings(this.readerActivity, id);
    }

    public final void applySettingsToViews() {
        // Without an attached activity nothing is set up: readerActivity keeps its earlier value
        // and the controls stay unfilled.
        if (getActivity() == null)
            return;
        this.readerActivity = (ReaderActivity) getActivity();
        // The progress drawable is tinted with SRC_ATOP and the thumb with SRC_IN, both in
        // reader_colorPrimary.
        bi.brightnessSeekBar.getProgressDrawable()
                .setColorFilter(ContextCompat.getColor(requireContext(), R.color.reader_colorPrimary), PorterDuff.Mode.SRC_ATOP);
        bi.brightnessSeekBar.getThumb()
                .setColorFilter(ContextCompat.getColor(requireContext(), R.color.reader_colorPrimary), PorterDuff.Mode.SRC_IN);
        // The seek bar starts at the current screen brightness, converted from a percentage by
        // ListUtils.toProgress.
        int progress = ListUtils.toProgress(ReaderUtils.getScreenBrightnessPercent(getActivity()));
        bi.brightnessSeekBar.setProgress(progress);
        c_2.a.c("ReaderSettingsX currentScreenBrightness : " + ReaderUtils.getScreenBrightnessPercent(getActivity()));
        SeekBarListener listener = new SeekBarListener(this, 1);

        bi.brightnessSeekBar.setOnSeekBarChangeListener(listener);
        // Both grids have three columns and a right-to-left layout direction, so items fill each
        // row from the right.
        bi.fontRecycler.setLayoutManager(
                new GridLayoutManager(getContext(), 3, RecyclerView.VERTICAL, false));
        MultiViewTypeAdapter adapter = new MultiViewTypeAdapter((FontItemCallback) this);
        bi.fontRecycler.setAdapter(adapter);
        bi.fontRecycler.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        bi.spacingRecycler.setLayoutManager(
                new GridLayoutManager(getContext(), 3, RecyclerView.VERTICAL, false));
        MultiViewTypeAdapter adapter2 = new MultiViewTypeAdapter((SpacingItemCallback) this);
        bi.spacingRecycler.setAdapter(adapter2);
        bi.spacingRecycler.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        // This method only disables boundary buttons. Each one starts greyed out when the stored
        // value equals its bound exactly: a fontAdd of 22 disables enlarge, and -6 disables
        // shrink.
        if (ReaderResource.settings.fontAdd == maxFontSize) {
            ImageButton imageButton = bi.readerTextAttributesFontEnlargeBtn;
            setButtonEnabled(imageButton, false);
        }
        if (ReaderResource.settings.fontAdd == minFontSize) {
            ImageButton imageButton = bi.readerTextAttributesFontShrinkBtn;
            setButtonEnabled(imageButton, false);
        }
        if (ReaderResource.settings.readerLineSpacing == minSpacing) {
            ImageButton imageButton = bi.readerTextAttributesFontSpacingShrinkBtn;
            setButtonEnabled(imageButton, false);
        }
        if (ReaderResource.settings.readerLineSpacing == maxSpacing) {
            ImageButton imageButton = bi.readerTextAttributesFontSpacingEnlargeBtn;
            setButtonEnabled(imageButton, false);
        }
        Context context = getContext();
        AccessibilityManager accessibilityManager = (AccessibilityManager) (context != null ?
                context.getSystemService(Context.ACCESSIBILITY_SERVICE) : null);
        // With touch exploration on, justifySwitch is hidden from accessibility services and its
        // checked state is not loaded. Otherwise it shows isContinuousVerticalScrollEnabled.
        if (accessibilityManager != null && accessibilityManager.isTouchExplorationEnabled()) {
            CompoundButton switcher = bi.justifySwitch;
            switcher.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
        } else {
            CompoundButton switcher = bi.justifySwitch;
            switcher.setChecked(ReaderResource.settings.isContinuousVerticalScrollEnabled);
        }
        // Each switch gets its stored state before its listener is attached, so filling the
        // controls does not run onCheckedChanged, save or reload the book.
        CompoundButton view2 = bi.volumeButtonSwitch;
        view2.setChecked(ReaderResource.settings.isVolumeUpAndDownEnabled);
        CompoundButton view3 = bi.edgesControlSwitch;
        view3.setChecked(ReaderResource.settings.isEdgeTapEnabled);
        bi.justifySwitch.setOnCheckedChangeListener(this);
        CompoundButton view4 = bi.nightShiftSwitch;
        view4.setChecked(ReaderResource.settings.isNightShiftEnabled);
        CompoundButton view5 = bi.forceBoldSwitch;
        view5.setChecked(ReaderResource.settings.isForcedBold);
        // The night shift switch gets one of two content descriptions depending on whether night
        // shift is on. onCheckedChanged swaps the same pair when the switch toggles.
        if (ReaderResource.settings.isNightShiftEnabled) {
            CompoundButton view6 = bi.nightShiftSwitch;
            view6.setContentDescription("تبطيل الوضع الليلي");
        } else {
            CompoundButton view7 = bi.nightShiftSwitch;
            view7.setContentDescription("تفعيل الوضع الليلي");
        }
        CompoundButton switcher = bi.nightShiftSwitch;
        switcher.setOnCheckedChangeListener(this);
        bi.forceBoldSwitch.setOnCheckedChangeListener(this);
        bi.volumeButtonSwitch.setOnCheckedChangeListener(this);
        bi.edgesControlSwitch.setOnCheckedChangeListener(this);
        ImageButton shrinkButton = bi.readerTextAttributesFontShrinkBtn;
        try {
            // A failure while launching the coroutine is only logged, so the spinner setup below
            // still runs.
            f_2.h(f_2.a(Dispatchers.getDefault()), null, 0, new PanelFocusCoroutine(shrinkButton, null), 3);
        } catch (Exception exception) {
            ErrorLogger.logException(exception);
        }
        // The spinner index is stored as settings.preferredAlignment, so the array order defines the stored
        // values.
        String[] alignmentOptions =
                {"متوازن", "يمين"};
        ArrayAdapter dataAdapter = new ArrayAdapter(
                requireContext(), android.R.layout.simple_spinner_item, alignmentOptions);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        bi.fontFamilySpinner.setAdapter(dataAdapter);
        SpinnerSelectionListener fontListener = new SpinnerSelectionListener(this,0);
        bi.fontFamilySpinner.setOnItemSelectedListener(fontListener);
        int alignment = ReaderResource.settings.preferredAlignment;
        // The listener is attached before setSelection, and suppressFontSpinnerEvent absorbs the
        // first selection callback it then receives.
        bi.fontFamilySpinner.setSelection(alignment);
        // The index is stored as settings.preferredEdgesMode, so the order of this array matters too.
        String[] pageOptions =
                {"قياسية", "مضغوطة"};
        ArrayAdapter dataAdapter2 = new ArrayAdapter(
                requireContext(), android.R.layout.simple_spinner_item, pageOptions);
        dataAdapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        bi.spacingModeSpinner.setAdapter(dataAdapter2);
        SpinnerSelectionListener spacingListener = new SpinnerSelectionListener(this, 1);
        bi.spacingModeSpinner.setOnItemSelectedListener(spacingListener);
        int spacingMode = ReaderResource.settings.preferredEdgesMode;
        bi.spacingModeSpinner.setSelection(spacingMode);
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        int id = compoundButton.getId();
        if (id == R.id.night_shift_switch) {
            Intrinsics.checkNotNull(readerActivity);
            // The hardware layer is switched before the setting is stored and saved.
            readerActivity.setHardwareLayer(isChecked);
            ReaderResource.settings.isNightShiftEnabled = isChecked;
            saveSettings();
            if (isChecked) {
                CompoundButton view = bi.nightShiftSwitch;
                view.setContentDescription("تبطيل الوضع الليلي");
            } else {
                CompoundButton view2 = bi.nightShiftSwitch;
                view2.setContentDescription("تفعيل الوضع الليلي");
            }
        } else if (id == R.id.volume_button_switch) {
            // Volume-key and edge-tap changes are only stored and saved, with no reload.
            ReaderResource.settings.isVolumeUpAndDownEnabled = isChecked;
            saveSettings();
        } else if (id == R.id.edges_control_button_switch) {
            ReaderResource.settings.isEdgeTapEnabled = isChecked;
            saveSettings();
        } else if (id == R.id.force_bold_switch) {
            // The save happens before the book is reloaded.
            ReaderResource.settings.isForcedBold = isChecked;
            saveSettings();
            Intrinsics.checkNotNull(readerActivity);
            readerActivity.reloadBook();
        } else {
            // Continuous vertical scroll updates the margins, reconfigures the layout manager and
            // reloads the book before saving, the reverse of the forced-bold order.
            ReaderResource.settings.isContinuousVerticalScrollEnabled = isChecked;
            Intrinsics.checkNotNull(readerActivity);
            LayoutHelper.updateMargins(readerActivity);
            Intrinsics.checkNotNull(readerActivity);
            readerActivity.configureLayoutManager();
            Intrinsics.checkNotNull(readerActivity);
            readerActivity.reloadBook();
            saveSettings();
        }
    }

    public static void setButtonEnabled(ImageButton imageButton, boolean isEnabled) {
        // Disabled buttons drop to half opacity (alpha 0.5) and enabled ones return to full
        // opacity, so the look follows the enabled state.
        if (isEnabled) {
            imageButton.setEnabled(true);
            imageButton.setAlpha(1.0f);
        } else {
            imageButton.setEnabled(false);
            imageButton.setAlpha(0.5F);
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Event(9) goes to the default EventBus after the view has been torn down by
        // super.onDestroyView.
        EventBus.getDefault().post(new Event(9));
    }


}
