/*
 * Abstract base that keeps the seven views of a profile header row as public final fields, set
 * once in the constructor.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ProfileHeaderBinding extends ViewDataBinding {

    public final View divider;
    public final ImageView icon;
    public final ConstraintLayout item;
    public final ImageView itemItemArrowIn;
    public final TextView itemItemName;
    public final TextView itemTvSubName;
    public final TextView itemTvTime;

    public ProfileHeaderBinding(Object bindingComponent, View root, View divider, ImageView icon, ConstraintLayout item, ImageView arrowIn, TextView name, TextView subName, TextView itemTvTime) {
        // The 0 tells ViewDataBinding that this binding observes no observable fields, so none are
        // tracked.
        super(bindingComponent, root, 0);
        this.divider = divider;
        this.icon = icon;
        this.item = item;
        this.itemItemArrowIn = arrowIn;
        this.itemItemName = name;
        this.itemTvSubName = subName;
        this.itemTvTime = itemTvTime;
    }
}
