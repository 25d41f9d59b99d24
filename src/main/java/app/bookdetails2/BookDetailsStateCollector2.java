/*
 * Applies each book-details UI state to the fragment's views. A collector receives each state
 * through emit, branches on its subtype, and reads and writes the fragment's binding, view models,
 * pager adapter and its adapter field. A loaded book does several things in order: it builds the
 * cover slider, wires scroll syncing once, and may open the subscribe screen or start audio
 * loading. It then trims tab pages by the book's options, binds the info view, and attaches the
 * tab pager. Recommendation states set the related list and pass its loader on, review states open
 * the rating dialog, and failure states show a toast. The view model's autoPlayAudio flag and the
 * fragment's adapter field are changed here, so the order of emissions affects what later ones do.
 */
package app.bookdetails2;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.bellador.app.MainApplication;
import com.bellador.app.R;
import com.bellador.app.model.api.response.author.AuthorResponse;
import com.bellador.app.model.api.response.book.BookInfoResponse;
import com.bellador.app.model.api.response.book.CoverImageModel;
import com.bellador.app.model.api.response.book.review.MemberBookReview;
import com.bellador.app.model.api.response.book_repo.MainPageBookResponse;
import com.bellador.app.model.common.AppUser;
import com.bellador.app.ui.custom_view.bellador.common.HelveticaTextView;
import com.bellador.app.ui.fragments.book_details.data.dto.RecommendationListResponseItem;
import com.bellador.app.ui.fragments.book_details.domain.model.BookDetailsUiState;
import com.bellador.app.ui.fragments.book_details.presentation.custom_views.BookDetailsInfoView;
import com.bellador.app.ui.fragments.book_details.presentation.custom_views.LockableNestedScrollView;
import com.airbnb.lottie.LottieAnimationView;

import java.util.ArrayList;
import java.util.List;

import app.databinding2.FragmentBookDetailsBinding;
import app.account.UserSessionManager;
import app.audiobook.library.LibraryFactoryLambda;
import app.basefragment.AlertRequest;
import app.bookdetails3.AddRateToBookFragment;
import app.adapter2.MultiViewTypeAdapter;
import app.callbacks3.ClickListenerWithArgs;
import app.callbacks3.ImageUrlPredicate;
import app.parcel.ActionSource;
import app.parcel.ActionSourceScreen;
import app.persistence.ReaderUtils;
import app.persistence.TaggedHolder;
import app.playlist.SubscribeFragment;
import app.profile.pagination.ClickActionListener;
import app.ui.listeners2.ActionRunner;
import app.util4.AppUtils;
import listeners.ScrollChangeHandler;
import logging.ExceptionLogger;
import scroll.ScrollSyncHelper;
import ui.reviews.BookDetailsPagerAdapter;

/**
 * Applies each BookDetailsUiState emitted for the fragment to its views. States not matched below
 * are ignored, and every path returns kotlin.Unit.INSTANCE.
 */
public final class BookDetailsStateCollector2 implements kotlinx.coroutines.flow.FlowCollector {

    /**
     * Every branch of emit works through this fragment. The field is final and assigned only by
     * the constructor.
     */
    public final BookDetailsFragment fragment;

    public BookDetailsStateCollector2(BookDetailsFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * At most one branch runs per state, because they are chained with else-if. The continuation
     * is never used, and the method returns Unit directly.
     */
    @Override
    public final Object emit(Object state, kotlin.coroutines.Continuation continuation) {
        if (state instanceof BookDetailsUiState.LoadingState) {
            // isShow picks between showing and hiding the loading view, so this one state type
            // drives both directions.
            if (((BookDetailsUiState.LoadingState) state).isShow()) {
                this.fragment.bi.loadingView.showLoading();
            } else {
                this.fragment.bi.loadingView.hide();
            }
        } else if (state instanceof BookDetailsUiState.OnBookLoaded) {
            final BookDetailsUiState.OnBookLoaded onBookLoaded = (BookDetailsUiState.OnBookLoaded) state;
            List<CoverImageModel> coverImageUrls = onBookLoaded.getBookInfo().getCoverImageUrls();
            List coverImagesList;
            // A non-null list is sorted with ImageUrlPredicate(11), and only non-null image URLs
            // are kept, in sorted order. Three covers with one null URL yield two slider pages. An
            // empty list gives an empty slider list rather than the fallback.
            if (coverImageUrls != null) {
                ArrayList coverImagesList2 = new ArrayList();
                for (CoverImageModel it : (Iterable<CoverImageModel>) kotlin.collections.CollectionsKt.sortedWith(coverImageUrls, new ImageUrlPredicate(11))) {
                    String imageUrl = it.getImageUrl();
                    if (imageUrl != null) {
                        coverImagesList2.add(imageUrl);
                    }
                }
                coverImagesList = coverImagesList2;
            } else {
                // With no cover list, the single cover URL is used instead. A null URL becomes an
                // empty string, so the slider still gets exactly one entry.
                String coverImageUrl = onBookLoaded.getBookInfo().getCoverImageUrl();
                if (coverImageUrl == null) {
                    coverImageUrl = "";
                }
                coverImagesList = kotlin.collections.CollectionsKt.listOf(coverImageUrl);
            }
            FragmentBookDetailsBinding binding = this.fragment.bi;
            ViewPager2 bookCoverSlider = binding.bookCoverSlider;
            RecyclerView bookCoverIndicatorRV = binding.bookCoverIndicatorRV;
            // The slider and its indicator are set up again on every OnBookLoaded, unlike the
            // scroll helper below.
            new TaggedHolder(bookCoverSlider, bookCoverIndicatorRV).setupPager(coverImagesList, false);
            // The adapter field acts as a one-time guard. It is null only until the first loaded
            // book stores the helper in it, so the scroll-changed listener is added to the view
            // tree observer once rather than once per emission.
            if (this.fragment.adapter == null) {
                LockableNestedScrollView nestedScrollView = binding.bookLockableScrollView;
                ScrollSyncHelper scrollSyncHelper = new ScrollSyncHelper(nestedScrollView, bookCoverSlider);
                // post queues the helper's action on the slider's message queue, so it runs after
                // this call rather than inline.
                bookCoverSlider.post(new ActionRunner(scrollSyncHelper, 2));
                nestedScrollView.getViewTreeObserver().addOnScrollChangedListener(new ScrollChangeHandler(scrollSyncHelper, 0));
                this.fragment.adapter = scrollSyncHelper;
            }
            final BookInfoResponse bookInformation = onBookLoaded.getBookInfo();
            final BookDetailsFragment bookDetailsFragment = this.fragment;
            boolean autoPlayAudio = bookDetailsFragment.getBookViewModel().autoPlayAudio;
            final kotlin.Lazy lazyAdapter = bookDetailsFragment.lazyCallback;
            // The labelled block lets the subscribe path leave with break. That skips every later
            // step inside the block, but the tab pager setup after it still runs.
            bookSetup:
            {
                if (autoPlayAudio) {
                    boolean showSubscribe = false;
                    // The flag is cleared first, so a later OnBookLoaded won't repeat the
                    // auto-play path, whether or not this one reaches audio loading.
                    bookDetailsFragment.getBookViewModel().autoPlayAudio = false;
                    // showSubscribe becomes true only when the edition has no sample and the check
                    // on the next line returns false.
                    if (bookInformation.getEditionInfo().getHasNoSample()) {
                        if (!com.google.gson.internal.f_2.m()) {
                            showSubscribe = true;
                        }
                    }
                    // The action source carries the book id as a string plus the title. It reaches
                    // the subscribe screen under subscribeOpenSourceArg.
                    ActionSource actionSource = new ActionSource(ActionSourceScreen.audio_book_no_sample, String.valueOf(bookInformation.getBookId()), bookInformation.getTitle());
                    AlertRequest alertRequestData = new AlertRequest("عذرًا، لا توجد عينة لهذا الكتاب.. اشترك الآن واستمتع بالاستماع إليه كاملًا بلا حدود", "", "اشترك الآن", "رجوع", Integer.valueOf(R.drawable.lock));
                    Context context = MainApplication.appContext;
                    // The subscribe screen opens only if the app context is set, it resolves to a
                    // FragmentActivity, and showSubscribe is true. If any of these fails, control
                    // falls through to startAudioBookLoad.
                    if (context != null) {
                        FragmentActivity activity = AppUtils.asFragmentActivity(context);
                        if (activity != null && showSubscribe) {
                            SubscribeFragment subscribeFragment = new SubscribeFragment();
                            subscribeFragment.setArguments(androidx.core.os.BundleKt.bundleOf(new kotlin.Pair("subscribeOpenSourceArg", actionSource), new kotlin.Pair(subscribeFragment.alertRequestKey, alertRequestData)));
                            // The subscribe fragment replaces whatever is in android.R.id.content,
                            // the activity's root content container.
                            ReaderUtils.replaceFragment(activity, android.R.id.content, subscribeFragment, null);
                            // Showing the subscribe screen skips the rest of the book setup
                            break bookSetup;
                        }
                    }
                    // Reached only when auto-play was requested and no subscribe screen opened. It
                    // passes canReadSample into the audio book model.
                    bookDetailsFragment.reviewsViewModel.getValue().startAudioBookLoad(bookInformation.toAudioBookDataModel(bookDetailsFragment.getBookViewModel().canReadSample()), (kotlin.jvm.functions.Function0) LibraryFactoryLambda.APP_INIT_FACTORY);
                }
                // Boolean.TRUE.equals treats a null flag as false. Only an explicit true for a
                // hidden publisher or writer sends the recommendation loader to g_2.Y here.
                if (Boolean.TRUE.equals(bookInformation.bookOptions.isPublisherNameHidden()) || Boolean.TRUE.equals(bookInformation.bookOptions.isWriterNameHidden())) {
                    binding = bookDetailsFragment.bi;
                    LottieAnimationView lottieAnimationView = binding.recommendationListLoader;
                    com.bumptech.glide.g_2.Y(lottieAnimationView);
                }
                // Drop the page at index 2 when the book can't be quoted
                if (!bookInformation.bookOptions.isQuotable()) {
                    BookDetailsPagerAdapter pagerAdapter = (BookDetailsPagerAdapter) lazyAdapter.getValue();
                    List pages = pagerAdapter.fragments;
                    // Index 2 is removed before index 1, so both indices still name the pages they
                    // were meant for. With pages 0,1,2,3 and neither check passing, the list
                    // becomes 0,1,3 and then 0,3. The size check skips a removal when the list is
                    // too short.
                    if (2 < pages.size()) {
                        pages.remove(2);
                        pagerAdapter.notifyItemRemoved(2);
                        // The range covers the pages that shifted down. Five pages minus index 2
                        // leaves four, giving the range (2, 2) over indices 2 and 3.
                        pagerAdapter.notifyItemRangeChanged(2, pages.size() - 2);
                    }
                }
                // Drop the page at index 1 when the book can be neither reviewed nor rated
                if (!bookInformation.bookOptions.isReviewable() && !bookInformation.bookOptions.isRatable()) {
                    BookDetailsPagerAdapter pagerAdapter = (BookDetailsPagerAdapter) lazyAdapter.getValue();
                    List pages = pagerAdapter.fragments;
                    if (1 < pages.size()) {
                        pages.remove(1);
                        pagerAdapter.notifyItemRemoved(1);
                        // Same pattern as above: with three pages, removing index 1 leaves two,
                        // giving the range (1, 1).
                        pagerAdapter.notifyItemRangeChanged(1, pages.size() - 1);
                    }
                }
                // The book counts as listed if either listing is non-null and at least zero. Ebook
                // -1 with audio null gives false, and ebook 0 with anything gives true.
                boolean isListed = true;
                if (bookInformation.getMemberEbookListing() == null || bookInformation.getMemberEbookListing().intValue() < 0) {
                    if (bookInformation.getMemberAudioListing() == null || bookInformation.getMemberAudioListing().intValue() < 0) {
                        isListed = false;
                    }
                }
                binding = bookDetailsFragment.bi;
                ImageView imageView = binding.toolbar.bookMarkIcon;
                if (imageView != null) {
                    imageView.setImageResource(isListed ? R.drawable.bookmark_success_icon : R.drawable.bookmark_icon);
                }
                // A hidden publisher name becomes an empty string before it is handed to the
                // binding coroutine.
                String gePublisherName = bookInformation.bookOptions.isPublisherNameHidden() ? "" : bookInformation.gePublisherName();
                AuthorResponse mainAuthor = bookInformation.getMainAuthor();
                binding = bookDetailsFragment.bi;
                LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(bookDetailsFragment);
                BookDetailsInfoView bookDetailsInfoView = binding.infoView;
                // BindBookDetailsCoroutine gets the info view, the main author and the possibly
                // blanked publisher name as arguments.
                xw.f_2.h(lifecycleScope, null, 0, new BindBookDetailsCoroutine(bookDetailsFragment, bookInformation, bookDetailsInfoView, mainAuthor, gePublisherName, null), 3);
                bookDetailsInfoView.setBookOptions(bookInformation.bookOptions);
                // These listeners capture this emission's author and book. A later OnBookLoaded
                // replaces them with listeners holding the new values.
                bookDetailsInfoView.setOnAuthorNameClickedListener(new ClickListenerWithArgs(14, bookDetailsInfoView, mainAuthor));
                bookDetailsInfoView.setOnPublisherNameClickedListener(new ClickListenerWithArgs(15, bookDetailsInfoView, bookInformation));
                xw.f_2.h(LifecycleOwnerKt.getLifecycleScope(bookDetailsFragment), null, 0, new LoadBookActionCoroutine(bookDetailsFragment, null), 3);
                // Tapping listen calls loadBookInfo. The lambda returns Unit to fit the Kotlin
                // function type.
                bookDetailsInfoView.setOnListeningClickedListener(() -> { bookDetailsFragment.loadBookInfo(); return kotlin.Unit.INSTANCE; });
                binding = bookDetailsFragment.bi;
                LinearLayout subscriptionContainer = binding.subscriptionContainer;
                com.bumptech.glide.g_2.O0(subscriptionContainer, !com.google.gson.internal.f_2.m());
                HelveticaTextView titleText = binding.titleText;
                com.bumptech.glide.g_2.o0(titleText);
                AppUser loadUser = UserSessionManager.INSTANCE.loadUser();
                // A stored user with subscriptionStatus 0 sees subscribe_now. Any other status, or
                // no stored user, sees resubscribe_now.
                titleText.setText((loadUser != null && loadUser.subscriptionStatus == 0) ? bookDetailsFragment.getString(R.string.subscribe_now) : bookDetailsFragment.getString(R.string.resubscribe_now));
                titleText.setOnClickListener(new ClickActionListener(21, titleText, bookInformation));
                binding = bookDetailsFragment.bi;
                View noInternetView = binding.noInternetView;
                com.bumptech.glide.g_2.Y(noInternetView);
            }
            // Runs on every OnBookLoaded, including after the subscribe break. Any exception in
            // this setup is logged and swallowed, so emit still returns Unit.
            try {
                binding = this.fragment.bi;
                ViewPager2 tabPager = binding.tabPager;
                binding.bookLockableScrollView.setOnScrollChangeListener(new BookDetailsResultListener(this.fragment));
                // The pager gets the same lazily created adapter whose pages were trimmed above.
                // Swiping is turned off, so pages change only through the tabs.
                tabPager.setAdapter((BookDetailsPagerAdapter) lazyAdapter.getValue());
                tabPager.setUserInputEnabled(false);
                // attach links each tab to a pager page. The mediator gets its own
                // BookDetailsResultListener instance, separate from the one set as the scroll
                // listener.
                new com.google.android.material.tabs.TabLayoutMediator(binding.tabs, tabPager, new BookDetailsResultListener(this.fragment)).attach();
            } catch (Exception e) {
                ExceptionLogger.log(e);
            }
        } else if (state instanceof BookDetailsUiState.OnRecommendationListsLoaded) {
            // This list is the one whose books are tagged below and then handed to
            // MultiViewTypeAdapter.
            List<RecommendationListResponseItem> listsWithoutFeatured = kotlin.collections.CollectionsKt.toList(((BookDetailsUiState.OnRecommendationListsLoaded) state).getRecommendationListResponse());
            // Tag every recommended book with the current book as its action source
            for (RecommendationListResponseItem item : listsWithoutFeatured) {
                Iterable books = item.getBooks();
                if (books != null) {
                    for (MainPageBookResponse response : (Iterable<MainPageBookResponse>) books) {
                        // The current book is read again for each recommended book. With no book
                        // loaded, String.valueOf turns the null id into the string "null", and the
                        // title stays null.
                        BookInfoResponse currentBook = this.fragment.getBookViewModel().bookInfo;
                        String bookId = String.valueOf(currentBook != null ? Long.valueOf(currentBook.getBookId()) : null);
                        BookInfoResponse currentBook2 = this.fragment.getBookViewModel().bookInfo;
                        String title = currentBook2 != null ? currentBook2.getTitle() : null;
                        response.setActionSource(new ActionSource(ActionSourceScreen.book_recommendation_lists, bookId, title));
                    }
                }
            }
            // Without an attached activity the related list gets no adapter, but the loader lines
            // below run either way.
            FragmentActivity activity = this.fragment.getActivity();
            if (activity != null) {
                FragmentBookDetailsBinding binding = this.fragment.bi;
                binding.relatedList.setAdapter(new MultiViewTypeAdapter(activity, listsWithoutFeatured));
            }
            FragmentBookDetailsBinding binding = this.fragment.bi;
            LottieAnimationView loader = binding.recommendationListLoader;
            com.bumptech.glide.g_2.Y(loader);
        } else if (state instanceof BookDetailsUiState.OnRecommendationListsLoadingFailed) {
            // On failure, the loader goes to g_2.Y, just as on success, and the related list is
            // left untouched.
            FragmentBookDetailsBinding binding = this.fragment.bi;
            LottieAnimationView loader2 = binding.recommendationListLoader;
            com.bumptech.glide.g_2.Y(loader2);
        } else if (state instanceof BookDetailsUiState.OnUserReviewLoaded) {
            final BookDetailsUiState.OnUserReviewLoaded onUserReviewLoaded = (BookDetailsUiState.OnUserReviewLoaded) state;
            MemberBookReview memberBookReview = onUserReviewLoaded.getMemberBookReview();
            // The review's rating is overwritten with the view model's memberRating before the
            // dialog opens.
            memberBookReview.setRating(new Double(this.fragment.getBookViewModel().memberRating));
            // Both branches build the same AddRateToBookFragment. They differ only in isReviewArg,
            // which mirrors isReview, and both pass the review with its overwritten rating.
            if (onUserReviewLoaded.isReview()) {
                MemberBookReview review = onUserReviewLoaded.getMemberBookReview();
                FragmentActivity activity = AppUtils.asFragmentActivity(null);
                if (activity != null) {
                    // The dialog is shown under the tag AddRateToBookFragment in the activity's
                    // support fragment manager.
                    FragmentManager fragmentManager = activity.getSupportFragmentManager();
                    if (fragmentManager != null) {
                        AddRateToBookFragment addRateToBookFragment = new AddRateToBookFragment();
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("isReviewArg", true);
                        bundle.putParcelable("memberBookReviewArg", review);
                        addRateToBookFragment.setArguments(bundle);
                        addRateToBookFragment.show(fragmentManager, "AddRateToBookFragment");
                    }
                }
            } else {
                MemberBookReview review2 = onUserReviewLoaded.getMemberBookReview();
                FragmentActivity activity3 = AppUtils.asFragmentActivity(null);
                if (activity3 != null) {
                    FragmentManager fragmentManager = activity3.getSupportFragmentManager();
                    if (fragmentManager != null) {
                        AddRateToBookFragment addRateToBookFragment2 = new AddRateToBookFragment();
                        Bundle bundle2 = new Bundle();
                        bundle2.putBoolean("isReviewArg", false);
                        bundle2.putParcelable("memberBookReviewArg", review2);
                        addRateToBookFragment2.setArguments(bundle2);
                        addRateToBookFragment2.show(fragmentManager, "AddRateToBookFragment");
                    }
                }
            }
        } else if (state instanceof BookDetailsUiState.OnUserReviewLoadingFailed) {
            // A failed review load shows only a short generic error toast, with no view changes.
            Toast.makeText(this.fragment.requireContext(), this.fragment.getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
        } else if (state instanceof BookDetailsUiState.OnBookLoadingFailed) {
            FragmentBookDetailsBinding binding = this.fragment.bi;
            // A failed book load hides the loading view, passes noInternetView to g_2.N0, and
            // shows the generic error toast. The success path instead passes noInternetView to
            // g_2.Y.
            binding.loadingView.hide();
            FragmentBookDetailsBinding binding2 = this.fragment.bi;
            View noInternetView2 = binding2.noInternetView;
            com.bumptech.glide.g_2.N0(noInternetView2);
            Toast.makeText(this.fragment.requireContext(), this.fragment.getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
        }
        // Every branch, including states that match no branch, ends here with Unit.
        return kotlin.Unit.INSTANCE;
    }
}
