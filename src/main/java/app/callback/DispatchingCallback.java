/*
 * Routes API responses, API failures and sign-in results to screens, view models, view holders and
 * helpers. The branch is picked by the integer tag given at construction, and the stored target is
 * cast to the type that branch expects. The four callback methods number their branches
 * independently: tag 0 is a GoogleSignInHelper in onError and success but a WriterActivity in
 * handleResponse and handleFailure, and any tag above a method's last explicit case falls to that
 * method's default. Within one tag, handleResponse often passes a non-successful response to
 * handleFailure on the same instance, so those two branches form one flow. A target of the wrong
 * type for its tag fails with a ClassCastException only when that branch runs.
 */
package app.callback;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.a_2;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter2.MultiViewTypeAdapter;

import app.analytics.AnalyticsTracker;
import app.analytics.AnalyticsUtils;

import api.ApiCall;
import api.ApiCallback;
import api.ApiResponse2;

import app.util6.ApiErrorHandler;

import app.auth.state.NavigateHome;
import app.auth.state.OnGeneralError;
import app.auth.state.OnPasswordResetFailed;
import app.auth.state.OnPasswordResetSuccess;
import app.auth.state.OnResetPasswordFailure;
import app.auth.state.OnResetPasswordSuccess;
import app.auth.state.OnToggleLoading;
import app.auth.state.OnToggleLoadingState;
import app.auth.state.OnToggleVisibility;
import app.auth.state.SetLoading;

import app.basefragment.BaseFragment;

import app.booklist.page.SeeMoreFragment;

import app.aldarel.AudioAldaRelTask;
import app.aldarel.ConnectivityListener;
import app.aldarel.ConnectivityMonitor;
import app.aldarel.StartupHelper;

import app.subscribe.YouWillMissFragment;

import app.category.SeeAllMainContentFragment;

import com.bellador.app.MainApplication;
import com.bellador.app.R;
import com.bellador.app.model.api.base.BelladorApiException;
import com.bellador.app.model.api.base.ApiResponse;
import com.bellador.app.model.api.base.ErrorInfo;
import com.bellador.app.model.api.base.ExceptionWithResponse;
import com.bellador.app.model.api.request.auth.SuccessAuthRequestModel;
import com.bellador.app.model.api.response.CountryIpResponse;
import com.bellador.app.model.api.response.ResetPasswordResponse;
import com.bellador.app.model.api.response.author.CountryInfo;
import com.bellador.app.model.api.response.author.WriterDetailsResponse;
import com.bellador.app.model.api.response.book_repo.MainPageBookResponse;
import com.bellador.app.model.api.response.content.TopLevelCategoriesResponse;
import com.bellador.app.model.api.response.contest.LeaderBoardResponse;
import com.bellador.app.model.api.response.contest.ParticipationResponse;
import com.bellador.app.model.api.response.main_page.BookLisItemResponse;
import com.bellador.app.model.api.response.setting.SocialConnectionsResponse;
import com.bellador.app.model.common.AppUser;
import com.bellador.app.model.common.LoginErrors;
import com.bellador.app.model.common.SocialConnection;
import com.bellador.app.model.common.events.BelladorGlobalEvents;
import com.bellador.app.model.common.events.BelladorMessageEvent;
import com.bellador.app.ui.activities.book_owners.WriterActivity;
import com.bellador.app.ui.activities.main_content.MainTabbedActivity;
import com.bellador.app.ui.activities.setting.EditSocialConnectivityActivity;
import com.bellador.app.ui.activities.setting.NewSettingsActivity;

import app.contest.ContestViewModel;
import app.contest.ShowErrorEvent;
import app.contest.ShowUserSubscribedEvent;
import app.contest.ToggleLoadingEvent;

import crash.CrashReporter;

import app.databinding2.MyOldLibraryItemBinding;
import app.databinding2.RecyclerBinding;
import app.databinding2.ThreeListBinding;

import app.payment.viewmodel.EditProfileFragment;

import app.errors.ErrorReporter;

import app.logging.EventLogger;

import app.analytics2.AnalyticsEvent2;

import app.ui.forgotpassword.ReadingStatesViewModel;

import app.callbacks3.FragmentTransactions;

import app.init.GoogleSignInHelper;

import app.help.HelpFormFragment;

import binding.BindingUtils;


import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;

import app.leaderboard.LeaderBoardViewModel;
import app.leaderboard.OnLeaderBoardFailedToLoad;
import app.leaderboard.OnLeaderBoardLoaded;


import app.library.adapter.OldLibraryBookViewHolder;

import app.listener.LibraryActionListener;

import app.livedata.SingleLiveEvent;

import kotlin.jvm.internal.Intrinsics;
import logging.AppLogger;

import app.profile2.AuthViewModel;
import app.profile2.SearchViewModel;

import main.MainHost;

import app.notifications3.OfflineBlockManager;

import app.cancel.feedback.PausePeriodFragment;

import app.prefs.PrefsWriter;

import app.profile.ProfileViewModel;
import app.profile.ToggleFollowButton;

import app.persistence.ReaderUtils;

import app.bookdetails2.ReadingProgressViewModel;

import app.ui.resetpassword.ResetPasswordViewModel;

import app.retry.CompleteFailure;
import app.retry.Offline;
import app.retry.PartialFailure;
import app.retry.RetryOnlineListener;
import app.retry.RetryRequest;
import app.retry.Success;

import app.genericpage.BookDetailsFragmentFactory;

import app.ui.listeners2.ActionRunner;

import app.account.UserSessionManager;

import signin.SignInCallback;
import auth.AuthCallback;


import kotlin.text.StringsKt;

import app.parcel.ActionSource;
import app.parcel.ActionSourceScreen;
import app.parcel.CancellationReason;

import app.contest2.ContestTransactionsViewModel;
import app.contest2.OnTransactionsFailedToLoad;
import app.contest2.OnTransactionsLoaded;



import app.text2.ErrorState;
import app.text2.LoadState;
import app.text2.SuccessState;

import app.util4.AppUtils;

import writer.WriterQuotesFragment;
import writer.WritersFragment;
import org.greenrobot.eventbus.EventBus;

/**
 * Shared callback whose behaviour is chosen by {@code tag}; {@code target} is the object the result is delivered to.
 */
public final class DispatchingCallback<T> implements ApiCallback<T>, SignInCallback {

    /**
     * Selects the branch in each of the four callback methods. The same number can mean a
     * different target type in different methods, so it must suit every method that will actually
     * be called on this instance.
     */
    public final int tag;
    /**
     * Receiver of the result, read once per call into a local named owner and cast by the chosen
     * branch; some branches, such as tag 1 of handleResponse, never touch it.
     */
    public final Object target;

    /**
     * Stores both values as given; nothing checks that the target matches the tag, so a mismatch
     * only shows up as a ClassCastException when a branch runs.
     */
    public DispatchingCallback(Object target, int tag) {
        this.tag = tag;
        this.target = target;
    }

    /**
     * Handles a sign-in error. Every branch first reports the throwable through ErrorReporter;
     * tags 1 and 2 and the default then clear their target's loading state, while tag 0 forwards
     * the error instead.
     */
    @Override
    public void onError(String errorCode, String errorMessage, Throwable error) {
        Object owner = this.target;
        switch (this.tag) {
            // Forwards the error unchanged to the helper's authCallback; when that callback is
            // unset, the error is only reported.
            case 0: {
                ErrorReporter.reportThrowable(error);
                AuthCallback callback = ((GoogleSignInHelper) owner).authCallback;
                if (callback != null) {
                    callback.error(errorCode, errorMessage, error);
                }
                return;
            }
            // Tag 1 only turns the search view model's loading off with SetLoading(false); the
            // code and message are not shown.
            case 1:
                ErrorReporter.reportThrowable(error);
                ((SearchViewModel) owner).mutableState.setValue(new SetLoading(false));
                return;
            // Loading is cleared before the message test, so the spinner stops whatever the
            // outcome.
            case 2: {
                ErrorReporter.reportThrowable(error);
                AuthViewModel viewModel = (AuthViewModel) owner;
                viewModel.mutableState.setValue(new OnToggleLoadingState(false));
                // The social-login error is shown only when no message came back and the code is not
                // a user cancel (isCanceledByUser is false only for 908 and Google's cancel code). Every
                // other error only clears loading.
                if (errorMessage == null && LoginErrors.INSTANCE.isCanceledByUser(errorCode)) {
                    // With errorMessage null and a code for which isCanceledByUser returns true,
                    // the view model gets a social-login network error text right after the
                    // loading-off state. Any non-null errorMessage skips this, whatever the code.
                    Object[] formatArgs = new Object[0];
                    String text = BindingUtils.getString(MainApplication.appContext, formatArgs, 0,
                            R.string.network_error_with_social_login,
                            "MainApplication.getAppCo\u2026etString(stringId, *args)");
                    OnGeneralError generalError = new OnGeneralError(text);
                    viewModel.mutableState.setValue(generalError);
                }
                return;
            }
            // Tags 3 and above land here and treat the target as the registration AuthViewModel,
            // whose state field, not mutableState, receives OnToggleLoading(false).
            default:
                ErrorReporter.reportThrowable(error);
                ((app.registration.AuthViewModel) owner).state.setValue(new OnToggleLoading(false));
                return;
        }
    }

    /**
     * Handles a completed HTTP exchange, and every branch first rejects a null call or response.
     * Most branches pass the response, this callback and the call to ApiErrorHandler.handle or
     * handleAndShow, and read the body only when that returns true. Others test
     * response.raw.isSuccessful() directly and send failures to handleFailure wrapped in
     * ExceptionWithResponse.
     */
    @Override
    public void handleResponse(ApiCall call, ApiResponse2 response) {
        Object owner = this.target;
        switch (this.tag) {
            // Author details: loading is hidden before the handler check, so it disappears whether
            // or not the body is accepted.
            case 0: {
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(response, "response");
                WriterActivity activity = (WriterActivity) owner;
                activity.hideLoading();
                ErrorInfo info = com.bumptech.glide.f_2.U(response);
                if (ApiErrorHandler.handle(new BelladorApiException(info), response, this, call)) {
                    MutableLiveData liveData = activity.stateLiveData;
                    Object body = response.body;
                    Intrinsics.checkNotNull(body);
                    // postValue rather than setValue lets the body reach observers even if this
                    // runs off the main thread; the body must be non-null or checkNotNull throws.
                    liveData.postValue(body);
                    WriterDetailsResponse details = (WriterDetailsResponse) body;
                    // The loaded flag makes the screen-opened event fire once per activity
                    // instance; later responses still update stateLiveData but send no further
                    // event.
                    if (!activity.loaded) {
                        activity.loaded = true;
                        AnalyticsTracker tracker = AnalyticsUtils.tracker;
                        String authorId = String.valueOf(details.getId());
                        String name = details.getName();
                        Intrinsics.checkNotNullExpressionValue(name, "pubInfo.name");
                        String birthYear = details.getBirthYear();
                        String deathYear = details.getDeathYear();
                        CountryInfo countryInfo = details.getCountryInfo();
                        // Each country field is read separately and becomes null when the author
                        // has no CountryInfo, so the three country keys can carry null values in
                        // the map.
                        String countryName = countryInfo != null ? countryInfo.getCountryName() : null;
                        CountryInfo countryInfo2 = details.getCountryInfo();
                        String countryArabicName = countryInfo2 != null ? countryInfo2.getCountryArabicName() : null;
                        CountryInfo countryInfo3 = details.getCountryInfo();
                        Integer countryId = countryInfo3 != null ? Integer.valueOf(countryInfo3.getId()) : null;
                        tracker.getClass();
                        Intrinsics.checkNotNullParameter(authorId, "authorId");
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("author_id", authorId);
                        map.put("author_name", name);
                        map.put("birth_year", birthYear);
                        map.put("death_year", deathYear);
                        map.put("country_name", countryName);
                        map.put("country_arabic_name", countryArabicName);
                        map.put("country_id", countryId);
                        // The map holds the author id as a string, the name, birth and death years
                        // and the three country fields; 1020 is passed to EventLogger unchanged.
                        EventLogger.logEvent("author_details_screen_opened", map, null, 1020);
                    }
                }
                return;
            }
            // A successful status ends the offline block held in OfflineBlockManager's static
            // fields; unlike tag 2, a non-successful status is ignored here.
            case 1: {
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(response, "response");
                if (response.raw.isSuccessful()) {
                    Dialog dialog = OfflineBlockManager.offlineDialog;
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    Context context = MainApplication.appContext;
                    Intrinsics.checkNotNull(context);
                    // The counter stored under timeSpentOfflineSharedPrefKey is set to 0 by a
                    // lambda handed, with MainApplication.ioScope, to xw.f_2.h; the application
                    // context is captured first and must not be null.
                    xw.f_2.h(MainApplication.ioScope, null, 0, (scope, continuation) -> {
                        PrefsWriter.writeLong(context, "timeSpentOfflineSharedPrefKey", 0L);
                        return kotlin.Unit.INSTANCE;
                    }, 3);
                    // The shared timer is cancelled after the dialog is dismissed and the reset is
                    // handed off; either static may be null, which is simply skipped.
                    Timer timer = OfflineBlockManager.timer;
                    if (timer != null) {
                        timer.cancel();
                    }
                    AppLogger.log.debug("OfflineBlockManager  stopTimer");
                }
                return;
            }
            // Same offline teardown as tag 1, followed by setupUser; the target must be the main
            // tabbed activity, reached through the MainHost cast.
            case 2: {
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(response, "response");
                if (response.raw.isSuccessful()) {
                    Dialog dialog = OfflineBlockManager.offlineDialog;
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    Context context = MainApplication.appContext;
                    Intrinsics.checkNotNull(context);
                    xw.f_2.h(MainApplication.ioScope, null, 0, (scope, continuation) -> {
                        PrefsWriter.writeLong(context, "timeSpentOfflineSharedPrefKey", 0L);
                        return kotlin.Unit.INSTANCE;
                    }, 3);
                    Timer timer = OfflineBlockManager.timer;
                    if (timer != null) {
                        timer.cancel();
                    }
                    AppLogger.log.debug("OfflineBlockManager  stopTimer");
                    ((MainTabbedActivity) (MainHost) owner).setupUser();
                } else {
                    // A non-successful status goes to handleFailure, where tag 2 cancels the call
                    // and opens the registered-devices screen for code 483 and shows an error for
                    // anything else.
                    handleFailure(call, new ExceptionWithResponse(response));
                }
                return;
            }
            // Social connections: loading is hidden before the status check, so it ends on both
            // outcomes.
            case 3: {
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(response, "response");
                EditSocialConnectivityActivity activity = (EditSocialConnectivityActivity) owner;
                activity.hideLoading();
                if (response.raw.isSuccessful()) {
                    Object body = response.body;
                    Intrinsics.checkNotNull(body);
                    SocialConnectionsResponse connections = (SocialConnectionsResponse) body;
                    // Builds a fixed list of three rows with ids 1, 2 and 3; each connected flag
                    // is a boxed Boolean that must be non-null or checkNotNullExpressionValue
                    // throws.
                    ArrayList<SocialConnection> list = new ArrayList<>();
                    Boolean connectedToFacebook = connections.isConnectedToFacebook();
                    Intrinsics.checkNotNullExpressionValue(connectedToFacebook, "socialConnection.isConnectedToFacebook");
                    boolean facebookConnected = connectedToFacebook;
                    String facebookProfilePictureUrl = connections.getFacebookProfilePictureUrl();
                    boolean allowedToPostOnFacebook = connections.isSsAllowedToPostOnBehaveOfUserFb();
                    list.add(new SocialConnection(1, R.string.connect_to_facebook, R.string.account_connected_to_fb,
                            R.drawable.reader_fb_logo, facebookConnected, facebookProfilePictureUrl, true,
                            allowedToPostOnFacebook));
                    Boolean connectedToTwitter = connections.isConnectedToTwitter();
                    Intrinsics.checkNotNullExpressionValue(connectedToTwitter, "socialConnection.isConnectedToTwitter");
                    boolean twitterConnected = connectedToTwitter;
                    String twitterProfileUrl = connections.getTwitterProfileUrl();
                    boolean allowedToPostOnTwitter = connections.isAllowedToPostOnBehaveOfUserTw();
                    list.add(new SocialConnection(2, R.string.connect_to_twitter,
                            R.string.account_connected_to_twitter, R.drawable.reader_twitter_logo, twitterConnected,
                            twitterProfileUrl, true, allowedToPostOnTwitter));
                    Boolean connectedToGoogle = connections.isConnectedToGoogle();
                    Intrinsics.checkNotNullExpressionValue(connectedToGoogle, "socialConnection.isConnectedToGoogle");
                    boolean googleConnected = connectedToGoogle;
                    String googleProfileUrl = connections.getGoogleProfileUrl();
                    // Unlike the first two rows, the third row passes false and false as its last
                    // two arguments, instead of true and a permission read from the response.
                    list.add(new SocialConnection(3, R.string.connect_to_google,
                            R.string.account_connected_to_google, R.drawable.google_login, googleConnected,
                            googleProfileUrl, false, false));
                    RecyclerBinding binding = activity.binding;
                    // binding is a late-initialised property; reading it before the activity sets
                    // it throws UninitializedPropertyAccessException naming bi.
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("bi");
                        throw null;
                    }
                    LinearLayoutManager manager = new LinearLayoutManager(activity);
                    binding.recyclerView.setLayoutManager(manager);
                    // The new adapter is stored on the activity as well as attached, and a fresh
                    // LinearLayoutManager replaces any earlier one on each successful response.
                    MultiViewTypeAdapter adapter = activity.adapter = new MultiViewTypeAdapter(list, activity);
                    RecyclerBinding binding2 = activity.binding;
                    if (binding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("bi");
                        throw null;
                    }
                    binding2.recyclerView.setAdapter(adapter);
                } else {
                    // Tag 3's failure branch only logs, so the existing list is left as it was.
                    handleFailure(call, new ExceptionWithResponse(response));
                }
                return;
            }
            // Settings: once the response is accepted, the subscription screen is opened over the
            // content view.
            case 4: {
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(response, "response");
                NewSettingsActivity activity = (NewSettingsActivity) owner;
                activity.hideLoading();
                ErrorInfo info = com.bumptech.glide.f_2.U(response);
                if (ApiErrorHandler.handleAndShow(new BelladorApiException(info), response, this, call)) {
                    Intent intent = activity.getIntent();
                    // promoCodeArg is null when the intent lacks it; isAutoPromoCodeArg defaults
                    // to false.
                    String promoCode = intent.getStringExtra("promoCodeArg");
                    boolean isAutoPromoCode = activity.getIntent().getBooleanExtra("isAutoPromoCodeArg", false);
                    FragmentActivity fragmentActivity = AppUtils.asFragmentActivity(activity);
                    a_2 transaction;
                    // No transaction is created when AppUtils.asFragmentActivity returns null, and
                    // then nothing is shown.
                    if (fragmentActivity == null) {
                        transaction = null;
                    } else {
                        FragmentManager fragmentManager = fragmentActivity.getSupportFragmentManager();
                        transaction = FragmentTransactions.begin(fragmentManager, fragmentManager);
                        // The anim_in and anim_out resources are passed only when
                        // AppUtils.isEInkSupported returns false for the activity.
                        if (!AppUtils.isEInkSupported(fragmentActivity)) {
                            transaction.g(R.anim.anim_in, R.anim.anim_out, R.anim.anim_in, R.anim.anim_out);
                        }
                        transaction.d(null);
                    }
                    // The subscription fragment receives false plus both extras and is placed at
                    // android.R.id.content.
                    if (transaction != null) {
                        transaction.e(android.R.id.content,
                                app.zaltevex.pending.MySubscriptionFragment.newInstance(false, promoCode, isAutoPromoCode), null, 1);
                        transaction.j(true);
                    }
                }
                return;
            }
            // Password reset request: a successful status emits the shared OnResetPasswordSuccess
            // instance.
            case 5:
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(response, "response");
                if (response.raw.isSuccessful()) {
                    ((ReadingStatesViewModel) owner).state.setValue(OnResetPasswordSuccess.instance);
                } else {
                    // In handleFailure, a 404 becomes the email-not-found message.
                    handleFailure(call, new ExceptionWithResponse(response));
                }
                return;
            // Reset-password confirmation: the visibility toggle is turned off only inside the
            // accepted path; a rejected response leaves it untouched in this branch.
            case 6: {
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(response, "response");
                ErrorInfo info = com.bumptech.glide.f_2.U(response);
                if (ApiErrorHandler.handle(new BelladorApiException(info), response, this, call)) {
                    ResetPasswordViewModel viewModel = (ResetPasswordViewModel) owner;
                    viewModel.mutableStateFlow.setValue(new OnToggleVisibility(false));
                    Object body = response.body;
                    Intrinsics.checkNotNull(body);
                    ResetPasswordResponse resetResponse = (ResetPasswordResponse) body;
                    Long id = resetResponse.getId();
                    String loginName = resetResponse.getLoginName();
                    boolean signup = resetResponse.isSignup();
                    boolean firstTimeSignInFromApps = resetResponse.getFirstTimeSignInFromApps();
                    // The model copies id, loginName, signup and firstTimeSignInFromApps from the
                    // body, which must be non-null, and passes null as its fifth argument.
                    SuccessAuthRequestModel model = new SuccessAuthRequestModel(id, loginName, signup,
                            firstTimeSignInFromApps, null);
                    OnPasswordResetSuccess resetSuccess = new OnPasswordResetSuccess(model);
                    viewModel.mutableStateFlow.setValue(resetSuccess);
                }
                return;
            }
            // Reading progress: only a successful response with code exactly 200 counts, so, for
            // example, a 204 emits nothing at all.
            case 7: {
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(response, "response");
                ay.q0_2 raw = response.raw;
                if (raw.isSuccessful() && raw.code == 200) {
                    EventBus eventBus = EventBus.getDefault();
                    BelladorGlobalEvents updateMyLibraryView = BelladorGlobalEvents.updateMyLibraryView;
                    // The library view is told to refresh through the default EventBus before the
                    // view model's own events change.
                    eventBus.post(new BelladorMessageEvent(updateMyLibraryView));
                    ReadingProgressViewModel viewModel = (ReadingProgressViewModel) owner;
                    kotlinx.coroutines.flow.MutableStateFlow events = viewModel.mutableEvents;
                    Boolean loaded = Boolean.FALSE;
                    // SuccessState(false) is followed at once by LoadState.Idle, which leaves the
                    // flow idle for the next request.
                    events.setValue(new SuccessState(loaded));
                    viewModel.mutableEvents.setValue(LoadState.Idle);
                }
                return;
            }
            // Writers page: once the handler accepts the response, the body is handed on without a
            // null check; tag 8 failures do nothing.
            case 8: {
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(response, "response");
                ErrorInfo info = com.bumptech.glide.f_2.U(response);
                if (ApiErrorHandler.handle(new BelladorApiException(info), response, this, call)) {
                    // The page as it came: the fragment's observer reads a PaginatedWriters.
                    ((app.livedata.SingleLiveEvent) ((WritersFragment) owner).writersState).setValue(response.body);
                }
                return;
            }
            // Author quotes page, handled like tag 8; its failure branch logs through EventLogger.
            case 9: {
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(response, "response");
                ErrorInfo info = com.bumptech.glide.f_2.U(response);
                if (ApiErrorHandler.handle(new BelladorApiException(info), response, this, call)) {
                    // The page as it came: the fragment's observer reads a PaginatedAuthorQuotes.
                    ((app.livedata.SingleLiveEvent) ((WriterQuotesFragment) owner).quotesState).setValue(response.body);
                }
                return;
            }
            // Book list detail: loading is hidden before the check, and the accepted body is
            // stored and then read back from bookListLiveData to build the analytics event.
            case 10: {
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(response, "response");
                SeeMoreFragment fragment = (SeeMoreFragment) owner;
                fragment.hideLoading();
                ErrorInfo info = com.bumptech.glide.f_2.U(response);
                if (ApiErrorHandler.handleAndShow(new BelladorApiException(info), response, this, call)) {
                    fragment.bookListLiveData.setValue(response.body);
                    // Reading back needs the body just set to be a non-null BookLisItemResponse
                    // with a non-null title, or the checks throw after the list is already stored.
                    Object value = fragment.bookListLiveData.getValue();
                    Intrinsics.checkNotNull(value);
                    String title = ((BookLisItemResponse) value).title;
                    Intrinsics.checkNotNullExpressionValue(title, "liveData.value!!.title");
                    Object value1 = fragment.bookListLiveData.getValue();
                    Intrinsics.checkNotNull(value1);
                    // The list id passes through com.bumptech.glide.f_2.Z0 and must come back
                    // non-null.
                    String listId = com.bumptech.glide.f_2.Z0(((BookLisItemResponse) value1).id);
                    Intrinsics.checkNotNullParameter(listId, "id");
                    // isLoading serves as a one-time guard here: it is set true and the open event
                    // is tracked only if it was false, so a second response on the same fragment
                    // sends no event.
                    if (!fragment.isLoading) {
                        fragment.isLoading = true;
                        AnalyticsTracker tracker = AnalyticsUtils.tracker;
                        ActionSource listOpenSource = fragment.listOpenSource;
                        if (listOpenSource == null) {
                            // listOpenSource must have been initialised by the fragment; otherwise
                            // UninitializedPropertyAccessException is thrown after the list is
                            // already set.
                            Intrinsics.throwUninitializedPropertyAccessException("listOpenSource");
                            throw null;
                        }
                        tracker.getClass();
                        // The event gets listId, title, the value 2 and the source, in that order.
                        AnalyticsTracker.trackBookListOpened(listId, title, 2, listOpenSource);
                    }
                }
                return;
            }
            // Top-level categories: the wrapped result is stored, or null when the body is null,
            // so observers must accept a null value.
            case 11: {
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(response, "response");
                ErrorInfo info = com.bumptech.glide.f_2.U(response);
                if (ApiErrorHandler.handle(new BelladorApiException(info), response, this, call)) {
                    SingleLiveEvent booksLiveData = ((SeeAllMainContentFragment) owner).booksLiveData;
                    ApiResponse body = (ApiResponse) response.body;
                    // The result is cast to TopLevelCategoriesResponse only when the body exists;
                    // a body whose result is null also stores null.
                    booksLiveData.setValue(body != null ? (TopLevelCategoriesResponse) body.result : null);
                }
                return;
            }
            // Contest enrolment: once accepted, the contest is updated, two states are emitted and
            // an analytics event is logged.
            case 12:
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(response, "response");
                // Unlike the other tags, this one is checked with ExceptionWithResponse instead of
                // an BelladorApiException built from the error info.
                if (ApiErrorHandler.handle(new ExceptionWithResponse(response), response, this, call)) {
                    ContestViewModel viewModel = (ContestViewModel) owner;
                    // The contest is marked as participated before any state is emitted, so
                    // observers of the subscribed event already see the updated contest.
                    viewModel.getContest().setUserParticipated(true);
                    ToggleLoadingEvent loadingEvent = new ToggleLoadingEvent(false);
                    kotlinx.coroutines.flow.MutableStateFlow mutableState = viewModel.mutableState;
                    mutableState.setValue(loadingEvent);
                    Object body = response.body;
                    Intrinsics.checkNotNull(body);
                    String message = ((ParticipationResponse) ((ApiResponse) body).result).getMessage();
                    // A null server message becomes an empty string, so ShowUserSubscribedEvent
                    // never carries null.
                    String text = message != null ? message : "";
                    ShowUserSubscribedEvent subscribedEvent = new ShowUserSubscribedEvent();
                    subscribedEvent.message = text;
                    mutableState.setValue(subscribedEvent);
                    AnalyticsTracker tracker = AnalyticsUtils.tracker;
                    String key = viewModel.getContest().getKey();
                    String title = viewModel.getContest().getTitle();
                    tracker.getClass();
                    Intrinsics.checkNotNullParameter(key, "contestKey");
                    Intrinsics.checkNotNullParameter(title, "contestName");
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("contest_key", key);
                    map.put("contest_name", title);
                    // The enrolled_in_contest event uses the contest key and title, both of which
                    // must be non-null or the checks above throw.
                    EventLogger.logEvent("enrolled_in_contest", map, null, 1020);
                }
                return;
            // Leaderboard: loading is turned off before the handler check, so it ends even when
            // the response is rejected.
            case 13: {
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(response, "response");
                LeaderBoardViewModel viewModel = (LeaderBoardViewModel) owner;
                viewModel.mutableState.setValue(new app.leaderboard.OnToggleLoading(false));
                ErrorInfo info = com.bumptech.glide.f_2.U(response);
                if (ApiErrorHandler.handle(new BelladorApiException(info), response, this, call)) {
                    Object body = response.body;
                    Intrinsics.checkNotNull(body);
                    Object result = ((ApiResponse) body).result;
                    Intrinsics.checkNotNullExpressionValue(result, "response.body()!!.result");
                    LeaderBoardResponse leaderBoardResponse = (LeaderBoardResponse) result;
                    OnLeaderBoardLoaded loaded = new OnLeaderBoardLoaded();
                    loaded.leaderBoardResponse = leaderBoardResponse;
                    // The result must be a non-null LeaderBoardResponse and is delivered inside a
                    // fresh OnLeaderBoardLoaded.
                    viewModel.mutableState.setValue(loaded);
                }
                return;
            }
            // Contest transactions, handled like the leaderboard: loading goes off first, then the
            // accepted result is cast to ArrayList and delivered in OnTransactionsLoaded.
            case 14: {
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(response, "response");
                ContestTransactionsViewModel viewModel = (ContestTransactionsViewModel) owner;
                viewModel.state.setValue(new app.contest2.OnToggleLoading(false));
                ErrorInfo info = com.bumptech.glide.f_2.U(response);
                if (ApiErrorHandler.handle(new BelladorApiException(info), response, this, call)) {
                    Object body = response.body;
                    Intrinsics.checkNotNull(body);
                    Object result = ((ApiResponse) body).result;
                    Intrinsics.checkNotNullExpressionValue(result, "response.body()!!.result");
                    ArrayList transactions = (ArrayList) result;
                    OnTransactionsLoaded loaded = new OnTransactionsLoaded();
                    loaded.transactions = transactions;
                    viewModel.state.setValue(loaded);
                }
                return;
            }
            // Follow action: on acceptance the follow button is re-enabled with
            // ToggleFollowButton(true) and a reloadUserProfile event is posted on the default
            // EventBus.
            case 15: {
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(response, "response");
                ErrorInfo info = com.bumptech.glide.f_2.U(response);
                if (ApiErrorHandler.handle(new BelladorApiException(info), response, this, call)) {
                    ((ProfileViewModel) owner).uiState.setValue(new ToggleFollowButton(true));
                    EventBus eventBus = EventBus.getDefault();
                    BelladorGlobalEvents reloadUserProfile = BelladorGlobalEvents.reloadUserProfile;
                    eventBus.post(new BelladorMessageEvent(reloadUserProfile));
                }
                return;
            }
            // Profile edit save: the status is never checked, so any response, even an error code,
            // closes the screen.
            case 16: {
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(response, "response");
                BaseFragment fragment = (EditProfileFragment) owner;
                // When canUpdateUi returns false, the response is dropped and the fragment is left
                // alone.
                if (fragment.canUpdateUi()) {
                    fragment.hideLoading();
                    fragment.popBackStackSafely();
                }
                return;
            }
            // New-books section of the cancellation flow; its failure branch only logs, leaving
            // both views as they were.
            case 17: {
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(response, "response");
                ErrorInfo info = com.bumptech.glide.f_2.U(response);
                if (ApiErrorHandler.handleAndShow(new BelladorApiException(info), response, this, call)) {
                    BookLisItemResponse body = (BookLisItemResponse) response.body;
                    ArrayList<MainPageBookResponse> books;
                    if (body != null) {
                        books = body.books;
                    } else {
                        books = null;
                    }
                    // A null body, a null books list and an empty list all take the else branch;
                    // for example, a body with zero books passes both views to g_2.Y instead of
                    // g_2.N0.
                    if (books != null && !books.isEmpty()) {
                        ThreeListBinding binding = ((YouWillMissFragment) owner).getBinding();
                        RecyclerView newBooksRv = binding.newBooksRv;
                        Intrinsics.checkNotNullExpressionValue(newBooksRv, "newBooksRv");
                        com.bumptech.glide.g_2.N0(newBooksRv);
                        TextView didYouSeeNewLabel = binding.didYouSeeNewLabel;
                        Intrinsics.checkNotNullExpressionValue(didYouSeeNewLabel, "didYouSeeNewLabel");
                        com.bumptech.glide.g_2.N0(didYouSeeNewLabel);
                        ActionSourceScreen screen = ActionSourceScreen.cancellation_flow_new_books;
                        // Books shown here are tagged with the cancellation_flow_new_books screen,
                        // a null second argument and 6.
                        ActionSource source = new ActionSource(screen, null, 6);
                        newBooksRv.setAdapter(new MultiViewTypeAdapter(books, source));
                    } else {
                        ThreeListBinding binding = ((YouWillMissFragment) owner).getBinding();
                        RecyclerView newBooksRv = binding.newBooksRv;
                        Intrinsics.checkNotNullExpressionValue(newBooksRv, "newBooksRv");
                        com.bumptech.glide.g_2.Y(newBooksRv);
                        TextView didYouSeeNewLabel = binding.didYouSeeNewLabel;
                        Intrinsics.checkNotNullExpressionValue(didYouSeeNewLabel, "didYouSeeNewLabel");
                        com.bumptech.glide.g_2.Y(didYouSeeNewLabel);
                    }
                }
                return;
            }
            // Help form country lookup: the country code is applied before the status is checked,
            // so a failed response first applies whatever the body gave, possibly null.
            case 18: {
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(response, "response");
                HelpFormFragment fragment = (HelpFormFragment) owner;
                String countryCode = null;
                ApiResponse body = (ApiResponse) response.body;
                if (body != null) {
                    CountryIpResponse result = (CountryIpResponse) body.result;
                    if (result != null) {
                        countryCode = result.getCountryCode();
                    }
                }
                HelpFormFragment.applyCountryCode(fragment, countryCode);
                // Worked case: a 500 response with a null body applies null above, then
                // handleFailure logs and applies an empty string, so the form ends with an empty
                // country code.
                if (!response.raw.isSuccessful()) {
                    handleFailure(call, new Exception("failed to retreive"));
                }
                return;
            }
            // Old library item action: the target is the view holder whose progress bar and badge
            // are switched back.
            case 19: {
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(response, "response");
                ay.q0_2 raw = response.raw;
                if (raw.isSuccessful()) {
                    // Only code 200 selects the book at the holder's current adapter position;
                    // other successful codes skip selection but still restore the badge.
                    if (raw.code == 200) {
                        OldLibraryBookViewHolder holder = (OldLibraryBookViewHolder) owner;
                        holder.onBookSelected.invoke(holder.getBindingAdapterPosition());
                    }
                    // The progress bar is hidden and the badge shown on every successful status,
                    // after any selection above.
                    OldLibraryBookViewHolder viewHolder = (OldLibraryBookViewHolder) owner;
                    viewHolder.binding.progressBar.setVisibility(View.GONE);
                    viewHolder.binding.badgeImage.setVisibility(View.VISIBLE);
                } else {
                    // Non-successful statuses go through handleFailure, which logs and restores
                    // the same two views when the binding is present.
                    handleFailure(call, new ExceptionWithResponse(response));
                }
                return;
            }
            // Audio sync: the target must be a Context, and the accepted response drives a task on
            // the IO scope.
            case 20: {
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(response, "response");
                ErrorInfo info = com.bumptech.glide.f_2.U(response);
                if (ApiErrorHandler.handleAndShow(new BelladorApiException(info), response, this, call)) {
                    kotlinx.coroutines.CoroutineScope scope = MainApplication.ioScope;
                    Context context = (Context) owner;
                    // An AudioAldaRelTask built from response.response and the context has its run
                    // handed, with MainApplication.ioScope, to xw.f_2.h; this tag's failure branch
                    // clears StartupHelper.syncInProgress.
                    xw.f_2.h(scope, null, 0, (s, c) -> new AudioAldaRelTask(response.response, context).run((kotlin.coroutines.Continuation) c), 3);
                }
                return;
            }
            // Connectivity probe: any response, whatever its status code, counts as online; only a
            // failure reports offline.
            case 21:
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(response, "response");
                ((ConnectivityListener) owner).onOnline();
                return;
            // Retry request: the target is the RetryRequest that owns this attempt and holds its
            // callback, counters and online listener.
            case 22: {
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(response, "response");
                ArrayList listeners = ConnectivityMonitor.listeners;
                RetryRequest request = (RetryRequest) owner;
                // The online listener is removed from ConnectivityMonitor.listeners on every
                // response, so it stays registered only between a client failure and the next
                // answer.
                RetryOnlineListener onlineListener = request.onlineListener;
                if (onlineListener != null) {
                    ConnectivityMonitor.listeners.remove(onlineListener);
                }
                // On success, response.response is wrapped in a new app.api.ApiResponse2 and the
                // call in uy.h_2.of. The callback is invoked with them, then the request is
                // cancelled with true.
                if (response.raw.isSuccessful()) {
                    AppLogger.log.info("RetryApi has responded with success");
                    kotlin.jvm.functions.Function1 callback = request.callback;
                    Success success = new Success();
                    success.response = new app.api.ApiResponse2(response.response);
                    success.call = uy.h_2.of(call);
                    callback.invoke(success);
                    request.cancelRequest(true);
                } else {
                    // retryCount is incremented before the limit test, so the first server failure
                    // already counts as retry 1.
                    request.retryCount++;
                    ExceptionWithResponse serverException = new ExceptionWithResponse(response);
                    int code = serverException.getResponse().raw.code;
                    kotlin.jvm.functions.Function1 callback = request.callback;
                    // Codes 404, 401, 483 and 403 never retry; any other code retries while
                    // retryCount is at most attempts. With attempts 3, failures one to three
                    // schedule retries and the fourth reports CompleteFailure.
                    if (code != 404 && code != 401 && code != 483 && code != 403
                            && request.retryCount <= request.attempts) {
                        String localizedMessage = serverException.getLocalizedMessage();
                        Intrinsics.checkNotNullExpressionValue(localizedMessage, "serverException.localizedMessage");
                        PartialFailure partialFailure = new PartialFailure();
                        partialFailure.failureMessage = localizedMessage;
                        callback.invoke(partialFailure);
                        request.resourceInstance.getClass();
                        // Exponential backoff: 2^retryCount seconds.
                        long delay = (long) (Math.pow(2, request.retryCount) * 1000);
                        AppLogger.log.info(
                                "RetryApi has failed but scheduling to try again after " + delay);
                        // Delays for retryCount 1, 2 and 3 are 2000, 4000 and 8000 ms. The
                        // no-argument Handler binds to the calling thread's Looper, so this must
                        // run on a thread that has one.
                        new Handler().postDelayed(new ActionRunner(request, 24), delay);
                    } else {
                        // The final outcome carries the wrapped call and the server exception, and
                        // the request is cancelled with true.
                        CompleteFailure completeFailure = new CompleteFailure();
                        completeFailure.call = uy.h_2.of(call);
                        completeFailure.exception = serverException;
                        callback.invoke(completeFailure);
                        request.cancelRequest(true);
                        AppLogger.log.info("RetryApi has finished retrying stopping now ,it failed from server with code "
                                + serverException.getResponse().raw.code + " " + serverException.getLocalizedMessage());
                    }
                }
                return;
            }
            // Library action with a result overlay: acceptance posts
            // OnSemiTransparentSuccessOrFailure with TRUE and an empty message, then calls
            // onSecondaryAction.
            case 23: {
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(response, "response");
                ErrorInfo info = com.bumptech.glide.f_2.U(response);
                if (ApiErrorHandler.handle(new BelladorApiException(info), response, this, call)) {
                    BelladorGlobalEvents events = BelladorGlobalEvents.OnSemiTransparentSuccessOrFailure;
                    BelladorMessageEvent event = new BelladorMessageEvent(events);
                    event.attachment = Boolean.TRUE;
                    event.attachment2 = "";
                    EventBus.getDefault().post(event);
                    ((LibraryActionListener) owner).onSecondaryAction();
                }
                return;
            }
            // Every tag from 24 up: pausing the subscription from the pause-period fragment, then
            // showing a confirmation.
            default: {
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(response, "response");
                ErrorInfo info = com.bumptech.glide.f_2.U(response);
                if (ApiErrorHandler.handle(new BelladorApiException(info), response, this, call)) {
                    BelladorGlobalEvents events = BelladorGlobalEvents.OnSemiTransparentSuccessOrFailure;
                    BelladorMessageEvent event = new BelladorMessageEvent(events);
                    event.attachment = Boolean.TRUE;
                    event.attachment2 = "";
                    EventBus.getDefault().post(event);
                    PausePeriodFragment fragment = (PausePeriodFragment) owner;
                    fragment.getClass();
                    AnalyticsUtils analyticsUtils = AnalyticsUtils.INSTANCE;
                    AnalyticsTracker tracker = AnalyticsUtils.tracker;
                    // wasEligibleForOffer and pauseOption are read before the fragment is removed
                    // below; cancelReasonType must be initialised or the branch throws before any
                    // analytics.
                    boolean wasEligibleForOffer = fragment.wasEligibleForOffer;
                    CancellationReason cancelReasonType = fragment.cancelReasonType;
                    if (cancelReasonType == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("cancelReasonType");
                        throw null;
                    }
                    int pauseMonths = fragment.pauseOption;
                    tracker.getClass();
                    UserSessionManager sessionManager = UserSessionManager.instance;
                    // The signed-in user is loaded again for each field; any load may return null,
                    // and the matching map value is then null.
                    AppUser user = sessionManager.loadUser();
                    HashMap<String, Object> map = new HashMap<>();
                    AppUser paymentUser = sessionManager.loadUser();
                    map.put("current_subscribe_payment_method",
                            paymentUser != null ? paymentUser.getUserPaymentChannelName() : null);
                    map.put("current_subscribe_package_period",
                            AnalyticsUtils.paymentPeriodName(user != null ? user.getSubscriptionPeriodAnalyticalName() : null));
                    AppUser packageUser = sessionManager.loadUser();
                    map.put("current_subscribe_package",
                            packageUser != null ? packageUser.getPaymentMethodResponseExtraInfo() : null);
                    AppUser endDateUser = sessionManager.loadUser();
                    map.put("current_subscribe_end_date", endDateUser != null ? endDateUser.getSubscriptionEndsOn() : null);
                    // Alongside the user's subscription details, the map takes the fragment's
                    // eligibility flag, the cancel reason value and the pause length in months.
                    map.put("was_eligible_for_offer", wasEligibleForOffer);
                    map.put("was_on_free_trial", user != null ? user.isTrialing : null);
                    map.put("cancel_reason_type", cancelReasonType.value);
                    map.put("pause_for_in_months", pauseMonths);
                    // client_subscribe_pause is sent through AnalyticsTracker.trackAnalyticalEvent
                    // with the map and the same 1020 value as the other events.
                    AnalyticsTracker.trackAnalyticalEvent(new AnalyticsEvent2("client_subscribe_pause", map, null, 1020));
                    // Order matters here. The pause fragment's activity is taken while it is still
                    // attached, the fragment is removed, the stored subscription status is updated,
                    // and only then is the confirmation screen added over android.R.id.content.
                    FragmentActivity requireActivity = fragment.requireActivity();
                    ReaderUtils.removeFragment(fragment);
                    int months = fragment.pauseOption;
                    // A pause of 1 month picks the one-month subtitle and 2 picks the two-month
                    // one; any other value, such as 3, picks the three-month text.
                    int subtitle = months != 1
                            ? months != 2 ? R.string.your_sub_paused_subtitle_three
                            : R.string.your_sub_paused_subtitle_two : R.string.your_sub_paused_subtitle_one;
                    Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                    // The subscription status is updated with 7 and the activity captured before
                    // removal, since the fragment is already removed at this point.
                    com.bumptech.glide.g_2.s0(sessionManager.updateSubscriptionStatus(7, requireActivity), Boolean.FALSE);
                    FragmentActivity fragmentActivity = AppUtils.asFragmentActivity(requireActivity);
                    a_2 transaction;
                    // As in tag 4, no transaction exists when the activity is not a
                    // FragmentActivity, and the paused message is then not shown.
                    if (fragmentActivity == null) {
                        transaction = null;
                    } else {
                        FragmentManager fragmentManager = fragmentActivity.getSupportFragmentManager();
                        transaction = FragmentTransactions.begin(fragmentManager, fragmentManager);
                        if (!AppUtils.isEInkSupported(fragmentActivity)) {
                            transaction.g(R.anim.anim_in, R.anim.anim_out, R.anim.anim_in, R.anim.anim_out);
                        }
                        transaction.d(null);
                    }
                    if (transaction != null) {
                        // The message screen gets the your_sub_paused title, the subtitle chosen
                        // above and false.
                        transaction.e(android.R.id.content,
                                BookDetailsFragmentFactory.createMessage(R.string.your_sub_paused, subtitle, false), null, 1);
                        transaction.j(true);
                    }
                }
                return;
            }
        }
    }

    /**
     * Handles a failed call or a non-successful response rerouted from handleResponse. Most
     * branches reject a null call or throwable first; those using EventLogger.logFailure pass
     * both, with their names, instead.
     */
    @Override
    public void handleFailure(ApiCall call, Throwable throwable) {
        Object owner = this.target;
        switch (this.tag) {
            // Author screen: a failure only hides loading, with no message.
            case 0:
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(throwable, "t");
                ((WriterActivity) owner).hideLoading();
                return;
            // Offline teardown failure: only an ExceptionWithResponse with code 483 opens the
            // registered-devices screen; other errors are silent.
            case 1:
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(throwable, "t");
                if (throwable instanceof ExceptionWithResponse
                        && ((ExceptionWithResponse) throwable).getResponse().raw.code == 483) {
                    app.book.navigation.AppNavigator.showRegisteredDevices();
                }
                return;
            case 2: {
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(throwable, "t");
                boolean hasResponse = throwable instanceof ExceptionWithResponse;
                // For 483 the call is cancelled before the screen is chosen.
                if (hasResponse && ((ExceptionWithResponse) throwable).getResponse().raw.code == 483) {
                    call.cancel();
                }
                MainTabbedActivity activity = (MainTabbedActivity) (MainHost) owner;
                activity.getClass();
                // Code 483 opens the registered-devices screen; anything else, including a
                // throwable without a response, is shown through ReaderUtils.showError on the
                // activity.
                if (hasResponse && ((ExceptionWithResponse) throwable).getResponse().raw.code == 483) {
                    app.book.navigation.AppNavigator.showRegisteredDevices();
                } else {
                    ReaderUtils.showError(activity, throwable);
                }
                return;
            }
            // Social connections failure is only logged.
            case 3:
                EventLogger.logFailure(call, "call", throwable, "t", throwable);
                return;
            // Settings failure only hides loading.
            case 4:
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(throwable, "t");
                ((NewSettingsActivity) owner).hideLoading();
                return;
            // Only ExceptionWithResponse is handled; any other throwable leaves the reset-password
            // state unchanged.
            case 5:
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(throwable, "t");
                if (throwable instanceof ExceptionWithResponse) {
                    ExceptionWithResponse exception = (ExceptionWithResponse) throwable;
                    // A 404 maps to the localised email-not-found text; any other code passes the
                    // exception's localised message, which may be null, to OnResetPasswordFailure.
                    if (exception.getResponse() != null && exception.getResponse().raw.code == 404) {
                        kotlinx.coroutines.flow.MutableStateFlow state = ((ReadingStatesViewModel) owner).state;
                        Object[] formatArgs = new Object[0];
                        String text = BindingUtils.getString(MainApplication.appContext, formatArgs, 0,
                                R.string.error_email_not_found,
                                "MainApplication.getAppCo\u2026etString(stringId, *args)");
                        state.setValue(new OnResetPasswordFailure(text));
                    } else {
                        kotlinx.coroutines.flow.MutableStateFlow state = ((ReadingStatesViewModel) owner).state;
                        String localizedMessage = exception.getLocalizedMessage();
                        state.setValue(new OnResetPasswordFailure(localizedMessage));
                    }
                }
                return;
            // Visibility is turned off and a generic failure text is emitted whatever the
            // throwable, which is reported only afterwards.
            case 6: {
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(throwable, "t");
                ResetPasswordViewModel viewModel = (ResetPasswordViewModel) owner;
                viewModel.mutableStateFlow.setValue(new OnToggleVisibility(false));
                Context context = MainApplication.appContext;
                Intrinsics.checkNotNull(context);
                String text = context.getString(R.string.something_wrong_occured);
                Intrinsics.checkNotNullExpressionValue(text, "MainApplication.getAppCo\u2026.something_wrong_occured)");
                OnPasswordResetFailed resetFailed = new OnPasswordResetFailed();
                resetFailed.message = text;
                viewModel.mutableStateFlow.setValue(resetFailed);
                ErrorReporter.reportThrowable(throwable);
                return;
            }
            // The error goes to CrashReporter, then ErrorState(null, 3) is emitted and at once
            // replaced with Idle, as on the success path.
            case 7: {
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(throwable, "t");
                CrashReporter.report(throwable);
                ReadingProgressViewModel viewModel = (ReadingProgressViewModel) owner;
                viewModel.mutableEvents.setValue(new ErrorState(null, 3));
                viewModel.mutableEvents.setValue(LoadState.Idle);
                return;
            }
            // Writers page failure: nothing beyond the null checks.
            case 8:
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(throwable, "t");
                return;
            case 9:
                EventLogger.logFailure(call, "call", throwable, "t", throwable);
                return;
            // Book list failure is logged and loading hidden; bookListLiveData keeps its previous
            // value.
            case 10:
                EventLogger.logFailure(call, "call", throwable, "t", throwable);
                ((SeeMoreFragment) owner).hideLoading();
                return;
            case 11:
                EventLogger.logFailure(call, "call", throwable, "t", throwable);
                return;
            // Contest enrolment failure: loading goes off, then ShowErrorEvent carries the
            // throwable's localised message, or the generic text when that message is null.
            case 12: {
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(throwable, "t");
                ContestViewModel viewModel = (ContestViewModel) owner;
                viewModel.mutableState.setValue(new ToggleLoadingEvent(false));
                String localizedMessage = throwable.getLocalizedMessage();
                if (localizedMessage == null) {
                    Context context = MainApplication.appContext;
                    Intrinsics.checkNotNull(context);
                    localizedMessage = context.getString(R.string.something_wrong_occured);
                    Intrinsics.checkNotNullExpressionValue(localizedMessage, "MainApplication.getAppCo\u2026.something_wrong_occured)");
                }
                ShowErrorEvent errorEvent = new ShowErrorEvent();
                errorEvent.message = localizedMessage;
                viewModel.mutableState.setValue(errorEvent);
                return;
            }
            // Leaderboard failure uses the same fallback: a null localised message becomes the
            // something_wrong_occured text.
            case 13: {
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(throwable, "t");
                LeaderBoardViewModel viewModel = (LeaderBoardViewModel) owner;
                viewModel.mutableState.setValue(new app.leaderboard.OnToggleLoading(false));
                String localizedMessage = throwable.getLocalizedMessage();
                if (localizedMessage == null) {
                    Context context = MainApplication.appContext;
                    Intrinsics.checkNotNull(context);
                    localizedMessage = context.getString(R.string.something_wrong_occured);
                    Intrinsics.checkNotNullExpressionValue(localizedMessage, "MainApplication.getAppCo\u2026.something_wrong_occured)");
                }
                OnLeaderBoardFailedToLoad failedToLoad = new OnLeaderBoardFailedToLoad();
                failedToLoad.error = localizedMessage;
                viewModel.mutableState.setValue(failedToLoad);
                return;
            }
            // Transactions failure follows the tag 13 pattern with OnTransactionsFailedToLoad.
            case 14: {
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(throwable, "t");
                ContestTransactionsViewModel viewModel = (ContestTransactionsViewModel) owner;
                viewModel.state.setValue(new app.contest2.OnToggleLoading(false));
                String localizedMessage = throwable.getLocalizedMessage();
                if (localizedMessage == null) {
                    Context context = MainApplication.appContext;
                    Intrinsics.checkNotNull(context);
                    localizedMessage = context.getString(R.string.something_wrong_occured);
                    Intrinsics.checkNotNullExpressionValue(localizedMessage, "MainApplication.getAppCo\u2026.something_wrong_occured)");
                }
                OnTransactionsFailedToLoad failedToLoad = new OnTransactionsFailedToLoad();
                failedToLoad.error = localizedMessage;
                viewModel.state.setValue(failedToLoad);
                return;
            }
            // Follow failure re-enables the button just as success does, but posts no reload
            // event.
            case 15:
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(throwable, "t");
                ((ProfileViewModel) owner).uiState.setValue(new ToggleFollowButton(true));
                return;
            // Profile edit failure does nothing beyond the null checks.
            case 16:
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(throwable, "t");
                return;
            case 17:
                EventLogger.logFailure(call, "call", throwable, "t", throwable);
                return;
            // Country lookup failure falls back to an empty country code, the same value reached
            // after a non-successful response.
            case 18:
                EventLogger.logFailure(call, "call", throwable, "t", throwable);
                HelpFormFragment.applyCountryCode((HelpFormFragment) owner, "");
                return;
            case 19: {
                EventLogger.logFailure(call, "call", throwable, "t", throwable);
                OldLibraryBookViewHolder holder = (OldLibraryBookViewHolder) owner;
                MyOldLibraryItemBinding binding = holder.binding;
                // The binding is checked for null before the progress bar is hidden and the badge
                // shown again.
                if (binding != null) {
                    binding.progressBar.setVisibility(View.GONE);
                    holder.binding.badgeImage.setVisibility(View.VISIBLE);
                }
                return;
            }
            case 20:
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(throwable, "t");
                // Clears the shared StartupHelper.syncInProgress flag; nothing is reported.
                StartupHelper.syncInProgress = false;
                return;
            case 21:
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(throwable, "t");
                ((ConnectivityListener) owner).onOffline();
                return;
            // Client-side failure of a retry request: instead of counting a retry, the request
            // waits for connectivity to return.
            case 22: {
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(throwable, "t");
                AppLogger.log.info(
                        "RetryApi failed as result of client error will hold on request until we are online again "
                        + throwable.getLocalizedMessage());
                RetryRequest request = (RetryRequest) owner;
                app.api.ApiCall activeCall = request.activeCall;
                // A cancelled active call ends the branch after the log line; a null activeCall
                // counts as not cancelled.
                if (activeCall == null || !activeCall.isCanceled()) {
                    String localizedMessage = throwable.getLocalizedMessage();
                    // A message containing malformed JSON, matched case-sensitively, is also
                    // dropped; a null message is treated as an ordinary offline case.
                    if (localizedMessage == null || !StringsKt.contains(localizedMessage, "malformed JSON", false)) {
                        request.callback.invoke(new Offline());
                        ArrayList listeners = ConnectivityMonitor.listeners;
                        RetryOnlineListener onlineListener = request.onlineListener;
                        // The listener is removed before it is added, so repeated client failures
                        // do not register it twice.
                        if (onlineListener != null) {
                            ConnectivityMonitor.listeners.remove(onlineListener);
                        }
                        ConnectivityMonitor.addListener(request.onlineListener);
                    }
                }
                return;
            }
            case 23: {
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(throwable, "t");
                ErrorReporter.reportThrowable(throwable);
                BelladorGlobalEvents events = BelladorGlobalEvents.OnSemiTransparentSuccessOrFailure;
                BelladorMessageEvent event = new BelladorMessageEvent(events);
                event.attachment = Boolean.FALSE;
                // An API exception supplies its own localised message; any other throwable gets
                // the fixed network-error text below.
                if (throwable instanceof BelladorApiException) {
                    event.attachment2 = ((BelladorApiException) throwable).getLocalizedMessage();
                } else {
                    event.attachment2 = "لم نتمكن من إلغاء الاشتراك بسبب مشكلة في الإتصال بالشبكة. الرجاء المحاولة مرّة أخرى. ";
                }
                EventBus.getDefault().post(event);
                ((LibraryActionListener) owner).onPrimaryAction();
                return;
            }
            // Pause-period failure posts the same FALSE overlay event as tag 23, but calls nothing
            // on the target.
            default: {
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(throwable, "t");
                ErrorReporter.reportThrowable(throwable);
                BelladorGlobalEvents events = BelladorGlobalEvents.OnSemiTransparentSuccessOrFailure;
                BelladorMessageEvent event = new BelladorMessageEvent(events);
                event.attachment = Boolean.FALSE;
                // Only an BelladorApiException supplies its own message. Every other throwable gets
                // the fixed text below.
                if (throwable instanceof BelladorApiException) {
                    event.attachment2 = ((BelladorApiException) throwable).getLocalizedMessage();
                } else {
                    event.attachment2 = "لم نتمكن من إلغاء الاشتراك بسبب مشكلة في الإتصال بالشبكة. الرجاء المحاولة مرّة أخرى. ";
                }
                EventBus.getDefault().post(event);
                // getClass on owner throws NullPointerException only when the target is null;
                // nothing else is done with it.
                owner.getClass();
                return;
            }
        }
    }

    /**
     * Handles a sign-in success; as in onError, tags 0 to 2 are explicit and the rest fall to
     * default.
     */
    @Override
    public void success(Object result) {
        Object owner = this.target;
        switch (this.tag) {
            // The result must be a String and is forwarded as the token only when authCallback is
            // set.
            case 0: {
                String idToken = (String) result;
                AuthCallback callback = ((GoogleSignInHelper) owner).authCallback;
                if (callback != null) {
                    callback.success(idToken);
                }
                return;
            }
            // Loading is turned off first; NavigateHome follows only for a non-null result, so a
            // null result leaves the screen in place.
            case 1:
                ((SearchViewModel) owner).mutableState.setValue(new SetLoading(false));
                // The success screen's account, signed in, opens home (as DeferredProvider kind 24 does).
                if (result != null) {
                    ((SearchViewModel) owner).mutableState.setValue(NavigateHome.instance);
                }
                return;
            // Same order as tag 1, on the AuthViewModel's mutableState.
            case 2:
                ((AuthViewModel) owner).mutableState.setValue(new OnToggleLoadingState(false));
                // A sign-in answered with the member's login opens home; a null answer (a cancelled
                // Facebook or Twitter sign-in) is no login and only ends the loading.
                if (result != null) {
                    ((AuthViewModel) owner).mutableState.setValue(NavigateHome.instance);
                }
                return;
            // Other tags only stop the registration screen's loading; the result is ignored.
            default:
                ((app.registration.AuthViewModel) owner).state.setValue(new OnToggleLoading(false));
                return;
        }
    }
}
