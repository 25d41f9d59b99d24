/*
 * Abstract base binding for a list screen with a title, an empty state, a progress bar, a
 * RecyclerView and an action area. It stores thirteen view references in final fields, in the
 * order the constructor receives them, and passes a local field count of 0 to ViewDataBinding.
 */
package app.databinding2;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.account.devices.RegisteredDevicesFragment;

public abstract class ProgressListBinding extends ViewDataBinding {

    @NonNull
    public final TextView title;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final ConstraintLayout emptyContainer;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final TextView label;

    @NonNull
    public final TextView summary;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView footer;

    @NonNull
    public final TextView actionText;

    @NonNull
    public final ConstraintLayout actionContainer;

    @NonNull
    public final TextView counter;

    /**
     * divider is a plain View, the only view field not narrowed to a widget type.
     */
    @NonNull
    public final View divider;

    /**
     * viewModel, a RegisteredDevicesFragment, is the only non-final field, and the constructor
     * leaves it null.
     */
    public RegisteredDevicesFragment viewModel;
    /**
     * Arguments are positional: several parameters share the types TextView and ConstraintLayout,
     * so swapping two of them would still compile but would store the wrong views.
     */
    public ProgressListBinding(Object _bindingComponent, View _root, TextView title,
        ConstraintLayout container, ConstraintLayout emptyContainer, TextView subtitle,
        TextView label, TextView summary, ProgressBar progressBar, RecyclerView recyclerView,
        TextView footer, TextView actionText, ConstraintLayout actionContainer, TextView counter,
        View divider) {
        super(_bindingComponent, _root, 0);
        this.title = title;
        this.container = container;
        this.emptyContainer = emptyContainer;
        this.subtitle = subtitle;
        this.label = label;
        this.summary = summary;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.footer = footer;
        this.actionText = actionText;
        this.actionContainer = actionContainer;
        this.counter = counter;
        this.divider = divider;
    }

}
