/*
 * Abstract data-binding holder for the reader's text-attributes panel, keeping a final reference
 * to each control passed to the constructor. Most controls are stored under two field names: the
 * constructor assigns the layout-named field and then copies it into a second, shorter-named
 * field, so both names reach the same view object. The fragment in viewModel is not set by the
 * constructor.
 */
package app.reader.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bellador.reader.ui.view.DottedSeekBar;

import androidx.databinding.ViewDataBinding;

import app.reader.fragment.TextPropertiesFragment;

public abstract class ReaderTextAttributesBinding extends ViewDataBinding {

    /**
     * Null until assigned outside this class; the constructor never sets it.
     */
    public TextPropertiesFragment viewModel;
    public final AppCompatSpinner readerTextAttributesFontSpinnerTv;
    /**
     * Same object as readerTextAttributesFontSpinnerTv, not a separate spinner.
     */
    public final AppCompatSpinner fontFamilySpinner;
    public final SwitchCompat readerTextAttributesOriginalFontSw;
    /**
     * Same object as readerTextAttributesOriginalFontSw.
     */
    public final SwitchCompat edgesControlSwitch;
    public final SwitchCompat readerTextAttributesPageOrientationSw;
    /**
     * Same object as readerTextAttributesPageOrientationSw.
     */
    public final SwitchCompat forceBoldSwitch;
    public final AppCompatSpinner readerTextAttributesTextAlignSpinnerTv;
    /**
     * Same object as readerTextAttributesTextAlignSpinnerTv.
     */
    public final AppCompatSpinner spacingModeSpinner;
    public final SwitchCompat readerTextAttributesPageOrientationTemplate2Overlay;
    /**
     * Same object as readerTextAttributesPageOrientationTemplate2Overlay.
     */
    public final SwitchCompat nightShiftSwitch;
    public final RecyclerView readerTextAttributesTextColorsRv;
    /**
     * Same object as readerTextAttributesTextColorsRv.
     */
    public final RecyclerView spacingRecycler;
    public final DottedSeekBar readerTextAttributesTextSizeSeekBar;
    /**
     * Same object as readerTextAttributesTextSizeSeekBar.
     */
    public final DottedSeekBar brightnessSeekBar;
    /**
     * The font and spacing enlarge and shrink buttons and the theme-background button have no
     * second name.
     */
    public final ImageButton readerTextAttributesFontEnlargeBtn;
    public final RecyclerView readerTextAttributesThemesRv;
    /**
     * Same object as readerTextAttributesThemesRv.
     */
    public final RecyclerView fontRecycler;
    public final ImageButton readerTextAttributesFontShrinkBtn;
    public final ImageButton readerTextAttributesFontSpacingEnlargeBtn;
    public final ImageButton readerTextAttributesFontSpacingShrinkBtn;
    public final Button readerTextAttributesUseThemeBackgroundBtn;

    public final SwitchCompat readerTextAttributesExceptionFontSw;
    /**
     * Same object as readerTextAttributesExceptionFontSw.
     */
    public final SwitchCompat justifySwitch;

    public final SwitchCompat readerTextAttributesAutoScrollSw;
    /**
     * Same object as readerTextAttributesAutoScrollSw.
     */
    public final SwitchCompat volumeButtonSwitch;

    public ReaderTextAttributesBinding(Object bindingComponent, View root,
                                       AppCompatSpinner readerTextAttributesFontSpinnerTv, SwitchCompat readerTextAttributesOriginalFontSw,
                                       SwitchCompat readerTextAttributesPageOrientationSw, AppCompatSpinner readerTextAttributesTextAlignSpinnerTv, SwitchCompat readerTextAttributesPageOrientationTemplate2Overlay,
                                       RecyclerView readerTextAttributesTextColorsRv, DottedSeekBar readerTextAttributesTextSizeSeekBar,
                                       ImageButton readerTextAttributesFontEnlargeBtn, RecyclerView readerTextAttributesThemesRv,
                                       ImageButton readerTextAttributesFontShrinkBtn, ImageButton readerTextAttributesFontSpacingEnlargeBtn,
                                       ImageButton readerTextAttributesFontSpacingShrinkBtn, Button readerTextAttributesUseThemeBackgroundBtn,
                                       SwitchCompat readerTextAttributesExceptionFontSw,
                                       SwitchCompat readerTextAttributesAutoScrollSw) {
        // Fifteen views arrive, in an order that differs from the field declarations; the 0 tells
        // ViewDataBinding that no fields are observed.
        super(bindingComponent, root, 0);
        this.readerTextAttributesFontSpinnerTv = readerTextAttributesFontSpinnerTv;
        // Each alias is copied right after its source field is assigned; Java rejects reading a
        // blank final through this before it is definitely assigned, so an alias line cannot move
        // above its source.
        this.fontFamilySpinner = this.readerTextAttributesFontSpinnerTv;
        this.readerTextAttributesOriginalFontSw = readerTextAttributesOriginalFontSw;
        this.edgesControlSwitch = this.readerTextAttributesOriginalFontSw;
        this.readerTextAttributesPageOrientationSw = readerTextAttributesPageOrientationSw;
        this.forceBoldSwitch = this.readerTextAttributesPageOrientationSw;
        this.readerTextAttributesTextAlignSpinnerTv = readerTextAttributesTextAlignSpinnerTv;
        this.spacingModeSpinner = this.readerTextAttributesTextAlignSpinnerTv;
        this.readerTextAttributesPageOrientationTemplate2Overlay = readerTextAttributesPageOrientationTemplate2Overlay;
        this.nightShiftSwitch = this.readerTextAttributesPageOrientationTemplate2Overlay;
        this.readerTextAttributesTextColorsRv = readerTextAttributesTextColorsRv;
        this.spacingRecycler = this.readerTextAttributesTextColorsRv;
        this.readerTextAttributesTextSizeSeekBar = readerTextAttributesTextSizeSeekBar;
        this.brightnessSeekBar = this.readerTextAttributesTextSizeSeekBar;
        this.readerTextAttributesFontEnlargeBtn = readerTextAttributesFontEnlargeBtn;
        this.readerTextAttributesThemesRv = readerTextAttributesThemesRv;
        this.fontRecycler = this.readerTextAttributesThemesRv;
        this.readerTextAttributesFontShrinkBtn = readerTextAttributesFontShrinkBtn;
        this.readerTextAttributesFontSpacingEnlargeBtn = readerTextAttributesFontSpacingEnlargeBtn;
        this.readerTextAttributesFontSpacingShrinkBtn = readerTextAttributesFontSpacingShrinkBtn;
        this.readerTextAttributesUseThemeBackgroundBtn = readerTextAttributesUseThemeBackgroundBtn;
        this.readerTextAttributesExceptionFontSw = readerTextAttributesExceptionFontSw;
        this.justifySwitch = this.readerTextAttributesExceptionFontSw;
        this.readerTextAttributesAutoScrollSw = readerTextAttributesAutoScrollSw;
        this.volumeButtonSwitch = this.readerTextAttributesAutoScrollSw;
    }
}
