/*
 * Static entry points that move the user between the app's screens, either by starting activities
 * with intents or by adding fragments over android.R.id.content of the current FragmentActivity.
 * The fragment methods build an a_2 transaction from the activity's FragmentManager, pass it four
 * anim resources unless the device supports e-ink, then hand it the new fragment with the content
 * container. gateSubscriptionAction chooses between the subscription section, the subscription
 * offer and settings from the active campaign and the stored user's subscription status.
 * openMainTab and resetAndOpenMainTab start MainTabbedActivity and then empty the old activity's
 * fragment back stack through popToFirstEntry.
 */
package app.book.navigation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.a_2;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentManager.BackStackEntry;

import com.bellador.app.MainApplication;
import com.bellador.app.R;
import com.bellador.app.model.api.response.ActiveCampaignResponse;
import com.bellador.app.model.api.response.abjjadyah.comment.CommentsResponseParcel;
import com.bellador.app.model.api.response.author.AuthorResponse;
import com.bellador.app.model.api.response.book.BookInfoResponse;
import com.bellador.app.model.api.response.book.extra.BookCategory;
import com.bellador.app.model.common.AppUser;
import com.bellador.app.ui.activities.auth.LoginActivity;
import com.bellador.app.ui.activities.book_owners.PublisherActivity;
import com.bellador.app.ui.activities.book_owners.WriterActivity;
import com.bellador.app.ui.activities.main_content.MainTabbedActivity;
import com.bellador.app.ui.activities.profile.ProfileActivity;
import com.bellador.app.ui.fragments.book.ReviewCommentsListFragment;
import com.bellador.app.ui.fragments.book_details.domain.model.UserReviewsModel;

import app.account.UserSessionManager;

import achievement.AchievementType;
import achievement.ReadingAchievementsFragment;

import app.audio_book.sync.AudioBookPlayerFragment;

import app.bookdetails3.NewBookLibraryTypeFragment;

import bundles.BundleUtils;

import app.aldarel.CampaignHelper;

import collections.CollectionSizes;

import coroutines.CoroutineLauncher;

import app.account.devices.AccountLimitPerDeviceFragment;
import app.account.devices.RegisteredDevicesFragment;

import app.errors.ErrorReporter;

import app.callbacks3.FragmentTransactions;

import kotlin.jvm.functions.Function0;

import app.books.library.ParentBooksLibraryFragment;

import logging.AppLogger;

import navigators.BookNavigator;

import app.parcel.ActionSource;
import app.parcel.AuthorAnalyticsModel;
import app.parcel.CategoryAnalyticalModel;

import app.payment.viewmodel.EditProfileFragment;

import kotlin.Pair;

import settings.SettingsLauncher;

import app.share.ShareBookDetails;
import app.share.ShareRequestOptions;
import app.share.ShareType;

import app.genericpage.BookDetailsFragmentFactory;

import app.tasks.SubscribeRunnable;

import app.session.StringUtils;

import transactions.TransactionUtils;

import app.util4.AppUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;

public final class AppNavigator {
    /**
     * The activity comes from asFragmentActivity(null); when that yields none, the transaction
     * stays null and nothing is shown. The fragment is built by f_2.u(true, flag, true), so flag
     * is the only caller-controlled input.
     */
    public static final void showLibraryFragment(boolean flag) {
        a_2 beginTransaction;
        FragmentActivity asFragmentActivity = AppUtils.asFragmentActivity(null);
        if (asFragmentActivity == null) {
            beginTransaction = null;
        } else {
            FragmentManager supportFragmentManager = asFragmentActivity.getSupportFragmentManager();
            beginTransaction = FragmentTransactions.begin(supportFragmentManager, supportFragmentManager);
            // The four anim resources are passed only when isEInkSupported is false; the other
            // fragment methods below follow the same rule.
            if (!AppUtils.isEInkSupported(asFragmentActivity)) {
                beginTransaction.g(R.anim.anim_in, R.anim.anim_out, R.anim.anim_in, R.anim.anim_out);
            }
            beginTransaction.d(null);
        }
        if (beginTransaction != null) {
            beginTransaction.e(android.R.id.content, com.google.gson.internal.f_2.u(true, flag, true), null, 1);
            beginTransaction.j(true);
        }
    }

    /**
     * Kotlin-style default entry: bit 4 of mask replaces value with null (mask 4 gives a null
     * value, mask 0 keeps it), and false is passed for the flag.
     */
    public static void gateSubscriptionActionFrom$default(Context context, ActionSource actionSource, String value, int mask) {
        if ((mask & 4) != 0) {
            value = null;
        }
        gateSubscriptionAction(context, actionSource, value, false);
    }

    /**
     * Without a FragmentActivity for context nothing happens. With an active campaign, status 6 or
     * 7 goes to the section, a subscribed-not-cancelled user gets SubscribeRunnable and anyone
     * else the offer; with none, status 6 or 7 goes to settings, a subscribed user to the section
     * and anyone else the offer.
     */
    public static void gateSubscriptionAction(Context context, ActionSource actionSource, String value, boolean flag) {
        FragmentActivity asFragmentActivity = AppUtils.asFragmentActivity(context);
        if (asFragmentActivity == null) {
            return;
        }
        // The override campaign wins over the default one; if neither is set or the chosen one is
        // inactive, the no-campaign branch further down runs.
        ActiveCampaignResponse activeCampaignResponse = CampaignHelper.overrideCampaign;
        ActiveCampaignResponse activeCampaignResponse2 = activeCampaignResponse == null ? CampaignHelper.defaultCampaign : activeCampaignResponse;
        if (activeCampaignResponse2 != null && activeCampaignResponse2.isActive()) {
            UserSessionManager userSessionManager2 = UserSessionManager.instance;
            AppUser loadUser = userSessionManager2.loadUser();
            // loadUser is called again for each test, and a null user fails both status tests and
            // falls through to the subscribed check.
            if (loadUser == null || loadUser.subscriptionStatus != 6) {
                AppUser loadUser2 = userSessionManager2.loadUser();
                if (loadUser2 == null || loadUser2.subscriptionStatus != 7) {
                    AppUser loadUser3 = userSessionManager2.loadUser();
                    // SubscribeRunnable is posted to the UI thread; if asActivity yields null
                    // nothing is posted, but the method still returns here without opening the
                    // offer.
                    if (loadUser3 != null && loadUser3.isSubscribedButNotCancelled()) {
                        Activity asActivity = AppUtils.asActivity(asFragmentActivity);
                        if (asActivity != null) {
                            asActivity.runOnUiThread(new SubscribeRunnable(asActivity, asFragmentActivity, actionSource, value, flag, 2));
                        }
                        return;
                    }
                    BookNavigator.openSubscription(asFragmentActivity, actionSource, false, value, flag, 4);
                    return;
                }
            }
            // Reached only with an active campaign and status 6 or 7, so for example status 7
            // opens the section fragment straight away.
            showSectionFragment(value, flag);
            return;
        }
        // No active campaign: status 6 or 7 skips both inner branches and ends in
        // SettingsLauncher, a subscribed-not-cancelled user sees the section, and anyone else, a
        // null user included, gets the subscription offer.
        UserSessionManager userSessionManager4 = UserSessionManager.instance;
        AppUser loadUser4 = userSessionManager4.loadUser();
        if (loadUser4 == null || loadUser4.subscriptionStatus != 6) {
            AppUser loadUser5 = userSessionManager4.loadUser();
            if (loadUser5 == null || loadUser5.subscriptionStatus != 7) {
                AppUser loadUser6 = userSessionManager4.loadUser();
                if (loadUser6 != null && loadUser6.isSubscribedButNotCancelled()) {
                    showSectionFragment(value, flag);
                    return;
                } else {
                    BookNavigator.openSubscription(asFragmentActivity, actionSource, false, value, flag, 4);
                    return;
                }
            }
        }
        // Reached only with no active campaign and status 6 or 7.
        SettingsLauncher.open(asFragmentActivity, value, flag);
    }

    /**
     * Shows a new EditProfileFragment with the same transaction steps as showLibraryFragment;
     * nothing happens when no FragmentActivity is found.
     */
    public static void showDefaultFragment() {
        a_2 transaction;
        FragmentActivity asFragmentActivity = AppUtils.asFragmentActivity(null);
        if (asFragmentActivity == null) {
            transaction = null;
        } else {
            FragmentManager supportFragmentManager = asFragmentActivity.getSupportFragmentManager();
            transaction = FragmentTransactions.begin(supportFragmentManager, supportFragmentManager);
            if (!AppUtils.isEInkSupported(asFragmentActivity)) {
                transaction.g(R.anim.anim_in, R.anim.anim_out, R.anim.anim_in, R.anim.anim_out);
            }
            transaction.d(null);
        }
        if (transaction != null) {
            transaction.e(android.R.id.content, new EditProfileFragment(), null, 1);
            transaction.j(true);
        }
    }

    /**
     * Shows the fragment from MySubscriptionFragment.newInstance(false, value, flag);
     * gateSubscriptionAction ends here when the user should see the section rather than the offer.
     */
    public static void showSectionFragment(String value, boolean flag) {
        a_2 beginTransaction;
        FragmentActivity asFragmentActivity = AppUtils.asFragmentActivity(null);
        if (asFragmentActivity == null) {
            beginTransaction = null;
        } else {
            FragmentManager supportFragmentManager = asFragmentActivity.getSupportFragmentManager();
            beginTransaction = FragmentTransactions.begin(supportFragmentManager, supportFragmentManager);
            if (!AppUtils.isEInkSupported(asFragmentActivity)) {
                beginTransaction.g(R.anim.anim_in, R.anim.anim_out, R.anim.anim_in, R.anim.anim_out);
            }
            beginTransaction.d(null);
        }
        if (beginTransaction != null) {
            beginTransaction.e(android.R.id.content, app.zaltevex.pending.MySubscriptionFragment.newInstance(false, value, flag), null, 1);
            beginTransaction.j(true);
        }
    }

    /**
     * Shows NewBookLibraryTypeFragment through its own show call, tagged "AddBookToListFragment",
     * instead of a content transaction; the ids, counts and the electronic-only switch travel as
     * arguments.
     */
    public static final void showAddBookToList(long bookId, long editionId, int electronicListingId, int audioListingId,
            int electronicBookPagesCount, int electronicBookReadingProgress, boolean showOnlyElectronicBooks, Function0 onAdded) {
        FragmentActivity asFragmentActivity = AppUtils.asFragmentActivity(null);
        if (asFragmentActivity != null) {
            FragmentManager supportFragmentManager = asFragmentActivity.getSupportFragmentManager();
            if (supportFragmentManager != null) {
                NewBookLibraryTypeFragment newBookLibraryTypeFragment = new NewBookLibraryTypeFragment();
                Bundle bundle = new Bundle();
                bundle.putLong("bookIdArg", bookId);
                bundle.putLong("editionIdArg", editionId);
                bundle.putInt("electronicListingIdArg", electronicListingId);
                bundle.putInt("audioListingIdArg", audioListingId);
                bundle.putInt("electronicBookPagesCountArg", electronicBookPagesCount);
                bundle.putInt("electronicBookReadingProgressArg", electronicBookReadingProgress);
                bundle.putBoolean("showOnlyElectronicBooksArg", showOnlyElectronicBooks);
                newBookLibraryTypeFragment.setArguments(bundle);
                // onAdded is not put in the bundle; it is set on the viewModelFactoryProvider
                // field of the new fragment.
                newBookLibraryTypeFragment.viewModelFactoryProvider = onAdded;
                newBookLibraryTypeFragment.show(supportFragmentManager, "AddBookToListFragment");
            }
        }
    }

    /**
     * A null activity leaves the transaction null, so no player is shown and onAudioBookDismissed
     * is never attached.
     */
    public static void showAudioBookPlayer(FragmentActivity activity, long bookId, long editionId, String bookTitle, String cover,
            String publisher, boolean isSample, String bookType, List chapters, Function0 onAudioBookDismissed) {
        // putParcelableArrayList takes an ArrayList, so the chapters are copied into one; a null
        // list stays null and is stored as null.
        ArrayList arrayList = chapters == null ? null : new ArrayList<>((Collection) chapters);
        a_2 transaction;
        if (activity == null) {
            transaction = null;
        } else {
            FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
            transaction = FragmentTransactions.begin(supportFragmentManager, supportFragmentManager);
            if (!AppUtils.isEInkSupported(activity)) {
                // The player uses bottom slide and fade resources instead of anim_in and anim_out.
                transaction.g(R.anim.slide_in_bottom, R.anim.fade_out, R.anim.fade_in, R.anim.slide_out_bottom);
            }
            transaction.d(null);
        }
        if (transaction != null) {
            AudioBookPlayerFragment newInstance = new AudioBookPlayerFragment();
            Bundle bundle = new Bundle();
            bundle.putLong("AUDIO_BOOK_ID_ARG", bookId);
            bundle.putLong("AUDIO_BOOK_EDITION_ID_ARG", editionId);
            bundle.putString("AUDIO_BOOK_TYPE_ARG", bookType);
            bundle.putBoolean("IS_SAMPLE_AUDIO_BOOK_ARG", isSample);
            bundle.putString("AUDIO_BOOK_TITLE_ARG", bookTitle);
            bundle.putString("AUDIO_BOOK_PUBLISHER_ARG", publisher);
            bundle.putString("AUDIO_BOOK_COVER_ARG", cover);
            bundle.putParcelableArrayList("AUDIO_BOOK_CHAPTERS_ARG", arrayList);
            newInstance.setArguments(bundle);
            // onAudioBookDismissed goes on onDestroyCallback by field, not through the bundle.
            newInstance.onDestroyCallback = onAudioBookDismissed;
            transaction.e(android.R.id.content, newInstance, null, 1);
            transaction.j(true);
        }
    }

    /**
     * A null context is ignored; writerId may be null and is put as a Long extra under
     * writerIDArg.
     */
    public static final void openWriterPage(Context context, Long writerId) {
        if (context != null) {
            Intent intent = new Intent(context, WriterActivity.class);
            intent.putExtra("writerIDArg", writerId);
            context.startActivity(intent);
        }
    }

    /**
     * writerId is parsed with Long.parseLong, so "42" becomes 42L, a non-numeric string throws
     * NumberFormatException before any activity starts, and null gives a null extra.
     */
    public static final void openWriterPageById(Context context, String writerId) {
        if (context != null) {
            Intent intent = new Intent(context, WriterActivity.class);
            intent.putExtra("writerIDArg", writerId == null ? null : Long.valueOf(Long.parseLong(writerId)));
            context.startActivity(intent);
        }
    }

    /**
     * Returns at once: the work runs in an OpenBookCoroutine launched on
     * MainApplication.mainScope, which receives context, value, actionSource and flag.
     */
    public static final void launchAction(Context context, ActionSource actionSource, String value, boolean flag) {
        CoroutineLauncher.launch(MainApplication.mainScope, null, 0, (kotlin.jvm.functions.Function2) (scope, cont) -> new OpenBookCoroutine(context, value, actionSource, flag).invoke((kotlin.coroutines.Continuation) cont), 3);
    }

    /** Opens a book's details screen (the name the book rows' bindings call); see launchAction. */
    public static final void openBookDetails(Context context, ActionSource actionSource, String bookId, boolean flag) {
        launchAction(context, actionSource, bookId, flag);
    }

    /**
     * Shows ParentBooksLibraryFragment with userIdArg and isElectronicLibraryArg; a null activity
     * shows nothing.
     */
    public static void showUserLibrary(FragmentActivity activity, long userId, boolean isElectronicLibrary) {
        a_2 transaction;
        if (activity == null) {
            transaction = null;
        } else {
            FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
            transaction = FragmentTransactions.begin(supportFragmentManager, supportFragmentManager);
            if (!AppUtils.isEInkSupported(activity)) {
                transaction.g(R.anim.anim_in, R.anim.anim_out, R.anim.anim_in, R.anim.anim_out);
            }
            transaction.d(null);
        }
        if (transaction != null) {
            Fragment fragment = new ParentBooksLibraryFragment();
            fragment.setArguments(BundleUtils.bundleOf(new Pair("userIdArg", userId),
                    new Pair("isElectronicLibraryArg", isElectronicLibrary)));
            transaction.e(android.R.id.content, fragment, null, 1);
            transaction.j(true);
        }
    }

    /**
     * activity must not be null, since its FragmentManager is read at once; the transaction is
     * constructed directly rather than through FragmentTransactions.begin.
     */
    public static void showBookDetails(FragmentActivity activity, long bookId, ActionSource actionSource) {
        FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
        a_2 transaction = new a_2(supportFragmentManager);
        if (!AppUtils.isEInkSupported(activity)) {
            transaction.g(R.anim.anim_in, R.anim.anim_out, R.anim.anim_in, R.anim.anim_out);
        }
        transaction.d(null);
        // Both string arguments of newBookDetailsFragment are empty here; only bookId and
        // actionSource come from the caller.
        transaction.e(android.R.id.content, BookNavigator.newBookDetailsFragment(bookId, "", "", actionSource), null, 1);
        transaction.j(true);
    }

    /**
     * Opens the books of category categoryId (the free-books category among them) over the
     * current screen, with a back stack entry.
     */
    public static void showBookFragment(FragmentActivity activity, long categoryId, ActionSource actionSource) {
        // activity must not be null; as in showBookDetails the transaction is built directly on
        // its FragmentManager.
        a_2 transaction = new a_2(activity.getSupportFragmentManager());
        if (!AppUtils.isEInkSupported(activity)) {
            transaction.g(R.anim.anim_in, R.anim.anim_out, R.anim.anim_in, R.anim.anim_out);
        }
        transaction.d(null);
        // Besides the category id and source, the fragment gets an empty string and null.
        transaction.e(android.R.id.content, app.category.SingleCategoryFragment.newInstance(categoryId, "", actionSource, null), null, 1);
        transaction.j(true);
    }

    /**
     * When a transaction exists, achievementType must be non-null because its code is read;
     * progressPeriod goes into the bundle as given.
     */
    public static void showReadingAchievement(FragmentActivity activity, boolean isElectronicSection, AchievementType achievementType, List progressPeriod) {
        a_2 transaction;
        if (activity == null) {
            transaction = null;
        } else {
            FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
            transaction = FragmentTransactions.begin(supportFragmentManager, supportFragmentManager);
            if (!AppUtils.isEInkSupported(activity)) {
                transaction.g(R.anim.anim_in, R.anim.anim_out, R.anim.anim_in, R.anim.anim_out);
            }
            transaction.d(null);
        }
        if (transaction != null) {
            Fragment fragment = new ReadingAchievementsFragment();
            Integer typeId = achievementType.code;
            fragment.setArguments(BundleUtils.bundleOf(new Pair("readingAchievementTypeArg", typeId),
                    new Pair("readingProgressPeriodArg", progressPeriod),
                    new Pair("isElectronicSectionArg", isElectronicSection)));
            transaction.e(android.R.id.content, fragment, null, 1);
            transaction.j(true);
        }
    }

    /**
     * Same pattern as openWriterPage, with PublisherActivity and the publisherIdArg extra.
     */
    public static final void openPublisherPage(Context context, Long publisherId) {
        if (context != null) {
            Intent intent = new Intent(context, PublisherActivity.class);
            intent.putExtra("publisherIdArg", publisherId);
            context.startActivity(intent);
        }
    }

    /**
     * activity and usersReview must be non-null; the review's comments go under EXTRA_ITEM and its
     * id under EXTRA_ID for ReviewCommentsListFragment.
     */
    public static void showReviewComments(FragmentActivity activity, UserReviewsModel usersReview) {
        FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
        a_2 transaction = new a_2(supportFragmentManager);
        if (!AppUtils.isEInkSupported(activity)) {
            transaction.g(R.anim.anim_in, R.anim.anim_out, R.anim.anim_in, R.anim.anim_out);
        }
        transaction.d(null);
        long reviewId = usersReview.getReviewId();
        ArrayList<CommentsResponseParcel> comments = usersReview.getComments();
        Fragment fragment = new ReviewCommentsListFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("EXTRA_ITEM", comments);
        bundle.putLong("EXTRA_ID", reviewId);
        fragment.setArguments(bundle);
        transaction.e(android.R.id.content, fragment, null, 1);
        transaction.j(true);
    }

    /**
     * Flattens the book response into ShareBookDetails, turning every id into a String, then shows
     * the fragment that createShareFragment builds from book_page options.
     */
    public static void showShareBook(FragmentActivity activity, BookInfoResponse response) {
        ShareType bookPage = ShareType.book_page;
        String title = response.getTitle();
        String bookId = String.valueOf(response.getBookId());
        Iterable<AuthorResponse> authors = (Iterable) response.getAuthors();
        // Initial capacity comes from sizeOrDefault with 10 as its fallback; each author becomes
        // an AuthorAnalyticsModel holding its id as text, its name and the main-author flag.
        ArrayList authorModels = new ArrayList<>(CollectionSizes.sizeOrDefault(authors, 10));
        for (AuthorResponse author : authors) {
            authorModels.add(new AuthorAnalyticsModel(String.valueOf(author.getId()), author.getName(), author.isMainAuthor()));
        }
        Iterable categories = response.getCategories();
        ArrayList categoryModels = new ArrayList<>(CollectionSizes.sizeOrDefault(categories, 10));
        // Each category keeps its id as text together with its parent title and its own title.
        for (BookCategory category : (Iterable<BookCategory>) categories) {
            categoryModels.add(new CategoryAnalyticalModel(String.valueOf(category.getId()), category.getParentTitle(), category.getTitle()));
        }
        String publisherName = response.gePublisherName();
        String publisherId = String.valueOf(response.gePublisherId());
        // getEditionInfo must be non-null; it is read three times, and the year and page count are
        // Integers that may be null.
        boolean freeBook = response.getEditionInfo().isFreeBook();
        Integer publishingYear = response.getEditionInfo().getPublishingYear();
        Integer pageCount = response.getEditionInfo().getPageCount();
        ShareBookDetails bookDetails = new ShareBookDetails(title, bookId, authorModels, categoryModels, publisherName, publisherId,
                freeBook, publishingYear, pageCount);
        ShareRequestOptions options = new ShareRequestOptions(bookPage, null, bookDetails, true);
        FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
        a_2 transaction = FragmentTransactions.begin(supportFragmentManager, supportFragmentManager);
        if (!AppUtils.isEInkSupported(activity)) {
            transaction.g(R.anim.anim_in, R.anim.anim_out, R.anim.anim_in, R.anim.anim_out);
        }
        transaction.d(null);
        transaction.e(android.R.id.content, BookDetailsFragmentFactory.createShareFragment(options), null, 1);
        transaction.j(true);
    }

    /**
     * -1 marks no user and opens nothing. From an Activity, the profile is started for a result
     * with request code 1, so that activity's onActivityResult receives it; any other context
     * starts it plainly.
     */
    public static final void openProfile(long userId, Context context) {
        if (userId == -1L) {
            return;
        }
        Intent intent = new Intent(context, ProfileActivity.class);
        intent.putExtra("EXTRA_USER_ID", userId);
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, 1);
        } else {
            context.startActivity(intent);
        }
    }

    /**
     * activity must not be null; the profile fragment comes from e_2.k(userId).
     */
    public static void showProfileFragment(FragmentActivity activity, long userId) {
        FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
        a_2 transaction = FragmentTransactions.begin(supportFragmentManager, supportFragmentManager);
        if (!AppUtils.isEInkSupported(activity)) {
            transaction.g(R.anim.anim_in, R.anim.anim_out, R.anim.anim_in, R.anim.anim_out);
        }
        transaction.d(null);
        transaction.e(android.R.id.content, com.google.gson.internal.e_2.k(userId), null, 1);
        transaction.j(true);
    }

    /** Opens another user's profile over the current screen; see showProfileFragment. */
    public static void showUserProfile(FragmentActivity activity, long userId) {
        showProfileFragment(activity, userId);
    }

    /** Opens the profile of the member whose id a review row's writer passes; see showUserProfile. */
    public static void showListing(FragmentActivity activity, long userId) {
        showUserProfile(activity, userId);
    }

    /** Opens a details page named by a deep link. */
    public static void openDetailsPage(Activity activity, long id) {
        // activity must be a FragmentActivity or the cast throws ClassCastException; the action
        // source is marked deep_link.
        showBookDetails((FragmentActivity) activity, id, new ActionSource(app.parcel.ActionSourceScreen.deep_link));
    }

    public static void openAuthor(Activity activity, long authorId) {
        // authorId is boxed to a Long for openWriterPage.
        openWriterPage(activity, authorId);
    }

    public static void openAuthorProfile(Activity activity, String authorId) {
        // Goes through openWriterPageById, so a non-numeric authorId throws NumberFormatException.
        openWriterPageById(activity, authorId);
    }

    // Pops the back stack down to and including its first entry.
    public static void popToFirstEntry(FragmentActivity activity) {
        // Any Exception, whether from the back stack or the id check, is reported through
        // ErrorReporter and not rethrown.
        try {
            // An empty back stack leaves nothing to pop.
            if (activity.getSupportFragmentManager().getBackStackEntryCount() <= 0) {
                return;
            }
            FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
            BackStackEntry firstEntry;
            if (supportFragmentManager.getBackStackEntryCount() == 0) {
                firstEntry = null;
                if (firstEntry == null) {
                    throw new IndexOutOfBoundsException();
                }
            } else {
                firstEntry = supportFragmentManager.getBackStackEntryAt(0);
            }
            FragmentManager supportFragmentManager1 = activity.getSupportFragmentManager();
            // Negative ids are rejected here, as popBackStack(int, int) itself requires; flag 1 is
            // FragmentManager.POP_BACK_STACK_INCLUSIVE, so afterwards the stack is empty.
            int entryId = firstEntry.getId();
            if (entryId < 0) {
                throw new IllegalArgumentException("Bad id: " + entryId);
            }
            supportFragmentManager1.popBackStack(entryId, 1);
        } catch (Exception e) {
            ErrorReporter.report(e);
        }
    }

    /** The home (main) tab, as the result screens name it: see openMainTab. */
    public static void openHomeTab(Context context) {
        openMainTab(context);
    }

    /** The home (main) tab after a subscription result, as the result screens name it: see resetAndOpenMainTab. */
    public static void resetToHomeTab(Context context) {
        resetAndOpenMainTab(context);
    }

    /**
     * context must resolve to an Activity or requireNonNull throws. The old activity's fragment
     * back stack is emptied only after the new start is requested.
     */
    public static void openMainTab(Context context) {
        Activity activity = AppUtils.asActivity(context);
        Objects.requireNonNull(activity);
        Intent intent = new Intent(context, MainTabbedActivity.class);
        // New task, clearing the existing one
        intent.setFlags(268566528);
        // Asks MainTabbedActivity for tab 2, as resetAndOpenMainTab does.
        intent.putExtra("tab_index", 2);
        activity.startActivity(intent);
        if (activity instanceof FragmentActivity) {
            popToFirstEntry((FragmentActivity) activity);
        }
    }

    /**
     * Logs first, then shows AccountLimitPerDeviceFragment with isDeviceLimitArg and titleResArg
     * on the transaction TransactionUtils returns; a null transaction shows nothing, and any
     * exception is logged with its message and reported.
     */
    public static void showDeviceLimit(int titleRes, boolean isDeviceLimit) {
        AppLogger.logger.info("DownloadX showing device limit");
        try {
            a_2 transaction = TransactionUtils.beginTransaction(AppUtils.asFragmentActivity(null));
            if (transaction != null) {
                Fragment fragment = new AccountLimitPerDeviceFragment();
                fragment.setArguments(BundleUtils.bundleOf(new Pair("isDeviceLimitArg", isDeviceLimit),
                        new Pair("titleResArg", titleRes)));
                transaction.e(android.R.id.content, fragment, null, 1);
                transaction.j(true);
            }
        } catch (Exception e) {
            AppLogger.logger.info(StringUtils.concat("DownloadX failed to show device limit ", e.getLocalizedMessage()));
            ErrorReporter.report(e);
        }
    }

    /**
     * Kotlin-style default entry: bit 1 of mask resets titleRes to 0 and bit 2 resets
     * isDeviceLimit to false, so mask 3 always gives (0, false) and mask 0 passes both through.
     */
    public static void showDeviceLimit$default(int titleRes, boolean isDeviceLimit, int mask) {
        showDeviceLimit((mask & 1) != 0 ? 0 : titleRes, (mask & 2) != 0 ? false : isDeviceLimit);
    }

    /**
     * Shows RegisteredDevicesFragment with titleResArg 0, with the same null handling and error
     * reporting as showDeviceLimit.
     */
    public static void showRegisteredDevices() {
        AppLogger.logger.info("DownloadX showing device limit");
        try {
            a_2 transaction = TransactionUtils.beginTransaction(AppUtils.asFragmentActivity(null));
            if (transaction != null) {
                Fragment fragment = new RegisteredDevicesFragment();
                Integer titleRes = 0;
                fragment.setArguments(BundleUtils.bundleOf(new Pair("titleResArg", titleRes)));
                transaction.e(android.R.id.content, fragment, null, 1);
                transaction.j(true);
            }
        } catch (Exception e) {
            AppLogger.logger.info(StringUtils.concat("DownloadX failed to show device limit ", e.getLocalizedMessage()));
            ErrorReporter.report(e);
        }
    }

    /**
     * A null context throws at requireNonNull before anything changes. updateSubscriptionStatus(2,
     * context) runs and its result goes with Boolean.FALSE to s0, then the main tab opens the same
     * way as in openMainTab.
     */
    public static void resetAndOpenMainTab(Context context) {
        UserSessionManager userSessionManager = UserSessionManager.instance;
        Objects.requireNonNull(context);
        com.bumptech.glide.g_2.s0(userSessionManager.updateSubscriptionStatus(2, context), Boolean.FALSE);
        Activity activity = AppUtils.asActivity(context);
        Objects.requireNonNull(activity);
        Intent intent = new Intent(context, MainTabbedActivity.class);
        // New task, clearing the existing one
        intent.setFlags(268566528);
        intent.putExtra("tab_index", 2);
        activity.startActivity(intent);
        if (activity instanceof FragmentActivity) {
            popToFirstEntry((FragmentActivity) activity);
        }
    }

    /**
     * Starts LoginActivity with onboarding hidden; finishAffinity then finishes this activity and
     * those below it in the task that share its affinity.
     */
    public static final void openLogin(Activity activity, boolean showCustomSupport) {
        Intent intent = new Intent(activity, LoginActivity.class);
        intent.putExtra("showCustomSupport", showCustomSupport);
        intent.putExtra("hideOnboarding", true);
        activity.startActivity(intent);
        activity.finishAffinity();
    }
}
