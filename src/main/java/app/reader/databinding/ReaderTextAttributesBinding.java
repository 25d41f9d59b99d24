package app.reader.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bellador.reader.ui.view.DottedSeekBar;

import app.binding.BindingBase;

import app.reader.fragment.TextPropertiesFragment;

/**
 * Holds the views of the reader text settings panel. Every view field is final and set once in the
 * constructor; viewModel is assigned afterwards.
 */
public abstract class ReaderTextAttributesBinding extends BindingBase {

    public TextPropertiesFragment viewModel;
    public final AppCompatSpinner readerTextAttributesFontSpinnerTv;
    public final SwitchCompat readerTextAttributesOriginalFontSw;
    public final SwitchCompat readerTextAttributesPageOrientationSw;
    public final AppCompatSpinner readerTextAttributesTextAlignSpinnerTv;
    public final SwitchCompat readerTextAttributesPageOrientationTemplate2Overlay;
    public final RecyclerView readerTextAttributesTextColorsRv;
    public final DottedSeekBar readerTextAttributesTextSizeSeekBar;
    public final ImageButton readerTextAttributesFontEnlargeBtn;
    public final RecyclerView readerTextAttributesThemesRv;
    public final ImageButton readerTextAttributesFontShrinkBtn;
    public final ImageButton readerTextAttributesFontSpacingEnlargeBtn;
    public final ImageButton readerTextAttributesFontSpacingShrinkBtn;
    public final Button readerTextAttributesUseThemeBackgroundBtn;

    public final SwitchCompat readerTextAttributesExceptionFontSw;

    public final SwitchCompat readerTextAttributesAutoScrollSw;

    /**
     * Five SwitchCompat, four ImageButton, two RecyclerView and two AppCompatSpinner parameters
     * share types, so a swapped argument still compiles and binds the wrong view. Callers must
     * follow this exact order.
     */
    public ReaderTextAttributesBinding(Object bindingComponent, View root,
                                       AppCompatSpinner readerTextAttributesFontSpinnerTv, SwitchCompat readerTextAttributesOriginalFontSw,
                                       SwitchCompat readerTextAttributesPageOrientationSw, AppCompatSpinner readerTextAttributesTextAlignSpinnerTv, SwitchCompat readerTextAttributesPageOrientationTemplate2Overlay,
                                       RecyclerView readerTextAttributesTextColorsRv, DottedSeekBar readerTextAttributesTextSizeSeekBar,
                                       ImageButton readerTextAttributesFontEnlargeBtn, RecyclerView readerTextAttributesThemesRv,
                                       ImageButton readerTextAttributesFontShrinkBtn, ImageButton readerTextAttributesFontSpacingEnlargeBtn,
                                       ImageButton readerTextAttributesFontSpacingShrinkBtn, Button readerTextAttributesUseThemeBackgroundBtn,
                                       SwitchCompat readerTextAttributesExceptionFontSw,
                                       SwitchCompat readerTextAttributesAutoScrollSw) {
        // Passes 0 as the middle argument, as the other bindings in this package do.
        super(root, 0, bindingComponent);
        this.readerTextAttributesFontSpinnerTv = readerTextAttributesFontSpinnerTv;
        this.readerTextAttributesOriginalFontSw = readerTextAttributesOriginalFontSw;
        this.readerTextAttributesPageOrientationSw = readerTextAttributesPageOrientationSw;
        this.readerTextAttributesTextAlignSpinnerTv = readerTextAttributesTextAlignSpinnerTv;
        this.readerTextAttributesPageOrientationTemplate2Overlay = readerTextAttributesPageOrientationTemplate2Overlay;
        this.readerTextAttributesTextColorsRv = readerTextAttributesTextColorsRv;
        this.readerTextAttributesTextSizeSeekBar = readerTextAttributesTextSizeSeekBar;
        this.readerTextAttributesFontEnlargeBtn = readerTextAttributesFontEnlargeBtn;
        this.readerTextAttributesThemesRv = readerTextAttributesThemesRv;
        this.readerTextAttributesFontShrinkBtn = readerTextAttributesFontShrinkBtn;
        this.readerTextAttributesFontSpacingEnlargeBtn = readerTextAttributesFontSpacingEnlargeBtn;
        this.readerTextAttributesFontSpacingShrinkBtn = readerTextAttributesFontSpacingShrinkBtn;
        this.readerTextAttributesUseThemeBackgroundBtn = readerTextAttributesUseThemeBackgroundBtn;
        this.readerTextAttributesExceptionFontSw = readerTextAttributesExceptionFontSw;
        this.readerTextAttributesAutoScrollSw = readerTextAttributesAutoScrollSw;
    }
}
