/*
 * Holds the views of a library book row inflated from my_library_item, with static inflate and
 * bind helpers that go through the data binding library for that layout. Four fields are second
 * names for views passed in: bookDetailsButton, container, listenAudioButton and
 * readOrListenButton refer to the same objects as authorView, rootLayout, priceView and
 * actionButton.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.ViewDataBinding;
import com.bellador.app.R;
import com.bellador.app.ui.custom_view.bellador.common.HelveticaTextView;
import com.bellador.app.ui.custom_view.book.ReadOrDownloadBookButton;
import com.bellador.app.ui.custom_view.library.ProgressBarInMyLibraryView;

public abstract class BookItemBinding extends ViewDataBinding {

    public final LinearLayout actionsLayout;
    public final ReadOrDownloadBookButton actionButton;
    public final ReadOrDownloadBookButton readOrListenButton;
    public final ImageView badgeImage;
    public final ConstraintLayout rootLayout;
    public final ConstraintLayout container;
    public final ImageView coverImage;
    public final ProgressBar downloadProgress;
    public final TextView priceView;
    public final TextView listenAudioButton;
    public final ProgressBar readingProgress;
    public final ProgressBarInMyLibraryView libraryProgress;
    public final HelveticaTextView titleView;
    public final HelveticaTextView authorView;
    public final HelveticaTextView bookDetailsButton;
    public final HelveticaTextView subtitleView;

    public BookItemBinding(Object dataBindingComponent, View view, HelveticaTextView titleView,
                              HelveticaTextView authorView, ConstraintLayout rootLayout, ImageView coverImage, ImageView badgeImage,
                              LinearLayout actionsLayout, ProgressBar downloadProgress, TextView priceView,
                              ProgressBar readingProgress, ProgressBarInMyLibraryView libraryProgress,
                              ReadOrDownloadBookButton actionButton, HelveticaTextView subtitleView) {
        super(dataBindingComponent, view, 0);
        this.titleView = titleView;
        this.authorView = authorView;
        // Same object as authorView, not a separate view: text or listeners set through either
        // name land on the one view.
        this.bookDetailsButton = this.authorView;
        this.rootLayout = rootLayout;
        this.container = this.rootLayout;
        this.coverImage = coverImage;
        this.badgeImage = badgeImage;
        this.actionsLayout = actionsLayout;
        this.downloadProgress = downloadProgress;
        this.priceView = priceView;
        // listenAudioButton is priceView itself, so price text and the listen action share a
        // single TextView.
        this.listenAudioButton = this.priceView;
        this.readingProgress = readingProgress;
        this.libraryProgress = libraryProgress;
        this.actionButton = actionButton;
        // Same object as actionButton; both names reach one ReadOrDownloadBookButton.
        this.readOrListenButton = this.actionButton;
        this.subtitleView = subtitleView;
    }

    public static final int DEFAULT_FLAGS = 0;

    /** Inflates my_library_item, the layout this binding's implementation binds. */
    public static BookItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToParent true the row is added to parent at once; with false, parent only
        // supplies layout parameters and the caller adds the view later.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.my_library_item, parent, attachToParent, null);
    }

    /** Binds an inflated my_library_item row. */
    public static BookItemBinding bind(View view) {
        return androidx.databinding.ViewDataBinding.bind(view, R.layout.my_library_item, null);
    }

}
