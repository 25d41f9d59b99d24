/*
 * Holds the book screen's loading content for data binding: a loading frame, a helper view and
 * five included sub-bindings. Each sub-binding is reachable under two field names. The constructor
 * receives one instance per sub-binding and stores it in both of its fields, so each pair refers
 * to the same object.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;

import com.bellador.app.ui.custom_view.other.LoadingHelperView;

import androidx.databinding.ViewDataBinding;

public abstract class LoadingContentBinding extends ViewDataBinding {

    public final SimilarBooksBinding abjjadyatItem;
    public final SimilarBooksBinding bookQuotes;
    public final BookHeaderBinding challengesItem;
    public final BookHeaderBinding bookHeader;
    public final FrameLayout loadingContainer;
    public final LoadingHelperView loadingHelper;
    public final LayoutViews headerItem;
    public final LayoutViews bookActions;
    public final BookProgressItemBinding readingItem;
    public final BookProgressItemBinding bookReviews;
    public final AboutBookBinding readingNowItem;
    public final AboutBookBinding aboutBook;
    public final ReadingCardBinding statusItem;
    public final ReadingCardBinding miniPlayerView;

    public LoadingContentBinding(Object bindingComponent, View view, AboutBookBinding readingNowItem, LayoutViews headerItem, FrameLayout loadingContainer, BookHeaderBinding challengesItem, BookProgressItemBinding readingItem, SimilarBooksBinding abjjadyatItem, LoadingHelperView loadingHelper, ReadingCardBinding statusItem) {
        // The 1 tells ViewDataBinding that this binding observes one field.
        super(bindingComponent, view, 1);
        this.readingNowItem = readingNowItem;
        // The pairs set here are readingNowItem and aboutBook, headerItem and bookActions,
        // challengesItem and bookHeader, readingItem and bookReviews, abjjadyatItem and
        // bookQuotes, and statusItem and miniPlayerView.
        this.aboutBook = this.readingNowItem;
        this.headerItem = headerItem;
        this.bookActions = this.headerItem;
        this.loadingContainer = loadingContainer;
        this.challengesItem = challengesItem;
        this.bookHeader = this.challengesItem;
        this.readingItem = readingItem;
        this.bookReviews = this.readingItem;
        this.abjjadyatItem = abjjadyatItem;
        this.bookQuotes = this.abjjadyatItem;
        this.loadingHelper = loadingHelper;
        this.statusItem = statusItem;
        this.miniPlayerView = this.statusItem;
    }

}
