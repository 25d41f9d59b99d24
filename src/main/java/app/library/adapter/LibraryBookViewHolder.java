/*
 * Shows one library book as a row of the library list and routes its taps. The constructor fixes
 * the tab, mode and callbacks and wires the card's click. bindBook, called for each item shown,
 * fills author, title, progress, cover and buttons, and stores the book id. openBookDetails later
 * uses that id, with a source screen chosen from tabType and isReadingMode. Reading mode drives
 * the read button and page-based progress, while listening mode uses the listen button and audio
 * progress.
 */
package app.library.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bellador.app.R;
import com.bellador.app.model.api.response.audio_books.AudioBook;
import com.bellador.app.model.api.response.audio_books.AudioBookProgress;
import com.bellador.app.model.mapper.library.UnifiedLibraryBookItem;
import com.bellador.app.ui.custom_view.bellador.common.HelveticaTextView;
import com.bellador.app.ui.custom_view.book.ReadOrDownloadBookButton;
import com.bumptech.glide.Glide;
import com.bumptech.glide.g_2;

import app.analytics.EventLogger;
import app.bookdetails2.ViewClickDispatcher;
import app.databinding2.BookItemBinding;
import com.bumptech.glide.request.RequestOptions;
import app.parcel.ActionSource;
import app.parcel.ActionSourceScreen;
import app.book.navigation.AppNavigator;
import app.text.EmptyLambda;
import app.util5.AppUtils;
import audiobook.AudioBookDataModel;
import glide.CornerRoundingTransformation;
import glide.GlideRequests;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LibraryBookViewHolder extends RecyclerView.ViewHolder {

    public final int tabType;
    public final boolean showDetails;
    public final boolean isReadingMode;
    public final Function2 onBookDetails;
    public final Function1<AudioBook, Unit> onBookSelected;
    public final BookItemBinding binding;
    /**
     * Overwritten on each bindBook so details open for the book the row currently shows. Before
     * the first bind it holds Java's default of 0.
     */
    public long bookId;

    public LibraryBookViewHolder(
            final View itemView,
            final int tabType,
            final boolean showDetails,
            final boolean isReadingMode,
            final Function2 onBookDetails,
            final Function1<AudioBook, Unit> onBookSelected
    ) {
        super(itemView);
        this.tabType = tabType;
        this.showDetails = showDetails;
        this.isReadingMode = isReadingMode;
        this.onBookDetails = onBookDetails;
        this.onBookSelected = onBookSelected;

        // The binding is created once per holder and reused each time the row is rebound to
        // another book.
        this.binding = BookItemBinding.bind(itemView);

        g_2.o0(binding.getRoot());

        g_2.o0(binding.bookDetailsButton);

        // Clicking the card triggers the read button in reading mode, the listen button otherwise
        binding.rootLayout.setOnClickListener(new ItemClickListener(this, 0));
    }

    public final void bindBook(final UnifiedLibraryBookItem book) {
        this.bookId = book.getBookId();

        final HelveticaTextView authorView = binding.authorView;
        final String author = book.getDefaultAuthorName();
        // A null author becomes an empty string, so the text helper always receives non-null text.
        // The prefix passed alongside it is empty too.
        AppUtils.setClickableColoredText(authorView, "", author == null ? "" : author, R.color.colorPrimary, false, EmptyLambda.INSTANCE);
        authorView.setOnClickListener(new ViewClickDispatcher(book, 18));

        final String bookTitle = book.getTitle();
        final HelveticaTextView titleView = binding.titleView;
        titleView.setText(bookTitle);
        titleView.applyTypeface(2);

        binding.badgeImage.setVisibility(View.VISIBLE);
        int percent;
        if (this.isReadingMode) {
            // Reading progress is the position as a share of the page count, scaled to 100 and
            // rounded to a whole percent.
            percent = (int) Math.round(book.getProgressPosition() / book.getPageCount() * 100);
        } else {
            // Listening mode requires the book to be an AudioBook for this cast. A missing
            // progress object and a missing percentage both count as 0 percent.
            final AudioBookProgress audioBookProgress = ((AudioBook) book).getProgress();
            if (audioBookProgress != null) {
                final Integer percentage = audioBookProgress.getPercentage();
                if (percentage != null) {
                    percent = percentage;
                } else {
                    percent = 0;
                }
            } else {
                percent = 0;
            }
        }
        // The progress widget receives the computed percent together with the tab and mode.
        binding.libraryProgress.bind(book, percent, tabType, isReadingMode);
        final ReadOrDownloadBookButton readOrListenButton = binding.readOrListenButton;
        final TextView listenAudioButton = binding.listenAudioButton;

        if (isReadingMode) {
            g_2.N0(readOrListenButton);
            g_2.Y(listenAudioButton);
        } else {
            g_2.Y(readOrListenButton);
            final boolean isAudioBookItem = book instanceof AudioBook;
            // Only an explicit FALSE from isAudioBook takes this branch; null or TRUE, and items
            // that are not an AudioBook, go to the listen branch.
            if (isAudioBookItem && Boolean.FALSE.equals(((AudioBook) book).isAudioBook())) {
                g_2.Y(listenAudioButton);
            } else {
                // For an item that is not an AudioBook this is null, so the label keeps its
                // previous text, but the button is still enabled and wired below.
                final AudioBook audioBook = isAudioBookItem ? (AudioBook) book : null;
                if (audioBook != null) {
                    final AudioBookDataModel dataModel = audioBook.toAudioBookDataModel();
                    if (dataModel != null) {
                        String any;
                        // A sample gets the listen_to_sample label unless f_2.m() is true, in
                        // which case samples and full books share the plain listen label.
                        if (dataModel.isSample) {
                            if (!com.google.gson.internal.f_2.m()) {
                                any = listenAudioButton.getContext().getString(R.string.listen_to_sample);
                            } else {
                                any = listenAudioButton.getContext().getString(R.string.listen);
                            }
                        } else {
                            any = listenAudioButton.getContext().getString(R.string.listen);
                        }
                        listenAudioButton.setText(any);
                    }
                }
                // The listener is rebuilt on every bind because it captures this book. Without
                // that, a recycled row would select the book it showed before.
                g_2.N0(listenAudioButton);
                listenAudioButton.setEnabled(true);
                listenAudioButton.setOnClickListener(new BookClickListener(this, book, 0));
            }
        }

        // Glide.with must return the GlideRequests subtype here for the cast to hold; that subtype
        // supplies loadString.
        final GlideRequests with = (GlideRequests) Glide.with(itemView);

        final String bookImage = book.getCoverImageUrl();
        // The cover is center-cropped and then given rounded corners, with a 2 dp radius converted
        // to pixels using this view's context.
        with.loadString(bookImage).centerCrop().apply(RequestOptions.bitmapTransform(new CornerRoundingTransformation(itemView.getContext(), EventLogger.dpToPx(itemView, "itemView.context", 2.0f)))).into(binding.coverImage);

        final View actionsLayout = binding.actionsLayout;
        actionsLayout.setVisibility(View.VISIBLE);
        // Action 1 makes a tap on the actions area open the remove-book confirmation dialog in
        // BookClickListener.
        actionsLayout.setOnClickListener(new BookClickListener(this, book, 1));

        // Action 1 opens the book details, while the card keeps the action 0 listener set in the
        // constructor.
        binding.bookDetailsButton.setOnClickListener(new ItemClickListener(this, 1));
    }

    public final void openBookDetails() {
        // Uses the id stored by the last bindBook, so before any bind this is "0".
        String bookId = String.valueOf(this.bookId);
        Context context = itemView.getContext();

        // Tabs 0, 2 and 1 map to the to-be-read, read and reading screens, or to their listened
        // variants outside reading mode. Any other tab, for example 3, falls through to the
        // downloaded-books screens.
        ActionSourceScreen screen = tabType == 0
                ? (isReadingMode ? ActionSourceScreen.own_library_to_be_read : ActionSourceScreen.own_library_to_be_listened)
                : tabType == 2
                ? (isReadingMode ? ActionSourceScreen.own_library_read : ActionSourceScreen.own_library_listened)
                : tabType == 1
                ? (isReadingMode ? ActionSourceScreen.own_library_reading : ActionSourceScreen.own_library_listening)
                : (isReadingMode ? ActionSourceScreen.library_downloaded_books : ActionSourceScreen.library_downloaded_audio_books);

        AppNavigator.launchAction(context, new ActionSource(screen, null, 6), bookId, false);
    }

    public static final int DEFAULT_POSITION = 0;
}
