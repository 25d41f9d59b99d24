/*
 * Routes a single view-click callback to one of many unrelated screen actions. The constructor
 * stores an integer selector and two untyped objects, and onClick switches on the selector, casts
 * owner and payload to the types that branch expects, and runs that branch's action. The actions
 * include updating selection state in list adapters, forwarding bound items to stored function
 * callbacks, validating sign-up fields and emitting view-model states, enqueuing API requests,
 * logging analytics, routing deep links and pushing fragments. The fields are final, so an
 * instance always performs the same action, and a mismatch between kind and the runtime types
 * shows up only as a ClassCastException at click time.
 */
package app.profile.pagination;

import app.registration.LoginResultHandler;
import app.registration.CreatingAccountFirstStepFragment;
import app.registration.SecondStepFragment;
import app.registration.AuthViewModel;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.a_2;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.bookdetails.ReadingProgressHandler;
import app.bookdetails.BookDetailsViewModel;
import app.bookdetails.ReviewAddCallback;
import app.bookdetails2.ReadingProgressViewModel;
import app.bookdetails3.NewBookLibraryTypeFragment;
import app.bookdetails3.AddRateToBookFragment;

import com.bellador.app.MainApplication;
import com.bellador.app.R;
import com.bellador.app.model.api.request.abjjadayah.add.AddReviewRequest;
import com.bellador.app.model.api.request.auth.ValidateEmailRequest;
import com.bellador.app.model.api.request.book.action.AddRateToBookRequest;
import com.bellador.app.model.api.request.library.AddBookToLisRequest;
import com.bellador.app.model.api.response.add.SuggestedBooksToQuoteResponse;
import com.bellador.app.model.api.response.article.ArticleResponse;
import com.bellador.app.model.api.response.book.BookInfoResponse;
import com.bellador.app.model.api.response.book.extra.BookCategory;
import com.bellador.app.model.api.response.grouped_events.Buttons;
import com.bellador.app.model.api.response.profile.states.ProgressPeriod;
import com.bellador.app.model.api.response.profile.states.TargetsProgress;
import com.bellador.app.model.api.response.setting.GetProfileForEditResponse;
import com.bellador.app.model.api.response.user.RegisteredDevice;
import com.bellador.app.model.common.SelectableModel;
import com.bellador.app.model.common.SelectableType;
import com.bellador.app.ui.activities.book.BookDetailsActivity;
import com.bellador.app.ui.activities.profile.ProfileAbjjadyatListCallback;
import com.bellador.app.ui.custom_view.bellador.common.BelladorAudioBookDownloadView;
import com.bellador.app.ui.custom_view.bellador.common.HelveticaTextView;
import com.bellador.app.ui.custom_view.audio_book.ListenAudioBookButton;
import com.bellador.app.ui.custom_view.headers.RegistrationEditTextView;
import com.bellador.app.ui.fragments.audio_book.data.local.entitiy.AudioBookEntity;
import com.bellador.app.ui.fragments.audio_book.presentation.drive_mode.custom_view.AudioBookDriveModeView;
import com.bellador.app.ui.fragments.auth.presentation.forgot_password.ForgotPasswordFragment;
import com.bellador.app.ui.fragments.auth.presentation.onboarding.OnboardingAuthFragment;
import com.bellador.app.ui.fragments.auth.presentation.signup.create_account.SelectableFragmentDialog;
import com.bellador.app.ui.fragments.book_details.domain.model.BookDetailsUiState;
import com.bellador.app.ui.fragments.book_details.presentation.custom_views.AddBookToListView;
import com.bellador.app.ui.fragments.book_details.presentation.custom_views.BookDetailsInfoView;
import com.bumptech.glide.GlideHelper;
import com.bumptech.glide.LogTagUtils;
import com.bumptech.glide.ViewVisibilityUtils;
import com.willy.ratingbar.BaseRatingBar;

import androidx.appcompat.app.AlertDialog;

import app.audiobook3.AudioBookManager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;

import app.playlist.SubscribePrompt;

import kotlin.text.StringsKt;

import app.databinding2.FragmentSecondStepCreatingAccountBinding;
import app.databinding2.FragmentFirstStepCreatingAccountBinding;
import app.databinding2.RegistrationWelcomeBinding;
import app.databinding2.SimilarBooksBinding;
import app.databinding2.AddToListBinding;
import app.databinding2.AudioBookPlayerBinding;
import app.databinding2.MultiLayoutBinding;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlinx.coroutines.Dispatchers;

import app.auth.state.OnErrorCode;
import app.auth.state.NavigateToPassword;
import app.auth.state.NavigateToEmailLogin;
import app.auth.state.OnToggleLoading;

import stdlib.Intrinsics;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

import app.callbacks3.MultiLambda;
import app.callbacks3.FragmentTransactions;

import app.adapter2.MultiViewTypeAdapter;
import app.adapter2.ItemViewHolder;

import app.library.adapter2.MultiTypeAdapter;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScopeKt;

import app.ui.adapter.ProfileStateViewHolder;
import app.ui.adapter.ReadingItemsAdapter;

import app.model.chapter.ChapterDetail;

import app.library.ui.LibraryItemViewHolder;
import app.library.ui.MyLibraryAdapter;
import app.library.ui.DeleteDialogListener;
import app.library.ui.ChapterViewHolder;

import app.model.audiobook.AudioBookItem;

import app.report.DismissDialogClickListener;
import app.report.ApiCallbackHandler;

import ui.audiobook.ListenAudioBookButtonCoroutine;

import app.reader.layout.RestartableJob;

import helpers.ComponentHelper;

import app.model2.OnboardingModel;
import app.model2.EmailSignupModel;

import app.onboarding.OnboardingAdapter;

import app.profile2.SearchViewModel;

import app.util.InstrumentUtils;

import app.tasks.CharClass;

import app.base.RtlBaseActivity;

import app.analytics.AnalyticsTracker;

import app.parcel.ActionSourceScreen;
import app.parcel.ActionSource;

import app.deeplink.DeepLinkRouter;

import app.book.navigation.AppNavigator;

import events.EventLogger;

import app.util4.AppUtils;

import app.genericpage.GenericDetailsFragment;
import app.genericpage.GenericDetailsViewModel;
import app.genericpage.GenericPageKind;
import app.genericpage.GenericPageDetails;

import app.aldarel.FragmentTaskRunnable;

import app.profile.ProfileFragment;
import app.profile.ProfileLoaded;

import app.payment.viewmodel.EditProfileFragment;
import app.payment.viewmodel.LazyViewModelProvider;

import app.questionnaire2.QuestionnaireFragment;

import app.category.state.EditYearlyGoalFragment;

import kotlin.Pair;
import kotlin.Lazy;

import androidx.core.os.BundleKt;

import app.network.ApiFactory;
import app.network.ApiService;

import retrofit2.Call;

import app.persistence.ReaderUtils;

import app.session.ConsumptionTracker;

import formatting.Formatting;

import app.callback.DispatchingCallback;

import app.dialog.WheelCalendarDialog;

import app.faq.adapter.FaqButtonsViewHolder;
import app.faq.adapter.FaqQuestionViewHolder;

import app.ui.common.DownloadButtonBinder;

import app.audio_book.sync.AudioBookPlayerFragment;

import audiobook.AudioBookMetadata;



import app.text2.LoadState;

/**
 * Click listener shared by several screens: {@code kind} picks the action,
 * {@code owner} and {@code payload} carry the objects that action works on.
 */
public final class ClickActionListener implements View.OnClickListener
{
    /**
     * Selects the switch branch in onClick. Values 0 through 28 each have their own branch, and
     * every other value, negative ones included, reaches the default branch, which opens a
     * suggested book.
     */
    public final int kind;
    /**
     * First captured object, usually the adapter, view holder, fragment, binding or model that the
     * action works on; its expected type depends entirely on kind and is only checked by the cast
     * inside the matching branch.
     */
    public final Object owner;
    /**
     * Second captured object, such as the item bound to the row, a binding or a callback; like
     * owner, its type is fixed by kind and enforced only by the cast at click time.
     */
    public final Object payload;

    /**
     * Stores the three values as given, with no check that owner and payload fit the chosen kind,
     * so a wrong pairing is only discovered when the view is clicked.
     */
    public ClickActionListener(int kind, Object owner, Object payload)
    {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    @Override    // android.view.View.OnClickListener
    public final void onClick(View view)
    {
        // Shared by cases 7 and 8, which both report the FAQ screen as the source of the deep link
        // they route.
        ActionSourceScreen faqScreen = ActionSourceScreen.faq;
        // Used only in case 25, as the fallback action link when a button has no link; its
        // counterpart for a missing button text is a separate literal.
        String emptyText = "";
        // Hoisted for case 25, which keeps the current activity here when it is an
        // RtlBaseActivity.
        RtlBaseActivity rtlActivity = null;
        // Reused across branches: case 19 stores the first selected item here in single-select
        // mode, and case 25 stores the current activity so it can test its type.
        Object match = null;
        // Starts false on every click. Case 1 stores the clicked item's current selection in it,
        // case 13 uses it as the value for a hidden list, and case 22 sets it when the wishlist
        // choice must be sent.
        boolean flag = false;
        Object payload = this.payload;
        Object owner = this.owner;

        switch(this.kind) {
            // Asks the host of the posts-list callback to load posts for the key carried as
            // payload.
            case 0: {
                ProfileAbjjadyatListCallback callback = (ProfileAbjjadyatListCallback) owner;
                String key = (String) payload;
                callback.getHost().loadPosts(key);
                return;
            }
            case 1: {
                // Selection toggle for a selectable list. The adapter's callback field is read as
                // the SelectableType that decides between single and multiple selection, and the
                // holder supplies the clicked row.
                MultiViewTypeAdapter adapter = (MultiViewTypeAdapter) owner;
                RecyclerView.ViewHolder holder = (ItemViewHolder) payload;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(holder, "this$1");
                // Linear scan for the first selected item. For items with selection states [false,
                // true, false] the loop stops at index 1; if nothing is selected the iterator runs
                // out and the index becomes -1.
                Iterator iterator = ((List) adapter.items).iterator();
                int selectedIndex = 0;
                while(true) {
                    if(!iterator.hasNext()) {
                        selectedIndex = -1;
                        break;
                    }
                    if(((SelectableModel) iterator.next()).isSelected()) {
                        break;
                    }
                    selectedIndex++;
                }

                // Read once before the mode switch. If the holder is no longer bound this is
                // RecyclerView.NO_POSITION (-1), and the getOrNull lookups below then return null,
                // so no model changes.
                int position = holder.getBindingAdapterPosition();
                SelectableType type = (SelectableType) adapter.callback;
                switch(type) {
                    // Single select clears the previously selected item and selects the clicked
                    // one. Clicking the row that is already selected clears it and sets it again,
                    // so it stays selected rather than toggling off.
                    case SINGLE_SELECT: {
                        SelectableModel previous = (SelectableModel) CollectionsKt.getOrNull((List) adapter.items, selectedIndex);
                        if(previous != null) {
                            previous.setSelected(false);
                        }

                        SelectableModel current = (SelectableModel) CollectionsKt.getOrNull((List) adapter.items, position);
                        if(current != null) {
                            current.setSelected(true);
                        }

                        // Refreshes the previously selected row here; the clicked row is refreshed
                        // after the switch for every mode.
                        adapter.notifyItemChanged(selectedIndex);
                        break;
                    }
                    // Multiple select flips only the clicked item. Its current state is copied
                    // into flag first, and the inverse is then written back; for an item that was
                    // selected, flag becomes true and setSelected(false) follows.
                    case MULTIPLE_SELECT: {
                        SelectableModel model = (SelectableModel) CollectionsKt.getOrNull((List) adapter.items, position);
                        if(model != null) {
                            flag = model.isSelected();
                        }

                        SelectableModel toggled = (SelectableModel) CollectionsKt.getOrNull((List) adapter.items, position);
                        // A missing model, such as one at an unbound position, leaves the list
                        // unchanged; the clicked position is still refreshed after the switch.
                        if(toggled == null) {
                            break;
                        }

                        toggled.setSelected(!flag);
                        break;
                    }
                    default:
                        break;
                }

                // Runs for every mode, including unknown ones, so the clicked row is always
                // rebound after a click.
                adapter.notifyItemChanged(position);
                return;
            }
            case 2: {
                // Passes the registered device bound to this row to the adapter's shareOptions
                // function; when that function is not set the click does nothing.
                MultiTypeAdapter adapter = (MultiTypeAdapter) owner;
                RegisteredDevice device = (RegisteredDevice) payload;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(device, "$registeredDevice");
                Function1 listener = (Function1) adapter.shareOptions;
                if(listener != null) {
                    listener.invoke(device);
                }

                return;
            }
            case 3: {
                // Period selector in the profile statistics. It applies the same single-selection
                // swap as case 1, always in single mode, and then reports the period captured when
                // the row was bound rather than the item found at the current position.
                ProfileStateViewHolder holder = (ProfileStateViewHolder) owner;
                ProgressPeriod period = (ProgressPeriod) payload;
                Intrinsics.checkNotNullParameter(holder, "this$0");
                Intrinsics.checkNotNullParameter(period, "$progressPeriod");
                int position = holder.getBindingAdapterPosition();
                ReadingItemsAdapter adapter = holder.adapter;
                // Finds the first selected period, or -1 when none is selected, exactly as in case
                // 1.
                Iterator iterator = adapter.items.iterator();
                int selectedIndex = 0;
                while(true) {
                    if(!iterator.hasNext()) {
                        selectedIndex = -1;
                        break;
                    }
                    if(((ProgressPeriod) iterator.next()).isSelected()) {
                        break;
                    }
                    selectedIndex++;
                }

                List items = adapter.items;
                ProgressPeriod previous = (ProgressPeriod) CollectionsKt.getOrNull(items, selectedIndex);
                if(previous != null) {
                    previous.setSelected(false);
                }

                ProgressPeriod current = (ProgressPeriod) CollectionsKt.getOrNull(items, position);
                if(current != null) {
                    current.setSelected(true);
                }

                // Both the old and the new row are refreshed; when they are the same row it is
                // simply refreshed twice.
                adapter.notifyItemChanged(selectedIndex);
                adapter.notifyItemChanged(position);
                // The listener is told about the period only after the list state and row
                // refreshes are done, so it sees the new selection already applied.
                Function1 listener = adapter.listener;
                if(listener != null) {
                    listener.invoke(period);
                }

                return;
            }
            case 4: {
                // Starts a full audiobook download from the player view. The sample flag and a
                // source built from the current book are passed to SubscribePrompt.show, and only
                // when it returns false is the download view updated and the download callback
                // run.
                BelladorAudioBookDownloadView downloadView = (BelladorAudioBookDownloadView) owner;
                Function0 onDownload = (Function0) payload;
                Intrinsics.checkNotNullParameter(downloadView, "this$0");
                Intrinsics.checkNotNullParameter(onDownload, "$invoke");
                // Book id, name and sample flag come from the global AudioBookManager state at
                // click time, not from anything captured when the listener was created.
                AudioBookMetadata state = AudioBookManager.state;
                boolean isSample = state.isSample;
                ActionSourceScreen screen = ActionSourceScreen.audio_player_download_full_book;
                String bookId = String.valueOf(state.bookId);
                String bookName = AudioBookManager.state.bookName;
                if(!SubscribePrompt.show(isSample, new ActionSource(screen, bookId, bookName))) {
                    // Each view is looked up by id inside the download view and skipped if absent,
                    // so a layout that lacks one of them still starts the download.
                    ImageView fullyDownloaded = downloadView.findViewById(R.id.audioFullyDownload);
                    if(fullyDownloaded != null) {
                        ViewVisibilityUtils.hide(fullyDownloaded);
                    }

                    ConstraintLayout downloadingContainer = downloadView.findViewById(R.id.downloadingContainer);
                    if(downloadingContainer != null) {
                        ViewVisibilityUtils.show(downloadingContainer);
                    }

                    // The progress bar is reset to 0 before the download starts, so the value from
                    // an earlier download is not shown.
                    ProgressBar timeBar = downloadView.findViewById(R.id.downloadingTimeBar);
                    if(timeBar != null) {
                        timeBar.setProgress(0);
                    }

                    onDownload.invoke();
                }

                return;
            }
            case 5: {
                // Date-picker confirm button. Calendar.getInstance starts at the current moment,
                // and only year, month and day of month are overwritten from the three number
                // pickers held in the binding, so the time of day stays at the click time.
                WheelCalendarDialog dialog = (WheelCalendarDialog) owner;
                SimilarBooksBinding binding = (SimilarBooksBinding) payload;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                Intrinsics.checkNotNullParameter(binding, "$this_with");
                Calendar calendar = Calendar.getInstance();
                calendar.set(1, ((NumberPicker) binding.image).getValue());
                // Calendar.MONTH is zero-based, so the month picker's value is used as-is: a
                // picker value of 0 gives January and 11 gives December.
                calendar.set(2, ((NumberPicker) binding.descriptionOne).getValue());
                calendar.set(5, ((NumberPicker) binding.description).getValue());
                // The callback receives the calendar before the dialog is dismissed.
                dialog.callback.invoke(calendar);
                dialog.dismiss();
                return;
            }
            case 6: {
                // Listen button. The button is disabled before the listener runs, so repeated taps
                // do not trigger the action twice.
                ListenAudioBookButton button = (ListenAudioBookButton) owner;
                RestartableJob debounceHelper = (RestartableJob) payload;
                Intrinsics.checkNotNullParameter(button, "this$0");
                Intrinsics.checkNotNullParameter(debounceHelper, "$debounceHelper");
                button.setEnabled(false);
                Function0 listener = button.onListenAudioBookClickListener;
                if(listener != null) {
                    listener.invoke();
                }

                // A coroutine built around the button is then started through the job helper on a
                // main-dispatcher scope; the button stays disabled here and is only enabled again
                // by code outside this branch.
                debounceHelper.restart(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), new ListenAudioBookButtonCoroutine(button, null));
                return;
            }
            case 7: {
                // FAQ action button inside an article view holder. Nothing happens when the button
                // has a null or empty link; otherwise the click is tracked and then routed as a
                // deep link.
                Buttons button = (Buttons) owner;
                FaqButtonsViewHolder holder = (FaqButtonsViewHolder) payload;
                Intrinsics.checkNotNullParameter(button, "$button");
                Intrinsics.checkNotNullParameter(holder, "this$0");
                String link = button.getLink();
                if(link != null && link.length() != 0) {
                    ArticleResponse article = holder.article;
                    // The holder's article is a late-initialised property, so reading it before it
                    // is set throws. Each of the three reads in this branch is checked separately.
                    if(article == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("article");
                        throw null;
                    }

                    String title = article.getTitle();
                    String buttonLink = button.getLink();
                    String text = button.getText();
                    String parentArticleName = holder.parentArticleName;
                    // The number passed here is 2, while the question holder in case 8 passes 1;
                    // the other arguments are the parent article name, the article title and the
                    // button's link and text.
                    AnalyticsTracker.trackFaqButtonClicked(parentArticleName, 2, title, buttonLink, text);
                    Uri uri = Uri.parse(button.getLink());
                    Intrinsics.checkNotNullExpressionValue(uri, "parse(button.link)");
                    ArticleResponse keyArticle = holder.article;
                    if(keyArticle == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("article");
                        throw null;
                    }

                    String key = keyArticle.getKey();
                    ArticleResponse titleArticle = holder.article;
                    if(titleArticle == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("article");
                        throw null;
                    }

                    String articleTitle = titleArticle.getTitle();
                    // The ActionSource built from the FAQ screen, the article key and the article
                    // title tells the router where the link came from; the remaining arguments are
                    // the same as in case 8.
                    DeepLinkRouter.handleDeepLink(uri, false, new ActionSource(faqScreen, key, articleTitle), false, null, 24);
                }

                return;
            }
            case 8: {
                // FAQ action button inside a question view holder. It works like case 7, but reads
                // the article through getArticle, with no late-initialisation check in this
                // branch, and passes its own super article name to the tracker.
                Buttons button = (Buttons) owner;
                FaqQuestionViewHolder holder = (FaqQuestionViewHolder) payload;
                Intrinsics.checkNotNullParameter(button, "$button");
                Intrinsics.checkNotNullParameter(holder, "this$0");
                String link = button.getLink();
                if(link != null && link.length() != 0) {
                    String title = holder.getArticle().getTitle();
                    String buttonLink = button.getLink();
                    String text = button.getText();
                    String superArticleName = holder.superArticleName;
                    AnalyticsTracker.trackFaqButtonClicked(superArticleName, 1, title, buttonLink, text);
                    Uri uri = Uri.parse(button.getLink());
                    Intrinsics.checkNotNullExpressionValue(uri, "parse(button.link)");
                    String key = holder.getArticle().getKey();
                    String articleTitle = holder.getArticle().getTitle();
                    DeepLinkRouter.handleDeepLink(uri, false, new ActionSource(faqScreen, key, articleTitle), false, null, 24);
                }

                return;
            }
            case 9: {
                // Reads the handler's extra field as the list fragment and asks it to load the
                // feed for the string payload.
                ApiCallbackHandler handler = (ApiCallbackHandler) owner;
                String value = (String) payload;
                wall.BelladorListFragment target = (wall.BelladorListFragment) handler.extra;
                target.loadFeed(value);
                return;
            }
            case 10: {
                // Remove-audiobook button in the library. The book and edition ids are read from
                // the item's entity at click time and handed to the positive button's
                // DeleteDialogListener, so nothing is removed unless the user confirms.
                LibraryItemViewHolder holder = (LibraryItemViewHolder) owner;
                AudioBookItem audioBook = (AudioBookItem) payload;
                Intrinsics.checkNotNullParameter(holder, "this$0");
                Intrinsics.checkNotNullParameter(audioBook, "$audioBook");
                AudioBookEntity entity = audioBook.entity;
                long bookId = entity.bookId;
                Context context = holder.itemView.getContext();
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setMessage(R.string.removeAudioBook);
                MyLibraryAdapter adapter = holder.adapter;
                long editionId = entity.editionId;
                // Yes triggers the delete listener with the adapter and both ids; No gets a
                // dismiss listener.
                builder.setPositiveButton(R.string.yes, new DeleteDialogListener(adapter, bookId, editionId))
                        .setNegativeButton(R.string.no, new DismissDialogClickListener(4));
                builder.create().show();
                return;
            }
            case 11: {
                // Chapter row cancel action. It passes the chapter's index and locked flag to the
                // adapter's onCancelClick function and does nothing when that function is not set.
                app.library.ui.ChapterListAdapter holder = (app.library.ui.ChapterListAdapter) owner;
                ChapterDetail chapter = (ChapterDetail) payload;
                Intrinsics.checkNotNullParameter(holder, "this$0");
                Intrinsics.checkNotNullParameter(chapter, "$chapter");
                Function2 onCancelClick = holder.onCancelClick;
                if(onCancelClick != null) {
                    onCancelClick.invoke(chapter.index, chapter.isLocked);
                }

                return;
            }
            case 12: {
                // Subscribe banner in the audiobook player. It sends the user through the
                // subscription gate with a source naming the player banner and the current book's
                // id and name, both read from the player view model at click time.
                View layout = (ConstraintLayout) owner;
                AudioBookPlayerFragment fragment = (AudioBookPlayerFragment) payload;
                Intrinsics.checkNotNullParameter(layout, "$this_apply");
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Context context = layout.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "context");
                ActionSourceScreen screen = ActionSourceScreen.audio_player_subscribe_banner;
                String bookId = String.valueOf(fragment.getViewModel().currentBook().bookId);
                String bookName = fragment.getViewModel().currentBook().bookName;
                AppNavigator.gateSubscriptionActionFrom$default(context, new ActionSource(screen, bookId, bookName), null, 12);
                return;
            }
            case 13: {
                // Toggles the highlight of the chapters playlist to match its visibility: true
                // when the list is VISIBLE, otherwise the still-false flag, so both GONE and
                // INVISIBLE give false.
                AudioBookPlayerFragment fragment = (AudioBookPlayerFragment) owner;
                AudioBookPlayerBinding binding = (AudioBookPlayerBinding) payload;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(binding, "$this_apply");
                View chaptersList = binding.chaptersList;
                Intrinsics.checkNotNullExpressionValue(chaptersList, "chaptersPlaylistRV");
                fragment.setChaptersPlaylistHighlighted(chaptersList.getVisibility() == View.VISIBLE ? true : flag);
                return;
            }
            case 14: {
                // Drive-mode exit button. It hands the drive-mode view and the captured context
                // getter to the static dialog helper, which does the work.
                AudioBookDriveModeView.showExitDriveModeDialog((AudioBookDriveModeView) owner, (app.mainpage.ContextGetter) payload);
                return;
            }
            case 15: {
                // Forgot-password submit. The email typed into the binding's name input is stored
                // on the fragment first, so that submitEmail runs after the value from this click
                // has been stored.
                RegistrationWelcomeBinding binding = (RegistrationWelcomeBinding) owner;
                ForgotPasswordFragment fragment = (ForgotPasswordFragment) payload;
                Intrinsics.checkNotNullParameter(binding, "$this_apply");
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.setEmail(binding.nameInput.getEditTextValue());
                fragment.submitEmail();
                return;
            }
            case 16: {
                // Share button on the onboarding pager. When the fragment has a page adapter, it
                // joins the current page's header and body and shares the result using the pager's
                // context.
                OnboardingAuthFragment fragment = (OnboardingAuthFragment) owner;
                View pager = (ViewPager2) payload;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(pager, "$this_apply");
                OnboardingAdapter adapter = fragment.pageAdapter;
                if(adapter != null) {
                    int currentIndex = adapter.currentIndex;
                    List items = adapter.items;
                    // Both lookups use the adapter's current index, so header and body come from
                    // the same page; an index outside the items list makes get throw.
                    String pageText = ComponentHelper.concat(((OnboardingModel) items.get(currentIndex)).header, ((OnboardingModel) items.get(adapter.currentIndex)).body);
                    // If the joined text is null, nothing is shared; a missing adapter likewise
                    // makes the click a no-op.
                    if(pageText != null) {
                        Intrinsics.shareText(pager.getContext(), pageText);
                    }
                }

                return;
            }
            case 17: {
                // First sign-up step. The name is read from the field named confirmPasswordInput,
                // the birthdate from emailInput and the gender from passwordInput of this binding,
                // and only name and gender are validated here.
                FragmentFirstStepCreatingAccountBinding binding = (FragmentFirstStepCreatingAccountBinding) owner;
                CreatingAccountFirstStepFragment fragment = (CreatingAccountFirstStepFragment) payload;
                Intrinsics.checkNotNullParameter(binding, "$this_apply");
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                RegistrationEditTextView nameInput = binding.confirmPasswordInput;
                String name = nameInput.getEditTextValue();
                String birthdate = binding.emailInput.getEditTextValue();
                RegistrationEditTextView genderInput = binding.passwordInput;
                String gender = genderInput.getEditTextValue();
                // The two checks are independent, so when both fields are blank both error
                // messages appear at once rather than one per click.
                if(StringsKt.isBlank(name)) {
                    String error = fragment.getString(R.string.add_your_name);
                    Intrinsics.checkNotNullExpressionValue(error, "getString(R.string.add_your_name)");
                    nameInput.showError(error);
                }

                if(StringsKt.isBlank(gender)) {
                    String error = fragment.getString(R.string.kindly_select_your_gender);
                    Intrinsics.checkNotNullExpressionValue(error, "getString(R.string.kindly_select_your_gender)");
                    genderInput.showError(error);
                }

                // The step moves on only when both name and gender contain non-whitespace text; a
                // blank birthdate does not stop it.
                if(!StringsKt.isBlank(name) && !StringsKt.isBlank(gender)) {
                    SearchViewModel viewModel = fragment.getStepViewModel();
                    Intrinsics.checkNotNullParameter(birthdate, "birthdate");
                    // uiState is replaced by a copy holding the entered name and birthdate, so the
                    // next step reads the updated model.
                    viewModel.uiState = EmailSignupModel.copy(viewModel.uiState, name, 0, birthdate, null, null, null, null, 122);
                    // The page counter is pre-incremented and the new value is wrapped in
                    // OnErrorCode and emitted. For example, page 0 becomes 1 and OnErrorCode(1) is
                    // emitted; tryEmit on a MutableStateFlow does not suspend.
                    int page = ++viewModel.page;
                    viewModel.mutableState.tryEmit(new OnErrorCode(page));
                }

                return;
            }
            case 18: {
                // Second sign-up step. The keyboard is hidden first, then the email is read from
                // the payload binding's nameInput and the phone number from its emailInput, and
                // the phone number is checked against the country code held by the create-account
                // view model.
                SecondStepFragment fragment = (SecondStepFragment) owner;
                FragmentSecondStepCreatingAccountBinding binding = (FragmentSecondStepCreatingAccountBinding) payload;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(binding, "$this_apply");
                Context context = fragment.getContext();
                FragmentSecondStepCreatingAccountBinding fragmentBinding = fragment.binding3;
                // binding is late-initialised. Reading it before it is set throws.
                if(fragmentBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("bi");
                    throw null;
                }

                InstrumentUtils.hideKeyboard(fragmentBinding.nameInput, context);
                String email = binding.nameInput.getEditTextValue();
                String phoneNumber = binding.emailInput.getEditTextValue();
                AuthViewModel viewModel = fragment.getAuthViewModel();
                String countryCode = fragment.getCreateAccountViewModel().countryCode;
                Intrinsics.checkNotNullParameter(email, "email");
                Intrinsics.checkNotNullParameter(phoneNumber, "phoneNumber");
                Intrinsics.checkNotNullParameter(countryCode, "countryCode");
                // Both checks run before any state is emitted, and each failure emits its own
                // error state with a message loaded through the application context, so both
                // errors can be raised by one click.
                boolean emailValid = ViewVisibilityUtils.isValidEmail(email);
                boolean phoneValid = CharClass.isValidPhoneNumber(countryCode, phoneNumber);
                MutableStateFlow state = viewModel.state;
                if(!emailValid) {
                    Context appContext = MainApplication.appContext;
                    Intrinsics.checkNotNull(appContext);
                    String error = appContext.getString(R.string.error_email_invalid);
                    Intrinsics.checkNotNullExpressionValue(error, "MainApplication.getAppCo\u2026ring.error_email_invalid)");
                    state.tryEmit(new NavigateToPassword(error));
                }

                if(!phoneValid) {
                    Context appContext = MainApplication.appContext;
                    Intrinsics.checkNotNull(appContext);
                    String error = appContext.getString(R.string.error_empty_wrong_phone_help_form);
                    Intrinsics.checkNotNullExpressionValue(error, "MainApplication.getAppCo\u2026ty_wrong_phone_help_form)");
                    state.tryEmit(new NavigateToEmailLogin(error));
                }

                // The network check starts only when both fields are valid. A loading state is
                // emitted first, then the email-exists request is enqueued with a success lambda
                // that receives the email and phone number and a failure handler tied to the auth
                // view model.
                if(phoneValid && emailValid) {
                    state.tryEmit(new OnToggleLoading(true));
                    MultiLambda onSuccess = new MultiLambda(viewModel, email, phoneNumber, 4);
                    LoginResultHandler onFailure = new LoginResultHandler(viewModel, 1);
                    Context appContext = MainApplication.appContext;
                    Intrinsics.checkNotNull(appContext);
                    ApiFactory.getDefaultApi(appContext).checkEmailExists(new ValidateEmailRequest(email)).enqueue(new ApiCallbackHandler(0, onSuccess, onFailure));
                }

                return;
            }
            case 19: {
                // Confirm button of the selection dialog. It collects the selected items according
                // to the adapter's selection mode, returns them to the caller, and closes the
                // dialog; with nothing selected it only shows a hint.
                MultiViewTypeAdapter adapter = (MultiViewTypeAdapter) owner;
                SelectableFragmentDialog dialog = (SelectableFragmentDialog) payload;
                Intrinsics.checkNotNullParameter(adapter, "$selectGenderAdapter");
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                SelectableType type = (SelectableType) adapter.callback;
                List selectedList;
                switch(type) {
                    // Single select keeps just the first selected item found, wrapped in a
                    // one-element list, or an empty list when nothing is selected.
                    case SINGLE_SELECT:
                        for(Object item : (List) adapter.items) {
                            if(((SelectableModel) item).isSelected()) {
                                match = item;
                                break;
                            }
                        }
                        selectedList = match != null ? CollectionsKt.arrayListOf(match) : EmptyList.INSTANCE;
                        break;
                    // Multiple select keeps every selected item in list order; for selection
                    // states [true, false, true] the result holds the first and third items.
                    case MULTIPLE_SELECT: {
                        Iterable items = (Iterable) (List) adapter.items;
                        ArrayList selectedItems = new ArrayList<>();
                        selectedList = selectedItems;
                        for(Object item : items) {
                            if(((SelectableModel) item).isSelected()) {
                                selectedItems.add(item);
                            }
                        }
                        break;
                    }
                    default:
                        // Any SelectableType other than the two handled modes ends the click with
                        // this exception.
                        throw new NoWhenBranchMatchedException();
                }

                Collection selection = (Collection) selectedList;
                // With a non-empty selection the callback is invoked, the same items are published
                // as a fragment result under "resultKey" with the list under "selectedListKey",
                // and the dialog closes; the items must be Parcelable for the bundle entry to be
                // written.
                if(!selection.isEmpty()) {
                    Function1 selectionCallback = dialog.selectionCallback;
                    if(selectionCallback != null) {
                        selectionCallback.invoke(selectedList);
                    }

                    Bundle bundle = new Bundle();
                    bundle.putParcelableArrayList("selectedListKey", new ArrayList<>(selection));
                    dialog.getParentFragmentManager().setFragmentResult("resultKey", bundle);
                    // Closing goes through the navigation controller first; if looking it up or
                    // popping throws, the dialog is dismissed directly instead.
                    try {
                        LogTagUtils.findNavController(dialog).popBackStack();
                    }
                    catch(Exception e) {
                        dialog.dismiss();
                    }
                }
                else {
                    // With an empty selection a toast asks the user to select a gender, but only
                    // when the host activity is an RtlBaseActivity; otherwise the click does
                    // nothing visible.
                    RtlBaseActivity activity = dialog.getActivity() instanceof RtlBaseActivity ? (RtlBaseActivity) dialog.getActivity() : null;
                    if(activity != null) {
                        activity.showToast(dialog.getString(R.string.kindly_select_your_gender));
                    }
                }

                return;
            }
            case 20: {
                // Category chip. It passes the category bound to this item to the adapter's
                // listener and does nothing when no listener is set.
                ReadingItemsAdapter adapter = (ReadingItemsAdapter) owner;
                BookCategory category = (BookCategory) payload;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(category, "$category");
                Function1 listener = adapter.listener;
                if(listener != null) {
                    listener.invoke(category);
                }

                return;
            }
            case 21: {
                // Subscribe link on the book details screen. It sends the user through the
                // subscription gate with a source naming the book details screen and this book's
                // id, converted to a string by the helper, and its title.
                View textView = (HelveticaTextView) owner;
                BookInfoResponse bookInfo = (BookInfoResponse) payload;
                Intrinsics.checkNotNullParameter(textView, "$this_apply");
                Intrinsics.checkNotNullParameter(bookInfo, "$bookInfo");
                Context context = textView.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "context");
                ActionSourceScreen screen = ActionSourceScreen.book_details_screen;
                String bookId = GlideHelper.idToString(bookInfo.getBookId());
                String title = bookInfo.getTitle();
                AppNavigator.gateSubscriptionActionFrom$default(context, new ActionSource(screen, bookId, title), null, 12);
                return;
            }
            case 22: {
                // Saves the add-to-list sheet. The wishlist choice and the reading-list choice are
                // compared with the view model's pageStart and pageEnd and sent as separate
                // requests only when they changed.
                NewBookLibraryTypeFragment fragment = (NewBookLibraryTypeFragment) owner;
                AddToListBinding binding = (AddToListBinding) payload;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(binding, "$this_apply");
                ReadingProgressViewModel viewModel = fragment.getViewModel();
                int wishlistItemId = binding.addToWishlistView.getSelectedItemId();
                AddBookToListView readListView = binding.addToReadListView;
                int readListItemId = readListView.getSelectedItemId();
                Integer readingProgress = readListView.getReadingBookProgress();
                Integer pageStart = viewModel.pageStart;
                // The wishlist is sent only when its id differs from pageStart (or pageStart is
                // null), is not 10, and hasPendingSave is not TRUE, with null counting as not
                // TRUE. For example, pageStart 3, a selected id of 5 and a null pending flag set
                // flag to true.
                if((pageStart == null || pageStart.intValue() != wishlistItemId) && wishlistItemId != 10
                        && !Intrinsics.areEqual(viewModel.hasPendingSave, Boolean.TRUE)) {
                    flag = true;
                }

                LoadState loading = LoadState.Loading;
                MutableStateFlow events = viewModel.mutableEvents;
                if(flag) {
                    // Both requests need the view model's bookId and userBookId. If either is null
                    // the request is silently skipped, and the loading state is not emitted.
                    Long bookId = viewModel.bookId;
                    if(bookId != null) {
                        long bookIdValue = bookId;
                        Long userBookId = viewModel.userBookId;
                        if(userBookId != null) {
                            long userBookIdValue = userBookId;
                            // Loading is emitted right before each request, so it can be emitted
                            // twice when both lists changed.
                            events.tryEmit(loading);
                            Context appContext = MainApplication.appContext;
                            Intrinsics.checkNotNull(appContext);
                            ApiFactory.getDefaultApi(appContext).addAudioList(new AddBookToLisRequest(bookIdValue, userBookIdValue, wishlistItemId))
                                    .enqueue(new DispatchingCallback(viewModel, 7));
                        }
                    }
                }

                Integer pageEnd = viewModel.pageEnd;
                // Same change test for the reading list against pageEnd, without the pending-save
                // condition. The callback receives the chosen id, the view model and the reading
                // progress.
                if((pageEnd == null || pageEnd.intValue() != readListItemId) && readListItemId != 10) {
                    Long bookId = viewModel.bookId;
                    if(bookId != null) {
                        long bookIdValue = bookId;
                        Long userBookId = viewModel.userBookId;
                        if(userBookId != null) {
                            long userBookIdValue = userBookId;
                            events.tryEmit(loading);
                            Context appContext = MainApplication.appContext;
                            Intrinsics.checkNotNull(appContext);
                            ApiFactory.getDefaultApi(appContext).addReadingList(new AddBookToLisRequest(bookIdValue, userBookIdValue, readListItemId))
                                    .enqueue((retrofit2.Callback) new ConsumptionTracker(readListItemId, viewModel, readingProgress));
                        }
                    }
                }
                else {
                    // When the reading list is unchanged or is 10, only the progress is updated,
                    // together with whether a wishlist request was started. If it changed but the
                    // ids are null, neither the request nor this update happens.
                    viewModel.updateProgress(readingProgress, flag);
                }

                return;
            }
            case 23: {
                // Rating and review submit. The review text is trimmed first, the rating is sent
                // only outside review mode, and the review part runs whenever it is not review
                // mode or the trimmed text is not blank.
                MultiLayoutBinding binding = (MultiLayoutBinding) owner;
                AddRateToBookFragment fragment = (AddRateToBookFragment) payload;
                Intrinsics.checkNotNullParameter(binding, "$this_apply");
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                String reviewText = StringsKt.trim(((EditText) binding.containerLayout).getText().toString()).toString();
                boolean isReview = fragment.isReviewMode();
                // lazyOf wraps the view model that has already been obtained, so each getValue
                // below returns that same instance.
                Lazy viewModelLazy = kotlin.LazyKt.lazyOf(fragment.getBookDetailsViewModel());
                if(!isReview) {
                    BookDetailsViewModel viewModel = (BookDetailsViewModel) viewModelLazy.getValue();
                    // The view model keeps the book id as a string, so Long.parseLong throws
                    // NumberFormatException if it is not a plain number.
                    long bookId = Long.parseLong(((BookDetailsViewModel) viewModelLazy.getValue()).bookId);
                    // The rating bar's float value is truncated when cast to int, so 3.5 stars are
                    // sent as 3.
                    int rating = (int) ((BaseRatingBar) binding.guideline).getRating();
                    Context appContext = MainApplication.appContext;
                    Intrinsics.checkNotNull(appContext);
                    ApiService api = ApiFactory.getDefaultApi(appContext);
                    Long boxedBookId = bookId;
                    Call<String> call = api.rateBook(new AddRateToBookRequest(boxedBookId, rating));
                    Intrinsics.checkNotNullExpressionValue(call, "getApi(MainApplication.g\u2026bookId, rating)\n        )");
                    // The rate call is enqueued through the logging helper, with a handler that
                    // gets the view model and the rating sent.
                    ReaderUtils.enqueueLogRequest(call, 10, BookDetailsViewModel.class.getName(), new ReadingProgressHandler(viewModel, rating));
                }

                // Both sets of inputs pass this test, with different outcomes: in rating mode it
                // always passes, while in review mode blank text skips the whole block and the
                // button stays enabled.
                if(!fragment.isReviewMode() || !StringsKt.isBlank(reviewText)) {
                    View commentButton = (HelveticaTextView) binding.firstText;
                    Intrinsics.checkNotNullExpressionValue(commentButton, "commentButton");
                    // The button is disabled and its loader shown before the outcome is known;
                    // re-enabling them is left to whatever handles the resulting state.
                    commentButton.setEnabled(false);
                    ProgressBar commentButtonLoader = (ProgressBar) binding.cardTwo;
                    Intrinsics.checkNotNullExpressionValue(commentButtonLoader, "commentButtonLoader");
                    ViewVisibilityUtils.show(commentButtonLoader);
                    BookDetailsViewModel viewModel = (BookDetailsViewModel) viewModelLazy.getValue();
                    long bookId = Long.parseLong(((BookDetailsViewModel) viewModelLazy.getValue()).bookId);
                    Intrinsics.checkNotNullParameter(reviewText, "reviewText");
                    // Blank text can only reach here in rating mode. No review is sent;
                    // OnNewReviewAdded(true) is emitted and the state is reset to Empty at once,
                    // so the next OnNewReviewAdded is again a change of value for the state flow.
                    if(StringsKt.isBlank(reviewText)) {
                        BookDetailsUiState.OnNewReviewAdded added = new BookDetailsUiState.OnNewReviewAdded(true);
                        MutableStateFlow state = viewModel.state;
                        state.tryEmit(added);
                        state.tryEmit(BookDetailsUiState.Empty.INSTANCE);
                    }
                    else {
                        Context appContext = MainApplication.appContext;
                        Intrinsics.checkNotNull(appContext);
                        // Non-blank text is posted as a review for the parsed book id, and the
                        // callback reports the result to the view model.
                        ApiFactory.getDefaultApi(appContext).addReview(new AddReviewRequest(reviewText, false, false, bookId)).enqueue(new ReviewAddCallback(viewModel));
                    }
                }

                return;
            }
            case 24: {
                // Listen button in the book details info view. The listening button, when the view
                // has one, is disabled before the click callback runs, so repeated taps do not
                // start it twice.
                BookDetailsInfoView infoView = (BookDetailsInfoView) owner;
                Function0 onClick = (Function0) payload;
                Intrinsics.checkNotNullParameter(infoView, "this$0");
                Intrinsics.checkNotNullParameter(onClick, "$onClick");
                View listeningButton = infoView.getListeningButton();
                if(listeningButton != null) {
                    listeningButton.setEnabled(false);
                }

                onClick.invoke();
                return;
            }
            case 25: {
                // Action button on a generic content or event page. A button of type "BackLink"
                // closes the page; any other button is routed as a deep link, logged by page kind,
                // and resets the status bar color.
                Buttons button = (Buttons) owner;
                GenericDetailsFragment fragment = (GenericDetailsFragment) payload;
                Intrinsics.checkNotNullParameter(button, "$button");
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                if(Intrinsics.areEqual(button.getType(), "BackLink")) {
                    fragment.popBackStackSafely();
                    // activityType is read only after the page has been popped. If it was never
                    // set, the click ends with UninitializedPropertyAccessException.
                    String activityType = fragment.getViewModel().activityType;
                    if(activityType == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("activityType");
                        throw null;
                    }

                    // Only for pages opened with activity type "deep_link" and page kind activity
                    // is the current activity looked up and given a follow-up task on its UI
                    // thread. BookDetailsActivity and non-RtlBaseActivity hosts are left alone.
                    if(Intrinsics.areEqual(activityType, "deep_link") && fragment.getViewModel().getPageKind() == GenericPageKind.activity) {
                        FragmentActivity currentActivity = AppUtils.asFragmentActivity(null);
                        if(currentActivity instanceof RtlBaseActivity) {
                            rtlActivity = (RtlBaseActivity) currentActivity;
                            match = rtlActivity;
                        }

                        if(!(match instanceof BookDetailsActivity) && match != null) {
                            rtlActivity.runOnUiThread(new FragmentTaskRunnable(rtlActivity, 2));
                        }
                    }
                }
                else {
                    // Non-back buttons are routed as a deep link whose source is the page header
                    // from the view model.
                    Uri uri = Uri.parse(button.getLink());
                    Intrinsics.checkNotNullExpressionValue(uri, "parse(button.link)");
                    DeepLinkRouter.handleDeepLink(uri, false, fragment.getViewModel().getPageHeader(), false, null, 24);
                    GenericDetailsViewModel viewModel = fragment.getViewModel();
                    // Logging depends on the page kind's ordinal: 1 logs a content-page event, 0
                    // logs a grouped-event event, and any other kind logs nothing.
                    int ordinal = viewModel.getPageKind().ordinal();
                    if(ordinal != 0) {
                        if(ordinal == 1) {
                            GenericPageDetails details = viewModel.getGenericPageDetails();
                            String text = button.getText();
                            // A null button text becomes "" and a null link becomes emptyText, so
                            // the analytics map never holds null for these keys; action_type is
                            // put as returned and may be null.
                            String actionName = text == null ? "" : text;
                            String link = button.getLink();
                            String actionLink = link != null ? link : emptyText;
                            String actionType = button.getType();
                            HashMap params = new HashMap<>();
                            params.put("page_id", details.pageId);
                            params.put("page_name", details.title);
                            params.put("action_name", actionName);
                            params.put("action_link", actionLink);
                            params.put("action_type", actionType);
                            EventLogger.logEvent("on_content_page_action_button_clicked", params, null, 1020);
                        }
                    }
                    else {
                        // The grouped-event log also needs activityType, and throws the same
                        // uninitialised-property exception as the back path when it is unset.
                        GenericPageDetails details = viewModel.getGenericPageDetails();
                        String activityType = viewModel.activityType;
                        if(activityType == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("activityType");
                            throw null;
                        }

                        String text = button.getText();
                        String actionName = text == null ? "" : text;
                        String link = button.getLink();
                        String actionLink = link != null ? link : emptyText;
                        String actionType = button.getType();
                        HashMap params = new HashMap<>();
                        params.put("event_id", details.pageId);
                        params.put("event_name", details.title);
                        params.put("type", activityType);
                        params.put("action_name", actionName);
                        params.put("action_link", actionLink);
                        params.put("action_type", actionType);
                        EventLogger.logEvent("grouped_event_details_page_action_button_clicked", params, null, 1020);
                    }

                    // Every non-back button ends by setting the status bar to colorPrimaryDark,
                    // after the routing and logging above.
                    Window window = fragment.requireActivity().getWindow();
                    Context context = fragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                    window.setStatusBarColor(ContextCompat.getColor(context, R.color.colorPrimaryDark));
                }

                return;
            }
            case 26: {
                // Yearly goal card on the profile. It pushes the goal editor over the activity
                // content, passing the current target; a null target is sent as 0.
                Fragment fragment = (ProfileFragment) owner;
                TargetsProgress progress = (TargetsProgress) payload;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                FragmentActivity activity = fragment.requireActivity();
                a_2 transaction;
                if(activity == null) {
                    transaction = null;
                }
                else {
                    FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                    transaction = FragmentTransactions.newTransaction(supportFragmentManager, supportFragmentManager);
                    // Custom enter and exit animations are set only when the device does not
                    // report e-ink support, so e-ink screens switch fragments without animating.
                    if(!AppUtils.isEInkSupported(activity)) {
                        transaction.setCustomAnimations(R.anim.anim_in, R.anim.anim_out, R.anim.anim_in, R.anim.anim_out);
                    }

                    transaction.addToBackStack(null);
                }

                if(transaction != null) {
                    Integer target = progress.getTarget();
                    int oldTarget = target != null ? target.intValue() : 0;
                    Fragment goalFragment = new EditYearlyGoalFragment();
                    Integer boxedTarget = oldTarget;
                    // The editor reads the previous goal from the "oldTargetArg" argument; for a
                    // target of 12 the bundle holds 12, and for no target it holds 0.
                    goalFragment.setArguments(BundleKt.bundleOf(new Pair("oldTargetArg", boxedTarget)));
                    // The editor is added over android.R.id.content rather than replacing it, so
                    // the profile stays underneath and back returns to it.
                    transaction.doAddOp(android.R.id.content, goalFragment, null, 1);
                    transaction.addToBackStack(null);
                    transaction.commitInternal(true);
                }

                return;
            }
            case 27: {
                // Share-profile button. It builds a share link from the loaded profile's id and
                // sends it inside the follow_me message; when the fragment has no activity,
                // nothing is shared.
                ProfileLoaded state = (ProfileLoaded) owner;
                ProfileFragment fragment = (ProfileFragment) payload;
                Intrinsics.checkNotNullParameter(state, "$state");
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                String profileUrl = AppUtils.buildShareLink("https://www.reading-app.example/profile/" + state.profile.getId(), "share_profile", "");
                FragmentActivity activity = fragment.getActivity();
                if(activity != null) {
                    String message = fragment.getString(R.string.follow_me, profileUrl);
                    Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.follow_me, profileUrl)");
                    GlideHelper.shareMessage(activity, null, message, 12);
                }

                return;
            }
            case 28: {
                // Edit-interests entry on the edit-profile screen. It opens the questionnaire
                // preloaded with the profile's liked category ids.
                EditProfileFragment fragment = (EditProfileFragment) owner;
                GetProfileForEditResponse profile = (GetProfileForEditResponse) payload;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(profile, "$profile");
                ArrayList<Long> likedCategories = profile.getLikedCategories();
                QuestionnaireFragment questionnaire = new QuestionnaireFragment();
                Bundle bundle = new Bundle();
                // A null category list is passed as a null array, so the questionnaire opens with
                // no categories preselected.
                bundle.putLongArray("chosenCategoriesArgs",
                        likedCategories != null ? CollectionsKt.toLongArray(likedCategories) : null);
                questionnaire.setArguments(bundle);
                // The close callback comes from a provider tied to the edit-profile fragment, so
                // the questionnaire can report back when it closes.
                questionnaire.setCloseCallback(new LazyViewModelProvider(fragment, 0)::invoke);
                FragmentActivity activity = fragment.getActivity();
                FragmentManager supportFragmentManager;
                a_2 transaction;
                // A detached fragment has no activity and therefore no fragment manager, and in
                // that case the click is ignored.
                if(activity != null && (supportFragmentManager = activity.getSupportFragmentManager()) != null) {
                    transaction = new a_2(supportFragmentManager);
                }
                else {
                    transaction = null;
                }

                if(transaction != null) {
                    // The questionnaire replaces the content container and is put on the back
                    // stack, so back restores the edit-profile screen.
                    transaction.replace(android.R.id.content, questionnaire, null);
                    transaction.addToBackStack(null);
                    transaction.commitInternal(false);
                }

                return;
            }
            default: {
                // Fallback for every kind not matched above. It opens the suggested book using the
                // clicked view's context, which must be a FragmentActivity or the cast throws, and
                // then asks the binder to refresh its state.
                DownloadButtonBinder binder = (DownloadButtonBinder) owner;
                SuggestedBooksToQuoteResponse.Book book = (SuggestedBooksToQuoteResponse.Book) payload;
                Formatting.openBook((FragmentActivity) view.getContext(), book, false, null);
                binder.updateState();
                return;
            }
        }
    }
}
