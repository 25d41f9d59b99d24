/*
 * Abstract data binding that keeps two AddBookToListView views, an icon, a label and a progress
 * bar in final fields. The constructor hands the binding component and root to ViewDataBinding and
 * stores each view in its matching field.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

import com.bellador.app.ui.custom_view.bellador.common.HelveticaTextView;
import com.bellador.app.ui.fragments.book_details.presentation.custom_views.AddBookToListView;

public abstract class AddToListBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;
    public final AddBookToListView addToWishlistView;
    public final AddBookToListView addToReadListView;
    public final ImageView actionIcon;
    public final HelveticaTextView actionLabel;
    public final ProgressBar actionProgress;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * The two AddBookToListView arguments are told apart only by position: the first becomes
     * addToWishlistView and the second addToReadListView.
     */
    public AddToListBinding(final Object bindingComponent, final View root, final AddBookToListView addBookToListView, final AddBookToListView addBookToListView2, final ImageView imageView, final HelveticaTextView helveticaTextView, final ProgressBar progressBar) {
        // The third argument, 0, tells ViewDataBinding that this layout observes no local fields.
        // There are therefore no change listeners to register.
        super(bindingComponent, root, 0);
        this.addToWishlistView = addBookToListView;
        this.addToReadListView = addBookToListView2;
        this.actionIcon = imageView;
        this.actionLabel = helveticaTextView;
        this.actionProgress = progressBar;
    }
}
