package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.events.ActivityDetailsViewHolder;

/**
 * mViewModel is assignable after construction and stays null until then. The other three fields
 * are fixed by the constructor.
 */
public abstract class ViewHolderSpotLightBinding extends n2.e_2 {

    public ActivityDetailsViewHolder mViewModel;
    public final TextView titleView;
    public final ImageView iconView;
    public final ConstraintLayout contentLayout;

    public ViewHolderSpotLightBinding(final Object bindingComponent, final View root, final TextView textView, final ImageView imageView, final ConstraintLayout constraintLayout) {
        super(root, 0, bindingComponent);
        this.titleView = textView;
        this.iconView = imageView;
        this.contentLayout = constraintLayout;
    }
}
