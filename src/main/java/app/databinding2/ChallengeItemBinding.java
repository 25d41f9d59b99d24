package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.contest.challenges.ChallengeViewHolder;
import binding.BindingBase;

/**
 * View fields are final. viewHolder is not final, is never set here, and stays null until
 * assigned.
 */
public abstract class ChallengeItemBinding extends BindingBase {

    public ChallengeViewHolder viewHolder;

    public final View divider;
    public final ImageView icon;
    public final ConstraintLayout container;
    public final TextView status;
    public final TextView title;
    public final TextView subtitle;

    /**
     * title, subtitle and status are all TextViews passed by position.
     */
    public ChallengeItemBinding(Object dataBindingComponent, View view, ImageView icon, TextView title, TextView subtitle, View divider, ConstraintLayout container, TextView status) {
        super(view, 0, dataBindingComponent);
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
        this.divider = divider;
        this.container = container;
        this.status = status;
    }

}
