/*
 * Holds an icon, a title text and a web view, plus a public PayPalFragment slot; a concrete
 * subclass supplies the layout mapping and binding logic.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.checkout.PayPalFragment;
import com.bellador.app.ui.custom_view.other.AdvancedWebView;

public abstract class FragmentPaypalBinding extends ViewDataBinding {
    public final ImageView iconImage;
    public final TextView titleText;
    public final AdvancedWebView webView;
    public PayPalFragment viewModel;

    public FragmentPaypalBinding (Object _bindingComponent, View _root,
                               ImageView iconImage,
                               TextView titleText,
                               AdvancedWebView webView) {
        // A local field count of 0 means this binding observes no data objects.
        super(_bindingComponent, _root, 0);
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.webView = webView;
    }
}
