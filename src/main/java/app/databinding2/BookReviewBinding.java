/*
 * Binds the book review screen: it maps the layout's views into a sixteen-slot array, passes
 * several of them to the ToggleBinding superclass, and builds a ReviewItemBinding for the included
 * book header at slot 2. The header is checked child by child, and the first missing child stops
 * construction with a NullPointerException naming its resource; a null header slot leaves the
 * header binding null instead. Nothing is bound from data: executeBindings only clears the dirty
 * flags, and invalidateAll sets them to 1 and asks for a rebind.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatToggleButton;

import com.bellador.app.R;
import com.bellador.app.ui.custom_view.bellador.book.BookHeaderItemViewSimple;
import com.bellador.app.ui.custom_view.other.LoadingHelperView;

public final class BookReviewBinding extends ToggleBinding {

    /**
     * Fourteen view ids mapped to slots 2 to 15; slots 0 and 1, the root FrameLayout and the frame
     * at slot 1, are not in this map. Two of the ids come from a library's R class rather than the
     * app's.
     */
    public static final SparseIntArray VIEW_IDS;

    /**
     * Holds -1 until the constructor's invalidateAll sets 1, so hasPendingBindings is true from
     * creation until the first executeBindings.
     */
    public long dirtyFlags = -1;

    static
    {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.bookHeader, 2);
        VIEW_IDS.put(R.id.authorHeader, 3);
        VIEW_IDS.put(com.onesignal.R.id.image, 4);
        VIEW_IDS.put(com.onesignal.R.id.title, 5);
        VIEW_IDS.put(R.id.ll, 6);
        VIEW_IDS.put(R.id.llHeader, 7);
        VIEW_IDS.put(R.id.rateCount, 8);
        VIEW_IDS.put(R.id.ratingBar, 9);
        VIEW_IDS.put(R.id.follow, 10);
        VIEW_IDS.put(R.id.header_divider, 11);
        VIEW_IDS.put(R.id.review, 12);
        VIEW_IDS.put(R.id.frame, 13);
        VIEW_IDS.put(R.id.publishReview, 14);
        VIEW_IDS.put(R.id.loadingView, 15);
    }

    public BookReviewBinding(View root) {
        // The 16 is the highest slot, 15, plus one; a view id mapped above slot 15 needs this size
        // raised.
        this(root, mapBindings(root, 16, null, VIEW_IDS));
    }

    private BookReviewBinding(View root, Object[] bindings) {
        // Superclass gets the author header (slot 3), null where the header binding goes, the
        // follow toggle (10), the frame (13), the slot-1 frame and the review text (12).
        super(null, root, ((RelativeLayout)bindings[3]), (null), ((AppCompatToggleButton)bindings[10]), ((FrameLayout) bindings[13]), ((FrameLayout) bindings[1]), ((TextView) bindings[12]));
        RelativeLayout authorHeader = (RelativeLayout)bindings[3];
        // Slot 2 is read raw and cast later, to View and then to BookHeaderItemViewSimple, only
        // when it is non-null.
        Object bookHeaderView = bindings[2];
        ReviewItemBinding bookHeader;
        // Binds the included book header; a missing child view is reported by its resource name.
        headerBinding: {
            // missingId is set to each id before its e_2.A call, so whichever check fails first
            // leaves that id for the message after the block. Example: with author present and
            // bookListingType absent, missingId is R.id.bookListingType and the message is
            // "Missing required view with ID: " followed by that id's resource name.
            if (bookHeaderView != null) {
                View headerRoot = (View) bookHeaderView;
                int missingId = R.id.author;
                TextView author = (TextView) com.bumptech.glide.e_2.A(R.id.author, headerRoot);
                if (author != null) {
                    // The header root is cast to BookHeaderItemViewSimple and later passed twice
                    // to ReviewItemBinding, as root and as header item view; a root of another
                    // type throws ClassCastException here.
                    BookHeaderItemViewSimple headerItemView = (BookHeaderItemViewSimple) headerRoot;
                    missingId = R.id.bookListingType;
                    RadioGroup bookListingType = (RadioGroup) com.bumptech.glide.e_2.A(R.id.bookListingType, headerRoot);
                    if (bookListingType != null) {
                        missingId = R.id.header_divider;
                        View headerDivider = com.bumptech.glide.e_2.A(R.id.header_divider, headerRoot);
                        if (headerDivider != null) {
                            missingId = com.onesignal.R.id.image;
                            ImageView image = (ImageView) com.bumptech.glide.e_2.A(com.onesignal.R.id.image, headerRoot);
                            if (image != null) {
                                missingId = R.id.llActions;
                                LinearLayout llActions = (LinearLayout) com.bumptech.glide.e_2.A(R.id.llActions, headerRoot);
                                if (llActions != null) {
                                    missingId = R.id.llHeader;
                                    LinearLayout llHeader = (LinearLayout) com.bumptech.glide.e_2.A(R.id.llHeader,
                                            headerRoot);
                                    if (llHeader != null) {
                                        missingId = R.id.myRatingBar;
                                        AppCompatRatingBar myRatingBar = (AppCompatRatingBar) com.bumptech.glide.e_2.A(R.id.myRatingBar,
                                                headerRoot);
                                        if (myRatingBar != null) {
                                            missingId = R.id.myRatingBarContainer;
                                            LinearLayout myRatingBarContainer = (LinearLayout) com.bumptech.glide.e_2.A(R.id.myRatingBarContainer,
                                                    headerRoot);
                                            if (myRatingBarContainer != null) {
                                                missingId = R.id.rateValue;
                                                // The rateValue result is only null-checked, not
                                                // kept, yet it is still required: a null here stops
                                                // construction like the other checks.
                                                if ((TextView) com.bumptech.glide.e_2.A(R.id.rateValue, headerRoot) != null) {
                                                    missingId = R.id.ratingBar;
                                                    AppCompatRatingBar ratingBar = (AppCompatRatingBar) com.bumptech.glide.e_2.A(R.id.ratingBar,
                                                            headerRoot);
                                                    if (ratingBar != null) {
                                                        missingId = R.id.read;
                                                        RadioButton read = (RadioButton) com.bumptech.glide.e_2.A(R.id.read,
                                                                headerRoot);
                                                        if (read != null) {
                                                            missingId = R.id.reading_now;
                                                            RadioButton readingNow = (RadioButton) com.bumptech.glide.e_2.A(R.id.reading_now,
                                                                    headerRoot);
                                                            if (readingNow != null) {
                                                                missingId = com.onesignal.R.id.title;
                                                                TextView title = (TextView) com.bumptech.glide.e_2.A(com.onesignal.R.id.title,
                                                                        headerRoot);
                                                                if (title != null) {
                                                                    missingId = R.id.view;
                                                                    View view = com.bumptech.glide.e_2.A(R.id.view,
                                                                            headerRoot);
                                                                    if (view != null) {
                                                                        missingId = R.id.willRead;
                                                                        RadioButton willRead = (RadioButton) com.bumptech.glide.e_2.A(R.id.willRead,
                                                                                headerRoot);
                                                                        if (willRead != null) {
                                                                            missingId = R.id.written_by;
                                                                            TextView writtenBy = (TextView) com.bumptech.glide.e_2.A(R.id.written_by,
                                                                                    headerRoot);
                                                                            if (writtenBy != null) {
                                                                                // Reached only when every check has passed; the
                                                                                // break skips the throw and keeps this binding.
                                                                                bookHeader = new ReviewItemBinding(headerItemView, author, headerItemView, bookListingType,
                                                                                        headerDivider, image, llActions, llHeader, myRatingBar,
                                                                                        myRatingBarContainer, ratingBar, read, readingNow, title,
                                                                                        view, willRead, writtenBy);
                                                                                break headerBinding;
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached by falling out of any failed check; getResourceName turns the numeric id
                // into its package:type/name form for the message.
                String resourceName = headerRoot.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            // A null slot 2 is not an error: the header binding stays null and toggleBar receives
            // null.
            bookHeader = null;
        }
        // The header binding is built after the superclass constructor, which took null for it.
        this.toggleBar = bookHeader;
        AppCompatToggleButton followButton = (AppCompatToggleButton)bindings[10];
        FrameLayout frame = (FrameLayout) bindings[13];
        FrameLayout leftFrame = (FrameLayout) bindings[1];
        View headerDividerView = (View) bindings[11];
        ImageView headerImage = (ImageView) bindings[4];
        RelativeLayout ll = (RelativeLayout) bindings[6];
        LinearLayout llHeaderLayout = (LinearLayout) bindings[7];
        LoadingHelperView loadingView = (LoadingHelperView) bindings[15];
        TextView publishReview = (TextView) bindings[14];
        TextView rateCount = (TextView) bindings[8];
        AppCompatRatingBar ratingBarView = (AppCompatRatingBar) bindings[9];
        TextView review = (TextView) bindings[12];
        TextView titleView = (TextView) bindings[5];
        this.rightFrame.setTag(null);
        ((FrameLayout)bindings[0]).setTag(null);
        this.setRootTag(root);
        // Sets the flags to 1 and requests a rebind; the executeBindings that follows only zeroes
        // them.
        this.invalidateAll();
    }

    @Override
    public final void executeBindings()
    {
        // Binds nothing; clearing the flags under the lock is its whole effect, which makes
        // hasPendingBindings false until the next invalidateAll.
        synchronized(this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings()
    {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll()
    {
        synchronized(this) {
            dirtyFlags = 1L;
        }
        this.requestRebind();
    }
}
