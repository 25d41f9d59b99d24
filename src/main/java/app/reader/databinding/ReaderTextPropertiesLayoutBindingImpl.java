/*
 * Binds the reader text-settings panel to a TextPropertiesFragment. The constructor resolves 29
 * view slots, clears the binding tags and calls invalidateAll(). Each executeBindings() pass takes
 * and clears the dirty flags; when a flag is set and a fragment is present, it points the font
 * size and spacing buttons at four reused click listeners that carry that fragment. The theme
 * background button gets the shared SwitchingClickListener only on passes after invalidateAll().
 * onItemClick resets the settings to a fresh ReaderSettingsParams, saves them and makes the
 * ReaderActivity restyle, reload and refresh.
 */
package app.reader.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.bellador.app.R;
import com.bellador.reader.ui.activity.ReaderActivity;
import com.bellador.reader.ui.view.DottedSeekBar;

import callback.ItemClickCallback;
import app.reader.fragment.TextPropertiesFragment;
import app.databinding.listeners.SwitchingClickListener;
import app.reader.layout.ReaderResource;
import app.reader.settings.ReaderSettingsParams;
import kotlin.jvm.internal.Intrinsics;

public final class ReaderTextPropertiesLayoutBindingImpl extends ReaderTextAttributesBinding implements ItemClickCallback {

    /**
     * Ids map to slots 6 to 28. Slots 1 to 5 are the tagged buttons, and slot 0 is the root
     * NestedScrollView.
     */
    public static final SparseIntArray viewIndexes;

    /**
     * Built with this binding as its ItemClickCallback and shared by every pass. It is attached
     * only to the use-theme-background button.
     */
    public final SwitchingClickListener clickListener;

    /**
     * Bit 2 comes from invalidateAll(). executeBindings() treats bits 1 and 2 alike for the font
     * buttons, but tests only bit 2 for the theme background button.
     */
    public long dirtyFlags;

    /**
     * Each listener is created lazily in executeBindings() and then reused, and each pass only replaces its
     * fragment. The field names do not follow the type codes: first is 0, second 1, third 3,
     * fourth 2.
     */
    public ReaderTextAttributesClickListener firstClickListener;
    public ReaderTextAttributesClickListener secondClickListener;
    public ReaderTextAttributesClickListener thirdClickListener;
    public ReaderTextAttributesClickListener fourthClickListener;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIndexes = sparseIntArray;
        sparseIntArray.put(R.id.bright_iv, 6);
        sparseIntArray.put(R.id.reader_text_attributes_brightness_seek_bar, 7);
        sparseIntArray.put(R.id.dim_iv, 8);
        sparseIntArray.put(R.id.size_label, 9);
        sparseIntArray.put(R.id.spacing_label, 10);
        sparseIntArray.put(R.id.aligment_label, 11);
        sparseIntArray.put(R.id.aligment_spinner, 12);
        sparseIntArray.put(R.id.margins_label, 13);
        sparseIntArray.put(R.id.margins_spinner, 14);
        sparseIntArray.put(R.id.font_label, 15);
        sparseIntArray.put(R.id.reader_text_attributes_font_rv, 16);
        sparseIntArray.put(R.id.background_color_label, 17);
        sparseIntArray.put(R.id.reader_text_attributes_backgrounds_rv, 18);
        sparseIntArray.put(R.id.force_bold_label, 19);
        sparseIntArray.put(R.id.force_bold_switch, 20);
        sparseIntArray.put(R.id.night_shift_label, 21);
        sparseIntArray.put(R.id.night_shift_switch, 22);
        sparseIntArray.put(R.id.vertical_reading_label, 23);
        sparseIntArray.put(R.id.vertical_reading_switch, 24);
        sparseIntArray.put(R.id.volume_button_label, 25);
        sparseIntArray.put(R.id.volume_button_switch, 26);
        sparseIntArray.put(R.id.edges_control_button_label, 27);
        sparseIntArray.put(R.id.edges_control_button_switch, 28);
    }

    public ReaderTextPropertiesLayoutBindingImpl(View view) {
        // mapBindings fills the array from the view tree: tagged views by their tag index, and the
        // other views by their id through viewIndexes.
        this(view, mapBindings(view, 29, null, viewIndexes));
    }

    // Receives the layout's views, indexed by their binding position.
    private ReaderTextPropertiesLayoutBindingImpl(View view, Object[] bindings) {
        // Argument order must match the base constructor. The spinners, switches, recycler views
        // and seek bar come from id-mapped slots, while the four font buttons and the background
        // button come from tagged slots 1 to 5.
        super(null, view, (AppCompatSpinner) bindings[12], (SwitchCompat) bindings[28], (SwitchCompat) bindings[20], (AppCompatSpinner) bindings[14], (SwitchCompat) bindings[22], (RecyclerView) bindings[18], (DottedSeekBar) bindings[7], (ImageButton) bindings[2], (RecyclerView) bindings[16], (ImageButton) bindings[1], (ImageButton) bindings[4], (ImageButton) bindings[3], (Button) bindings[5], (SwitchCompat) bindings[24], (SwitchCompat) bindings[26]);
        // invalidateAll() below overwrites this and leaves only flag 2 set.
        this.dirtyFlags = -1L;
        ((NestedScrollView) bindings[0]).setTag(null);
        // The tags are cleared once mapBindings has used them; setRootTag(view) below then marks
        // the root with this binding.
        this.readerTextAttributesFontEnlargeBtn.setTag(null);
        this.readerTextAttributesFontShrinkBtn.setTag(null);
        this.readerTextAttributesFontSpacingEnlargeBtn.setTag(null);
        this.readerTextAttributesFontSpacingShrinkBtn.setTag(null);
        this.readerTextAttributesUseThemeBackgroundBtn.setTag(null);
        setRootTag(view);
        // Created before invalidateAll() so that the first executeBindings() pass can attach it to the reset button.
        this.clickListener = new SwitchingClickListener(this, 1, 1);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long j10;
        ReaderTextAttributesClickListener readerTextAttributesClickListeners;
        ReaderTextAttributesClickListener readerTextAttributesClickListeners2;
        ReaderTextAttributesClickListener readerTextAttributesClickListeners3;
        ReaderTextAttributesClickListener readerTextAttributesClickListeners4;
        synchronized (this) {
            j10 = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // The fragment comes from the inherited viewModel. A null fragment with a raised flag
        // yields four null listeners.
        TextPropertiesFragment textPropertiesFragment = this.viewModel;
        long j11 = j10 & 3;
        if (j11 == 0 || textPropertiesFragment == null) {
            readerTextAttributesClickListeners = null;
            readerTextAttributesClickListeners2 = null;
            readerTextAttributesClickListeners3 = null;
            readerTextAttributesClickListeners4 = null;
        } else {
            // Each listener is looked up, created on first use with its type code, and given the
            // current fragment. The locals then pass them to the button wiring below.
            ReaderTextAttributesClickListener readerTextAttributesClickListeners5 = this.thirdClickListener;
            if (readerTextAttributesClickListeners5 == null) {
                readerTextAttributesClickListeners5 = new ReaderTextAttributesClickListener(3);
                this.thirdClickListener = readerTextAttributesClickListeners5;
            }
            readerTextAttributesClickListeners5.viewModel = textPropertiesFragment;
            ReaderTextAttributesClickListener readerTextAttributesClickListeners6 = this.firstClickListener;
            if (readerTextAttributesClickListeners6 == null) {
                readerTextAttributesClickListeners6 = new ReaderTextAttributesClickListener(0);
                this.firstClickListener = readerTextAttributesClickListeners6;
            }
            // Resulting pairs: type 3 goes to spacing enlarge, type 0 to font enlarge, type 1 to
            // spacing shrink and type 2 to font shrink.
            readerTextAttributesClickListeners = readerTextAttributesClickListeners5;
            readerTextAttributesClickListeners6.viewModel = textPropertiesFragment;
            ReaderTextAttributesClickListener readerTextAttributesClickListeners7 = this.secondClickListener;
            if (readerTextAttributesClickListeners7 == null) {
                readerTextAttributesClickListeners7 = new ReaderTextAttributesClickListener(1);
                this.secondClickListener = readerTextAttributesClickListeners7;
            }
            readerTextAttributesClickListeners2 = readerTextAttributesClickListeners6;
            ReaderTextAttributesClickListener readerTextAttributesClickListeners8 = readerTextAttributesClickListeners7;
            readerTextAttributesClickListeners7.viewModel = textPropertiesFragment;
            ReaderTextAttributesClickListener readerTextAttributesClickListeners9 = this.fourthClickListener;
            if (readerTextAttributesClickListeners9 == null) {
                readerTextAttributesClickListeners9 = new ReaderTextAttributesClickListener(2);
                this.fourthClickListener = readerTextAttributesClickListeners9;
            }
            readerTextAttributesClickListeners9.viewModel = textPropertiesFragment;
            readerTextAttributesClickListeners3 = readerTextAttributesClickListeners9;
            readerTextAttributesClickListeners4 = readerTextAttributesClickListeners8;
        }
        // When no fragment is bound, this sets null on each button and removes its earlier
        // listener.
        if (j11 != 0) {
            this.readerTextAttributesFontEnlargeBtn.setOnClickListener(readerTextAttributesClickListeners2);
            this.readerTextAttributesFontShrinkBtn.setOnClickListener(readerTextAttributesClickListeners3);
            this.readerTextAttributesFontSpacingEnlargeBtn.setOnClickListener(readerTextAttributesClickListeners);
            this.readerTextAttributesFontSpacingShrinkBtn.setOnClickListener(readerTextAttributesClickListeners4);
        }
        // Tested on its own bit, so raising only bit 1 would rebind the font buttons but leave
        // this listener as it was.
        if ((j10 & 2) != 0) {
            this.readerTextAttributesUseThemeBackgroundBtn.setOnClickListener(this.clickListener);
        }
    }

    /**
     * True while any flag is waiting for a executeBindings() pass.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        // Assigning rather than OR-ing replaces any pending flags with bit 2, which still
        // satisfies both tests in executeBindings().
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    // Restores the default reader settings and refreshes the reader.
    @Override
    public final void onItemClick(int position) {
        // Does nothing while no fragment is bound.
        TextPropertiesFragment textPropertiesFragment = this.viewModel;
        if (textPropertiesFragment != null) {
            // The fresh settings object is published to ReaderResource.settings before
            // saveSettings() and applySettingsToViews() run. Its activityBrightness is set to
            // -1.0f, the same value later passed to setScreenBrightness.
            ReaderSettingsParams readerSettings2 = new ReaderSettingsParams();
            ReaderResource.settings = readerSettings2;
            readerSettings2.activityBrightness = -1.0f;
            textPropertiesFragment.saveSettings();
            textPropertiesFragment.applySettingsToViews();
            // Each readerActivity read is checked with Intrinsics.checkNotNull, which throws
            // NullPointerException if the fragment has no activity. By then the new settings are
            // already stored and saveSettings() has run.
            ReaderActivity readerActivity = textPropertiesFragment.readerActivity;
            Intrinsics.checkNotNull(readerActivity);
            readerActivity.setScreenBrightness(-1.0f);
            ReaderActivity readerActivity2 = textPropertiesFragment.readerActivity;
            Intrinsics.checkNotNull(readerActivity2);
            readerActivity2.refreshStyle();
            ReaderActivity readerActivity3 = textPropertiesFragment.readerActivity;
            Intrinsics.checkNotNull(readerActivity3);
            readerActivity3.reloadBook();
            ReaderActivity readerActivity4 = textPropertiesFragment.readerActivity;
            Intrinsics.checkNotNull(readerActivity4);
            readerActivity4.configureLayoutManager();
            ReaderActivity readerActivity5 = textPropertiesFragment.readerActivity;
            Intrinsics.checkNotNull(readerActivity5);
            // refreshReader runs last, with true, after the style, book and layout manager have
            // been updated.
            readerActivity5.refreshReader(true);
        }
    }
}
