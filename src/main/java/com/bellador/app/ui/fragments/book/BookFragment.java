/*
 * Shows a book's details screen and routes its buttons to other screens. onCreate copies the
 * bookIdArg and bookOpenArg arguments into the lazily created BookDetailsViewModel. setupViews
 * binds the layout, starts LoadBookInfoBlock and hooks up the mini player. onResume asks the view
 * model to load book info and onPause drops the "get_book_info" retry requests. Each click handler
 * reads the view model's bookInfo and passes its fields, with fixed defaults for missing values,
 * to a fragment, dialog or activity; addQuote uses only bookId, so it does not wait for bookInfo.
 */
package com.bellador.app.ui.fragments.book;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.a_2;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwnerKt;

import app.account.OnboardingBlocks;
import app.account.UserSessionManager;
import app.base.RtlBaseActivity;
import app.basefragment.BaseFragment;
import app.bookdetails.BookDetailsViewModel;
import app.bookdetails.BookRatingListener;
import bookdetails.LoadBookInfoBlock;
import app.callbacks3.FragmentTransactions;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import app.databinding2.LoadingContentBinding;
import app.errors.ErrorReporter;
import app.book.navigation.FontHelper;
import app.genericpage.BookDetailsFragmentFactory;
import logging.AppLogger;
import logging.Logger2;
import app.parcel.ActionSource;
import app.parcel.AuthorAnalyticsModel;
import app.parcel.CategoryAnalyticalModel;
import app.persistence.ReaderUtils;
import quotes.QuoteFragmentFactory;
import app.retry.RetryRequests;
import app.runtime.DeferredProvider;
import app.share.ShareBookDetails;
import app.share.ShareRequestOptions;
import app.share.ShareType;
import app.util4.AppUtils;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bellador.app.R;
import com.bellador.app.model.api.response.author.AuthorResponse;
import com.bellador.app.model.api.response.book.BookInfoResponse;
import com.bellador.app.model.api.response.book.extra.BookCategory;
import com.bellador.app.model.api.response.book.extra.EditionResponse;
import com.bellador.app.ui.activities.book.BookBrowseAllQuotesActivity;
import com.bellador.app.ui.activities.book.BookBrowseAllReviewsActivity;
import com.bellador.app.ui.fragments.add.AddRateFragment;
import com.bellador.app.ui.fragments.add.AddReviewPostFragment;
import com.bellador.app.ui.fragments.add.AddToReadingListDialog;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Book details screen. Every action returns early when the view model has no book info yet.
 */
public final class BookFragment extends BaseFragment {
    /**
     * Page count handed to AddToReadingListDialog when the edition has none.
     */
    public static final int DEFAULT_VALUE = 0;

    /**
     * Set at the start of setupViews. Before that, getBinding throws rather than returning null.
     */
    public LoadingContentBinding binding;

    /**
     * The view model is built on the first getValue call, so onCreate's writes and every later
     * read share one instance.
     */
    public final Lazy viewModelLazy = LazyKt.lazy(new DeferredProvider(this, 26));

    /**
     * A single listener instance that addRate hands to each AddRateFragment it shows, so rating
     * results come back to this fragment.
     */
    public final BookRatingListener rateListener = new BookRatingListener(this);

    @Override // app.basefragment.BaseFragment
    public final int getLayoutId() {
        return R.layout.fragment_book;
    }

    @Override // app.basefragment.BaseFragment
    public final String getScreenName() {
        return "OLD_BOOK_DETAILS";
    }

    public final boolean hasBottomBar() {
        return false;
    }

    @Override // app.basefragment.BaseFragment
    public final void setupViews() {
        // The binding must be stored first, because every getBinding call on the next lines throws
        // while the field is still null.
        binding = (LoadingContentBinding) requireBinding();
        ButterKnife.bind(this, getBinding().root);
        FontHelper.applyToViewGroup((ViewGroup) getBinding().root);
        // The load runs in the view's lifecycle scope, so it ends when the view is destroyed.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadBookInfoBlock(this, null));
        // The mini player is wired only when the host is an RtlBaseActivity; any other host skips
        // that step without error.
        FragmentActivity activity = getActivity();
        RtlBaseActivity activity2 = null;
        if (activity instanceof RtlBaseActivity) {
            activity2 = (RtlBaseActivity) activity;
        }
        if (activity2 == null) {
            return;
        }
        CardView cardView = (CardView) getBinding().miniPlayerView.root;
        activity2.observeMiniPlayerStates(cardView);
    }

    public final int getPageType() {
        return 0;
    }

    /**
     * Throws Kotlin's uninitialized-property exception if called before setupViews has assigned
     * the binding; that call always throws, so the trailing throw is never reached.
     */
    public final LoadingContentBinding getBinding() {
        LoadingContentBinding loadingContentBinding = this.binding;
        if (loadingContentBinding != null) {
            return loadingContentBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("bi");
        throw null;
    }

    /**
     * Every handler re-reads bookInfo through this getter, so each read sees the view model's
     * current value.
     */
    public final BookDetailsViewModel getViewModel() {
        return (BookDetailsViewModel) this.viewModelLazy.getValue();
    }

    /**
     * Opens BookAboutFragment in the container with the book's cover, first author, title,
     * description, average rating, categories and edition. It does nothing while bookInfo is null.
     */
    @OnClick
    public final void aboutBook() {
        BookInfoResponse bookInfoResponse = getViewModel().bookInfo;
        if (bookInfoResponse == null) {
            return;
        }
        Intrinsics.checkNotNull(bookInfoResponse);
        // A null description and an empty one both end the method, so the about page never opens
        // without text.
        if (bookInfoResponse.getDescription() != null) {
            BookInfoResponse bookInfoResponse2 = getViewModel().bookInfo;
            Intrinsics.checkNotNull(bookInfoResponse2);
            if (TextUtils.isEmpty(bookInfoResponse2.getDescription())) {
                return;
            }
            FragmentManager supportFragmentManager = requireActivity().getSupportFragmentManager();
            a_2 backStackRecord = new a_2(supportFragmentManager);
            BookInfoResponse bookInfoResponse3 = getViewModel().bookInfo;
            Intrinsics.checkNotNull(bookInfoResponse3);
            String title = bookInfoResponse3.getTitle();
            BookInfoResponse bookInfoResponse4 = getViewModel().bookInfo;
            Intrinsics.checkNotNull(bookInfoResponse4);
            String name;
            // Only the first author is passed. With an empty author list the name is "" instead of
            // an index error.
            if (bookInfoResponse4.getAuthors().isEmpty()) {
                name = "";
            } else {
                BookInfoResponse authorsInfo = getViewModel().bookInfo;
                Intrinsics.checkNotNull(authorsInfo);
                name = authorsInfo.getAuthors().get(0).getName();
            }
            BookInfoResponse bookInfoResponse5 = getViewModel().bookInfo;
            Intrinsics.checkNotNull(bookInfoResponse5);
            String coverImageUrl = bookInfoResponse5.getCoverImageUrl();
            BookInfoResponse bookInfoResponse6 = getViewModel().bookInfo;
            Intrinsics.checkNotNull(bookInfoResponse6);
            // A missing average rating is sent as 0.0, so the about page always receives a number.
            double d = 0.0d;
            if (bookInfoResponse6.getAverageRating() != null) {
                BookInfoResponse bookInfoResponse7 = getViewModel().bookInfo;
                Intrinsics.checkNotNull(bookInfoResponse7);
                Double averageRating = bookInfoResponse7.getAverageRating();
                Intrinsics.checkNotNull(averageRating);
                d = averageRating.doubleValue();
            }
            BookInfoResponse bookInfoResponse8 = getViewModel().bookInfo;
            Intrinsics.checkNotNull(bookInfoResponse8);
            String description = bookInfoResponse8.getDescription();
            BookInfoResponse bookInfoResponse9 = getViewModel().bookInfo;
            Intrinsics.checkNotNull(bookInfoResponse9);
            ArrayList<BookCategory> categories = bookInfoResponse9.getCategories();
            BookInfoResponse bookInfoResponse10 = getViewModel().bookInfo;
            Intrinsics.checkNotNull(bookInfoResponse10);
            EditionResponse editionInfo = bookInfoResponse10.editionInfo();
            Fragment bookAboutFragment = new BookAboutFragment();
            Bundle bundle = new Bundle();
            bundle.putString("EXTRA_IMAGE_URL", coverImageUrl);
            bundle.putString("EXTRA_AUTHOR_NAME", name);
            bundle.putString("EXTRA_TITLE", title);
            bundle.putString("EXTRA_DESCRIPTION", description);
            bundle.putDouble("EXTRA_AVG_RATING", d);
            // Categories travel as a parcelable list under the breadcrumb key; the edition is
            // attached on the next line as a single parcelable.
            bundle.putParcelableArrayList("EXTRA_BREADCRUMBS", categories);
            bundle.putParcelable("EXTRA_ABOUT_EDITION", editionInfo);
            bookAboutFragment.setArguments(bundle);
            backStackRecord.f(R.id.container, bookAboutFragment, null);
            // Recorded under "BookFragment", so pressing Back returns to this screen.
            backStackRecord.addToBackStack("BookFragment");
            backStackRecord.j(true);
        }
    }

    /**
     * Opens the quote editor for the current bookId over the activity's content area. It reads no
     * bookInfo, so it also works before the info has loaded.
     */
    @OnClick
    public final void addQuote() {
        UserSessionManager userSessionManager = UserSessionManager.instance;
        ArrayList blocks = OnboardingBlocks.blocks;
        // Returns at once when this check yields true. Each handler passes its own first argument
        // here, and that argument is the only thing that differs between them.
        if (com.google.gson.internal.f_2.w(5, false, null, null, null)) {
            return;
        }
        ReaderUtils.replaceFragment(requireBaseActivity(), android.R.id.content, QuoteFragmentFactory.create(getViewModel().bookId, ""), null);
    }

    /**
     * Shows AddRateFragment prefilled with the member's current rating. It logs and returns when
     * bookInfo is null.
     */
    @OnClick
    public final void addRate() {
        UserSessionManager userSessionManager = UserSessionManager.instance;
        ArrayList blocks = OnboardingBlocks.blocks;
        if (com.google.gson.internal.f_2.w(3, false, null, null, null)) {
            return;
        }
        if (getViewModel().bookInfo == null) {
            Logger2 logger = AppLogger.logger;
            logger.setTag("BookFragment");
            logger.log("addRate: mBookInfoResponse null");
            return;
        }
        try {
            BookInfoResponse bookInfoResponse = getViewModel().bookInfo;
            Intrinsics.checkNotNull(bookInfoResponse);
            Long bookId = bookInfoResponse.getBookId();
            BookInfoResponse bookInfoResponse2 = getViewModel().bookInfo;
            Intrinsics.checkNotNull(bookInfoResponse2);
            // A member who has not rated yet starts at 0.0. For example, a null member rating
            // gives newInstance(bookId, 0.0).
            double d = 0.0d;
            if (bookInfoResponse2.getMemberRating() != null) {
                BookInfoResponse bookInfoResponse3 = getViewModel().bookInfo;
                Intrinsics.checkNotNull(bookInfoResponse3);
                Double memberRating = bookInfoResponse3.getMemberRating();
                Intrinsics.checkNotNull(memberRating);
                d = memberRating.doubleValue();
            }
            AddRateFragment instance = AddRateFragment.newInstance(bookId, d);
            // Assigned before show, so the dialog already has the callback when it reports a
            // rating.
            instance.ratingCallback = this.rateListener;
            // The child fragment manager ties the dialog's lifetime to this fragment instead of
            // the activity.
            instance.show(getChildFragmentManager(), "AddRateFragment");
        } catch (Exception e) {
            // Any failure while building or showing the dialog is reported here and not rethrown,
            // so a click never crashes the screen.
            ErrorReporter.reportException(e);
        }
    }

    /**
     * Replaces the container with AddReviewPostFragment, passing book identity, first author,
     * title, cover, ratings, rating count and listing.
     */
    @OnClick
    public final void addReview() {
        UserSessionManager userSessionManager = UserSessionManager.instance;
        ArrayList blocks = OnboardingBlocks.blocks;
        if (com.google.gson.internal.f_2.w(4, false, null, null, null)) {
            return;
        }
        if (getViewModel().bookInfo == null) {
            Logger2 logger = AppLogger.logger;
            logger.setTag("BookFragment");
            logger.log("addReview: mBookInfoResponse null");
            return;
        }
        FragmentManager supportFragmentManager = requireActivity().getSupportFragmentManager();
        a_2 backStackRecord = new a_2(supportFragmentManager);
        BookInfoResponse bookInfoResponse = getViewModel().bookInfo;
        Intrinsics.checkNotNull(bookInfoResponse);
        Long bookId = bookInfoResponse.getBookId();
        BookInfoResponse bookInfoResponse2 = getViewModel().bookInfo;
        Intrinsics.checkNotNull(bookInfoResponse2);
        String sourceRecordId = bookInfoResponse2.getSourceRecordId();
        BookInfoResponse bookInfoResponse3 = getViewModel().bookInfo;
        Intrinsics.checkNotNull(bookInfoResponse3);
        String name;
        if (bookInfoResponse3.getAuthors().isEmpty()) {
            name = "";
        } else {
            BookInfoResponse authorsInfo = getViewModel().bookInfo;
            Intrinsics.checkNotNull(authorsInfo);
            name = authorsInfo.getAuthors().get(0).getName();
        }
        BookInfoResponse bookInfoResponse4 = getViewModel().bookInfo;
        Intrinsics.checkNotNull(bookInfoResponse4);
        String title = bookInfoResponse4.getTitle();
        BookInfoResponse bookInfoResponse5 = getViewModel().bookInfo;
        Intrinsics.checkNotNull(bookInfoResponse5);
        String coverImageUrl = bookInfoResponse5.getCoverImageUrl();
        BookInfoResponse bookInfoResponse6 = getViewModel().bookInfo;
        Intrinsics.checkNotNull(bookInfoResponse6);
        // Each missing number gets a fixed default: member rating 0.0, average rating 0.0, rating
        // count 0L and listing -1. A fresh book with no data therefore gives (…, 0.0, 0.0, 0, -1).
        double doubleValue;
        if (bookInfoResponse6.getMemberRating() == null) {
            doubleValue = 0.0d;
        } else {
            BookInfoResponse memberRatingInfo = getViewModel().bookInfo;
            Intrinsics.checkNotNull(memberRatingInfo);
            Double memberRating = memberRatingInfo.getMemberRating();
            Intrinsics.checkNotNull(memberRating);
            doubleValue = memberRating.doubleValue();
        }
        BookInfoResponse bookInfoResponse7 = getViewModel().bookInfo;
        Intrinsics.checkNotNull(bookInfoResponse7);
        double d = 0.0d;
        if (bookInfoResponse7.getAverageRating() != null) {
            BookInfoResponse averageRatingInfo = getViewModel().bookInfo;
            Intrinsics.checkNotNull(averageRatingInfo);
            Double averageRating = averageRatingInfo.getAverageRating();
            Intrinsics.checkNotNull(averageRating);
            d = averageRating.doubleValue();
        }
        BookInfoResponse bookInfoResponse8 = getViewModel().bookInfo;
        Intrinsics.checkNotNull(bookInfoResponse8);
        long longValue;
        if (bookInfoResponse8.getRatingCount() == null) {
            longValue = 0L;
        } else {
            BookInfoResponse ratingCountInfo = getViewModel().bookInfo;
            Intrinsics.checkNotNull(ratingCountInfo);
            Long ratingCount = ratingCountInfo.getRatingCount();
            Intrinsics.checkNotNull(ratingCount);
            longValue = ratingCount.longValue();
        }
        BookInfoResponse bookInfoResponse9 = getViewModel().bookInfo;
        Intrinsics.checkNotNull(bookInfoResponse9);
        int listing;
        if (bookInfoResponse9.getMemberListing() == null) {
            // -1 is the value sent when the member has no listing for this book; the same default
            // is used in addToMyReadings.
            listing = -1;
        } else {
            BookInfoResponse memberListingInfo = getViewModel().bookInfo;
            Intrinsics.checkNotNull(memberListingInfo);
            Integer memberListing = memberListingInfo.getMemberListing();
            Intrinsics.checkNotNull(memberListing);
            listing = memberListing.intValue();
        }
        backStackRecord.f(R.id.container, AddReviewPostFragment.newInstance(bookId, sourceRecordId, name, title, coverImageUrl, doubleValue, d, longValue, listing), null);
        // Pushed to the back stack, so Back leaves the review editor and returns here.
        backStackRecord.addToBackStack("BookFragment");
        backStackRecord.j(true);
    }

    /**
     * Opens AddToReadingListDialog with book and edition ids, the current listing, the page count
     * and the member's progress.
     */
    @OnClick
    public final void addToMyReadings() {
        UserSessionManager userSessionManager = UserSessionManager.instance;
        ArrayList blocks = OnboardingBlocks.blocks;
        if (com.google.gson.internal.f_2.w(1, false, null, null, null)) {
            return;
        }
        if (getViewModel().bookInfo == null) {
            Logger2 logger = AppLogger.logger;
            logger.setTag("BookFragment");
            logger.log("addToMyReadings: mBookInfoResponse null");
            return;
        }
        BookInfoResponse bookInfoResponse = getViewModel().bookInfo;
        Intrinsics.checkNotNull(bookInfoResponse);
        EditionResponse editionInfo = bookInfoResponse.getEditionInfo();
        BookInfoResponse bookInfoResponse2 = getViewModel().bookInfo;
        Intrinsics.checkNotNull(bookInfoResponse2);
        Long bookId = bookInfoResponse2.getBookId();
        // Unlike the other fields, the edition must be present: a null edition throws a
        // NullPointerException here instead of getting a default.
        Intrinsics.checkNotNull(editionInfo);
        Long editionId = editionInfo.getEditionId();
        BookInfoResponse bookInfoResponse3 = getViewModel().bookInfo;
        Intrinsics.checkNotNull(bookInfoResponse3);
        int listing;
        if (bookInfoResponse3.getMemberListing() == null) {
            listing = -1;
        } else {
            BookInfoResponse memberListingInfo = getViewModel().bookInfo;
            Intrinsics.checkNotNull(memberListingInfo);
            Integer memberListing = memberListingInfo.getMemberListing();
            Intrinsics.checkNotNull(memberListing);
            listing = memberListing.intValue();
        }
        Integer valueOf = listing;
        Integer pageCount = editionInfo.getPageCount();
        // A null page count becomes DEFAULT_VALUE, that is 0.
        if (pageCount == null) {
            pageCount = Integer.valueOf(DEFAULT_VALUE);
        }
        Integer num = pageCount;
        BookInfoResponse bookInfoResponse4 = getViewModel().bookInfo;
        Intrinsics.checkNotNull(bookInfoResponse4);
        int progress;
        if (bookInfoResponse4.getMemberProgress() == null) {
            progress = 0;
        } else {
            BookInfoResponse memberProgressInfo = getViewModel().bookInfo;
            Intrinsics.checkNotNull(memberProgressInfo);
            Long memberProgress = memberProgressInfo.getMemberProgress();
            Intrinsics.checkNotNull(memberProgress);
            // The long progress is narrowed with a plain cast, which keeps only the low 32 bits.
            // For example, 250L stays 250.
            progress = (int) memberProgress.longValue();
        }
        AddToReadingListDialog newInstance = AddToReadingListDialog.newInstance(bookId, editionId, valueOf, num, progress);
        // Registered as target with request code 0, so the dialog can address its result to this
        // fragment.
        newInstance.setTargetFragment(this, 0);
        // Shown in the activity's fragment manager, unlike addRate, which uses the child manager.
        newInstance.show(requireActivity().getSupportFragmentManager(), "AddToReadingListDialog");
    }

    /**
     * Copies the navigation arguments into the view model before any view work. Missing arguments
     * make requireArguments throw.
     */
    @Override // androidx.fragment.app.Fragment
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BookDetailsViewModel viewModel = getViewModel();
        String string = requireArguments().getString("bookIdArg");
        // A missing bookIdArg becomes "", so the view model's bookId is never null.
        if (string == null) {
            string = "";
        }
        viewModel.bookId = string;
        BookDetailsViewModel viewModel2 = getViewModel();
        Parcelable parcelable = requireArguments().getParcelable("bookOpenArg");
        // bookOpenArg is mandatory: a null value throws here, and the value must be an
        // ActionSource or the cast fails.
        Intrinsics.checkNotNull(parcelable);
        viewModel2.readerSource = (ActionSource) parcelable;
    }

    /**
     * Removes the retry requests stored under "get_book_info", the load that onResume starts again
     * on return.
     */
    @Override // androidx.fragment.app.Fragment
    public final void onPause() {
        super.onPause();
        RetryRequests.removeRetryRequests("get_book_info", null, 1);
    }

    /**
     * Book info is reloaded on every resume, so changes made in the dialogs and editors this
     * screen opens show up when it comes back to the front.
     */
    @Override // androidx.fragment.app.Fragment
    public final void onResume() {
        super.onResume();
        com.bumptech.glide.f_2.l(this, 0, 3);
        getViewModel().loadBookInfo();
    }

    /**
     * Builds a book_page share request from title, id, authors, categories, publisher and edition
     * data, and adds the share fragment above this screen.
     */
    @OnClick
    public final void shareBook() {
        a_2 beginTransaction;
        if (getViewModel().bookInfo == null) {
            Logger2 logger = AppLogger.logger;
            logger.setTag("BookFragment");
            logger.log("shareBook: mBookInfoResponse null");
            return;
        }
        ShareType shareType = ShareType.book_page;
        BookInfoResponse bookInfoResponse = getViewModel().bookInfo;
        Intrinsics.checkNotNull(bookInfoResponse);
        String title = bookInfoResponse.getTitle();
        BookInfoResponse bookInfoResponse2 = getViewModel().bookInfo;
        Intrinsics.checkNotNull(bookInfoResponse2);
        // String.valueOf on a Long gives its decimal text, and "null" if the id is null. The
        // publisher id below is converted the same way.
        String valueOf = String.valueOf(bookInfoResponse2.getBookId());
        BookInfoResponse bookInfoResponse3 = getViewModel().bookInfo;
        Intrinsics.checkNotNull(bookInfoResponse3);
        Iterable iterable = (Iterable) bookInfoResponse3.getAuthors();
        // collectionSizeOrDefault returns the list size for a Collection and 10 otherwise, which
        // sizes the new list up front.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            AuthorResponse authorResponse = (AuthorResponse) it.next();
            // Each author becomes an analytics model holding the id as text, the name and the
            // main-author flag, in the original order.
            arrayList.add(new AuthorAnalyticsModel(String.valueOf(authorResponse.getId()), authorResponse.getName(), authorResponse.isMainAuthor()));
        }
        ArrayList arrayList2 = arrayList;
        BookInfoResponse bookInfoResponse4 = getViewModel().bookInfo;
        Intrinsics.checkNotNull(bookInfoResponse4);
        Iterable iterable2 = (Iterable) bookInfoResponse4.getCategories();
        ArrayList arrayList3 = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable2, 10));
        Iterator it2 = iterable2.iterator();
        while (it2.hasNext()) {
            BookCategory bookCategory = (BookCategory) it2.next();
            // Each category becomes a model holding the id as text, the parent title and the
            // title.
            arrayList3.add(new CategoryAnalyticalModel(String.valueOf(bookCategory.getId()), bookCategory.getParentTitle(), bookCategory.getTitle()));
        }
        ArrayList arrayList4 = arrayList3;
        BookInfoResponse bookInfoResponse5 = getViewModel().bookInfo;
        Intrinsics.checkNotNull(bookInfoResponse5);
        String gePublisherName = bookInfoResponse5.gePublisherName();
        BookInfoResponse bookInfoResponse6 = getViewModel().bookInfo;
        Intrinsics.checkNotNull(bookInfoResponse6);
        String valueOf2 = String.valueOf(bookInfoResponse6.gePublisherId());
        BookInfoResponse bookInfoResponse7 = getViewModel().bookInfo;
        Intrinsics.checkNotNull(bookInfoResponse7);
        boolean isFreeBook = bookInfoResponse7.getEditionInfo().isFreeBook();
        BookInfoResponse bookInfoResponse8 = getViewModel().bookInfo;
        Intrinsics.checkNotNull(bookInfoResponse8);
        Integer publishingYear = bookInfoResponse8.getEditionInfo().getPublishingYear();
        BookInfoResponse bookInfoResponse9 = getViewModel().bookInfo;
        Intrinsics.checkNotNull(bookInfoResponse9);
        ShareBookDetails shareBookDetails = new ShareBookDetails(title, valueOf, arrayList2, arrayList4, gePublisherName, valueOf2, isFreeBook, publishingYear, bookInfoResponse9.getEditionInfo().getPageCount());
        ShareRequestOptions shareRequestOptions = new ShareRequestOptions(shareType, null, shareBookDetails, true);
        FragmentActivity activity = requireActivity();
        if (activity == null) {
            beginTransaction = null;
        } else {
            FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
            beginTransaction = FragmentTransactions.beginTransaction(supportFragmentManager, supportFragmentManager);
            // Slide animations are set only on devices that are not e-ink; on e-ink devices the
            // fragment appears without a transition.
            if (!AppUtils.isEInkSupported(activity)) {
                beginTransaction.setCustomAnimations(R.anim.anim_in, R.anim.anim_out, R.anim.anim_in, R.anim.anim_out);
            }
            // Added with a null back-stack name, so one Back press removes the share fragment.
            beginTransaction.addToBackStack(null);
        }
        if (beginTransaction != null) {
            // add rather than replace keeps this fragment alive under the share fragment.
            beginTransaction.add(R.id.container, BookDetailsFragmentFactory.create(shareRequestOptions), null);
            beginTransaction.j(true);
        }
    }

    /**
     * Opens the quotes browser with the view model's browseData under EXTRA_ITEM; it only logs
     * when bookInfo is null.
     */
    @OnClick
    public final void showMoreQuotes() {
        if (getViewModel().bookInfo == null) {
            Logger2 logger = AppLogger.logger;
            logger.setTag("BookFragment");
            logger.log("showMoreQuotes: mBookInfoResponse null");
        } else {
            Intent intent = new Intent(getActivity(), BookBrowseAllQuotesActivity.class);
            intent.putExtra("EXTRA_ITEM", getViewModel().browseData);
            startActivity(intent);
        }
    }

    /**
     * Same flow as showMoreQuotes, but opens the reviews browser.
     */
    @OnClick
    public final void showMoreReviews() {
        if (getViewModel().bookInfo == null) {
            Logger2 logger = AppLogger.logger;
            logger.setTag("BookFragment");
            logger.log("showMoreReviews: mBookInfoResponse null");
        } else {
            Intent intent = new Intent(getActivity(), BookBrowseAllReviewsActivity.class);
            intent.putExtra("EXTRA_ITEM", getViewModel().browseData);
            startActivity(intent);
        }
    }
}
