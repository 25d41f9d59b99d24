/*
 * Abstract binding that stores a header's icon, title, subtitle, action LinearLayout and its
 * HeaderView parent in final fields, with no observed fields.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.bellador.app.ui.custom_view.headers.HeaderView;

public abstract class HeaderBinding extends ViewDataBinding {

    public final ImageView iconView;
    public final TextView titleView;
    public final LinearLayout actionContainer;
    public final TextView subtitleView;
    public final HeaderView headerView;

    /**
     * The two TextView arguments are matched by position: textView becomes titleView and textView2
     * becomes subtitleView.
     */
    public HeaderBinding(final Object bindingComponent, final View root, final ImageView imageView, final TextView textView, final LinearLayout linearLayout, final TextView textView2, final HeaderView parentView) {
        super(bindingComponent, root, 0);
        this.iconView = imageView;
        this.titleView = textView;
        this.actionContainer = linearLayout;
        this.subtitleView = textView2;
        this.headerView = parentView;
    }
}
