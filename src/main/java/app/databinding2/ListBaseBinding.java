/*
 * Abstract binding for a list screen with a title, subtitle, close button, icon, RecyclerView and
 * action button; takeMeButton is a second name for actionButton, not a separate view. viewModel
 * holds a HowToCellarGoogleFragment set from outside.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.help.HowToCellarGoogleFragment;

import androidx.databinding.ViewDataBinding;

public abstract class ListBaseBinding
extends ViewDataBinding {
    public final Button actionButton;
    public final Button takeMeButton;
    public final ImageButton closeButton;
    public final ImageView iconView;
    public final RecyclerView recyclerView;
    public final TextView subtitleView;
    public final TextView titleView;
    public HowToCellarGoogleFragment viewModel;

    /**
     * The two texts come first, then close button, recycler, icon and button, which is not the
     * order the fields are declared in.
     */
    public ListBaseBinding(Object object, View view, TextView textView, TextView textView2, ImageButton imageButton, RecyclerView recyclerView, ImageView imageView, Button button) {
        super(object, view, 0);
        this.titleView = textView;
        this.subtitleView = textView2;
        this.closeButton = imageButton;
        this.recyclerView = recyclerView;
        this.iconView = imageView;
        this.actionButton = button;
        this.takeMeButton = this.actionButton;
    }
}
