/*
 * Abstract binding that stores a title TextView, an icon ImageView and a content ConstraintLayout,
 * plus an ActivityDetailsViewHolder view model field.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.ui.events.ActivityDetailsViewHolder;

public abstract class ViewHolderSpotLightBinding extends ViewDataBinding {

    /**
     * This constructor does not set the field, so it starts as null.
     */
    public ActivityDetailsViewHolder mViewModel;
    public final TextView titleView;
    public final ImageView iconView;
    public final ConstraintLayout contentLayout;

    /**
     * Views are matched by position: textView becomes titleView, imageView becomes iconView and
     * constraintLayout becomes contentLayout.
     */
    public ViewHolderSpotLightBinding(final Object bindingComponent, final View root, final TextView textView, final ImageView imageView, final ConstraintLayout constraintLayout) {
        super(bindingComponent, root, 0);
        this.titleView = textView;
        this.iconView = imageView;
        this.contentLayout = constraintLayout;
    }
}
