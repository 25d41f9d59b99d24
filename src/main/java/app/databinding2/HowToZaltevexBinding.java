/*
 * Holds the how-to screen's views in final fields that the constructor fills once from the views a
 * subclass passes in. It also holds a fragment field that stays null until something assigns it.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import app.basefragment.BaseFragment;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of fragment_how_to_zaltevex: the views its implementation (HowToScreenBinding) maps
 * and hands in, and the bound fragment. The four step views carry the screen's click listeners.
 */
public abstract class HowToZaltevexBinding extends ViewDataBinding {
    public final TextView subscribeText;
    public final TextView stepsText;
    public final TextView subtitle;
    public final TextView titleText;
    public final TextView linkAccountText;
    public final TextView warningText;
    public final ImageButton step1View;
    public final ImageView zaltevexImage;
    public final ImageView step3View;
    public final ImageView step4View;
    public final Button step2View;
    public BaseFragment fragment;

    public HowToZaltevexBinding(Object bindingComponent, View root, TextView subscribeText, TextView stepsText,
            TextView subtitle, TextView titleText, TextView linkAccountText, TextView warningText,
            ImageButton backButton, ImageView zaltevexImage, ImageView storeImage, Button storeButton) {
        // The 0 tells ViewDataBinding that this binding observes no fields.
        super(bindingComponent, root, 0);
        this.subscribeText = subscribeText;
        this.stepsText = stepsText;
        this.subtitle = subtitle;
        this.titleText = titleText;
        this.linkAccountText = linkAccountText;
        this.warningText = warningText;
        // The step fields are filled from differently named parameters: step1View from backButton
        // here, and step2View from storeButton below.
        this.step1View = backButton;
        this.zaltevexImage = zaltevexImage;
        // step3View and zaltevexImage hold the same ImageView, while the storeImage parameter goes
        // to step4View.
        this.step3View = zaltevexImage;
        this.step4View = storeImage;
        this.step2View = storeButton;
    }
}
