/*
 * Holds the icon and FAQView of an FAQ item in final fields and passes a local field count of 0 to
 * ViewDataBinding; the public FaqFragment viewModel is not set by the constructor.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.bellador.app.ui.custom_view.faq.FAQView;

import app.support.FaqFragment;

public abstract class FaqItemBinding extends ViewDataBinding {

    @NonNull
    public final ImageView icon;

    @NonNull
    public final FAQView faqView;

    public FaqFragment viewModel;
    public FaqItemBinding(Object _bindingComponent, View _root, ImageView icon, FAQView faqView) {
        super(_bindingComponent, _root, 0);
        this.icon = icon;
        this.faqView = faqView;
    }

}
