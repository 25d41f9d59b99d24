/*
 * Routes a click to one of 29 handlers by clickType, casting the single target given at
 * construction to the type that case expects; a target of the wrong type makes the cast throw
 * ClassCastException. The cases close screens and dialogs, save a view as a file, open author,
 * book and subscription screens, and advance a three-step category questionnaire held in
 * CategorySelectionViewModel. Other cases forward the tap to functions held by view holders or run
 * Facebook SDK handlers. Each case reads only the target and the clicked view's context, so one
 * instance can be shared by any number of views.
 */
package app.bookdetails2;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelKt;

import com.bellador.app.MainApplication;
import com.bellador.app.R;
import com.bellador.app.model.api.response.book_repo.MainPageBookResponse;
import com.bellador.app.model.mapper.library.UnifiedLibraryBookItem;
import com.bellador.app.ui.fragments.profile.unused.ProfileFollowersFragment;
import com.bellador.app.ui.fragments.profile.unused.ProfileFollowingAuthorsFragment;
import com.bellador.app.ui.fragments.profile.unused.ProfileFollowingBooksFragment;
import com.bellador.app.ui.fragments.profile.unused.ProfileFollowingReadersFragment;
import com.bellador.app.ui.fragments.profile.unused.ProfileMyRatesFragment;
import com.bellador.app.ui.fragments.profile.unused.ProfileMyReviewsFragment;
import com.bellador.app.ui.fragments.profile.unused.ProfileResponseCallback;
import com.facebook.FacebookButtonBase;
import com.facebook.internal.instrument.crashshield.CrashShieldHandler;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import achievement.ReadingAchievementsFragment;
import achievement.SaveFileCoroutine;
import app.util4.AppUtils;
import app.banner2.BannerHeaderViewHolder;
import app.basefragment.BaseFragment;
import app.book.navigation.AppNavigator;
import app.bookdetails3.AddRateToBookFragment;
import app.bookdetails3.NewBookLibraryTypeFragment;
import app.databinding2.MultiLayoutBinding;
import app.donation.share.DonationShareFragment;
import app.donation.share.SaveFileJob;
import app.help.HowToCellarGoogleFragment;
import app.help.HowToCreditCardGoogleFragment;
import app.parcel.ActionSource;
import app.parcel.ActionSourceScreen;
import app.payment.ui.NewBookViewHolder;
import app.questionnaire.QuestionnaireCategoryModel;
import app.questionnaire.QuestionnaireMainCategoryModel;
import app.questionnaire2.CategorySelectionViewModel;
import app.questionnaire2.FirstQuestionnaireFragment;
import app.questionnaire2.LoadLikedCategoriesCoroutine;
import app.questionnaire2.ThirdQuestionnaireFragment;
import app.questionnaire2.SecondQuestionnaireFragment;
import app.tasks.CharClass;
import app.ui.MiniPlayerViewHolder;
import books.AuthorInfo;
import app.text2.Idle;
import event.OnError;
import event.OnItemsUpdated;
import event.OnPageChanged;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.MutableStateFlow;
import search.SearchViewHolder;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import binding.BindingUtils;

// One listener class shared by many screens; clickType selects the handler for the target object.
public final class ViewClickDispatcher implements View.OnClickListener {
    /**
     * Fixed at construction; negative values reach the default case just as values above 28 do.
     */
    public final int clickType;
    /**
     * Its needed type depends on clickType; case 19 alone accepts null.
     */
    public final Object target;

    /**
     * The target comes first and the code second, the reverse of the field order.
     */
    public ViewClickDispatcher(Object target, int t) {
        super();
        this.clickType = t;
        this.target = target;
    }

    /** Pops the back stack of a plain (non-BaseFragment) screen's activity, if it still has one. */
    private static void popBackStackSafely(androidx.fragment.app.Fragment fragment) {
        // getActivity is checked first because requireActivity throws when the fragment is
        // detached; any exception from popping is printed and swallowed rather than ending the
        // click with a crash.
        if (fragment.getActivity() != null) {
            try {
                fragment.requireActivity().getSupportFragmentManager().popBackStack();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public final void onClick(View view) {
        switch (clickType) {
            case 0: {
                // Held as a BaseFragment, so the call below is that class's own
                // popBackStackSafely, not the static helper here.
                BaseFragment fragment = (ZoomableImageFragment) target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.popBackStackSafely();
                break;
            }
            case 1: {
                NewBookLibraryTypeFragment fragment = (NewBookLibraryTypeFragment) target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.dismiss();
                break;
            }
            case 2: {
                AddRateToBookFragment fragment = (AddRateToBookFragment) target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.dismiss();
                break;
            }
            case 3: {
                DonationShareFragment fragment = (DonationShareFragment) target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                MultiLayoutBinding multiLayoutBindingBase = fragment.binding;
                if (multiLayoutBindingBase != null) {
                    ConstraintLayout constraintLayout = (ConstraintLayout) multiLayoutBindingBase
                            .containerLayout;
                    Intrinsics.checkNotNullExpressionValue(constraintLayout, "bi.shareChallengeContainer");
                    // The share container is saved as a file through a SaveFileJob bound to this
                    // fragment.
                    app.gallery.ScreenshotSaver.saveViewAsFile(fragment, constraintLayout, new SaveFileJob(fragment, null));
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("bi");
                    throw null;
                }
                break;
            }
            case 4: {
                View container = (ConstraintLayout) target;
                Intrinsics.checkNotNullParameter(container, "$this_apply");
                // Here the target is the banner layout itself, and its context drives the
                // navigation.
                Context context = container.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "context");
                ActionSourceScreen screen = ActionSourceScreen.choose_library_subscribe_banner;
                AppNavigator.gateSubscriptionActionFrom$default(context, new ActionSource(screen, null, 6), null, 12);
                break;
            }
            case 5: {
                ReadingAchievementsFragment fragment = (ReadingAchievementsFragment) target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                ConstraintLayout container = fragment.getBinding().contentLayout;
                Intrinsics.checkNotNullExpressionValue(container, "bi.readingAchievementsContainer");
                app.gallery.ScreenshotSaver.saveViewAsFile(fragment, container, new SaveFileCoroutine(fragment, null));
                break;
            }
            case 6: {
                // Cases 6 to 11 take a ProfileResponseCallback and close the fragment it holds;
                // the cast to the specific profile fragment throws if the callback holds another
                // kind.
                ProfileFollowersFragment fragment = (ProfileFollowersFragment) ((ProfileResponseCallback) target).fragment;
                popBackStackSafely(fragment);
                break;
            }
            case 7: {
                ProfileFollowingAuthorsFragment fragment = (ProfileFollowingAuthorsFragment) ((ProfileResponseCallback) target).fragment;
                popBackStackSafely(fragment);
                break;
            }
            case 8: {
                ProfileFollowingBooksFragment fragment = (ProfileFollowingBooksFragment) ((ProfileResponseCallback) target).fragment;
                popBackStackSafely(fragment);
                break;
            }
            case 9: {
                ProfileFollowingReadersFragment fragment = (ProfileFollowingReadersFragment) ((ProfileResponseCallback) target).fragment;
                popBackStackSafely(fragment);
                break;
            }
            case 10: {
                ProfileMyRatesFragment fragment = (ProfileMyRatesFragment) ((ProfileResponseCallback) target).fragment;
                popBackStackSafely(fragment);
                break;
            }
            case 11: {
                ProfileMyReviewsFragment fragment = (ProfileMyReviewsFragment) ((ProfileResponseCallback) target).fragment;
                popBackStackSafely(fragment);
                break;
            }
            case 12: {
                FirstQuestionnaireFragment fragment = (FirstQuestionnaireFragment) target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                CategorySelectionViewModel viewModel = fragment.getViewModel();
                ArrayList items = fragment.categoryAdapter.getValue().categories;
                ArrayList selected = new ArrayList<>();
                // Keeps only the selected categories, then maps them to ids in the same order.
                for (Object item : items) {
                    if (((QuestionnaireCategoryModel) item).isSelected) {
                        selected.add(item);
                    }
                }
                ArrayList ids = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(selected, 10));
                for (QuestionnaireCategoryModel category : (ArrayList<QuestionnaireCategoryModel>) selected) {
                    ids.add(Long.valueOf(category.id));
                }
                viewModel.getClass();
                int size = ids.size();
                MutableStateFlow events = viewModel.events;
                // Fewer than three main categories posts OnError and then Idle, so the same error
                // is posted again on the next tap; two picks fail, three pass.
                if (size < 3) {
                    String message = BindingUtils.getString(MainApplication.appContext, new Object[0], 0,
                            R.string.please_select_at_least_3_main_categories,
                            "MainApplication.getAppCo\u2026etString(stringId, *args)");
                    events.setValue(new OnError(message));
                    events.setValue(Idle.INSTANCE);
                } else {
                    // On success the ids are stored and announced with OnItemsUpdated, and step is
                    // incremented before OnPageChanged carries the new step.
                    viewModel.selectedMainCategoryIds = ids;
                    events.setValue(new OnItemsUpdated(ids));
                    int step = ++viewModel.step;
                    viewModel.events.setValue(new OnPageChanged(step));
                }
                break;
            }
            case 13: {
                SecondQuestionnaireFragment fragment = (SecondQuestionnaireFragment) target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                CategorySelectionViewModel viewModel = fragment.getViewModel();
                List allSubCategories = fragment.getAdapter().subCategories;
                viewModel.getClass();
                Intrinsics.checkNotNullParameter(allSubCategories, "allSubCategories");
                // All subcategories are stored before validation, so they are kept even when the
                // selection is rejected.
                viewModel.allSubCategories = allSubCategories;
                CategorySelectionViewModel nextViewModel = fragment.getViewModel();
                ArrayList selected = fragment.getAdapter().getSelectedCategories();
                nextViewModel.getClass();
                // The step advances only when isSelectionValid accepts the selected count.
                if (nextViewModel.isSelectionValid(selected.size())) {
                    nextViewModel.selectedSubCategories = selected;
                    int step = ++nextViewModel.step;
                    nextViewModel.events.setValue(new OnPageChanged(step));
                }
                break;
            }
            case 14: {
                ThirdQuestionnaireFragment fragment = (ThirdQuestionnaireFragment) target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                CategorySelectionViewModel viewModel = fragment.getSelectionViewModel();
                // The count used for validation comes from the adapter's selected categories,
                // apart from the id list built below.
                int size = fragment.getCategoriesAdapter().getSelectedCategories().size();
                Iterable mainCategories = (Iterable) fragment.getCategoriesAdapter().subCategories;
                ArrayList ids = new ArrayList<>();
                // For each main category, its selected subcategory ids come first and its own id
                // last, e.g. main 7 with picked subcategories 21 and 22 adds 21, 22, 7; a main
                // category with none picked still adds its own id.
                for (QuestionnaireMainCategoryModel mainCategory : (Iterable<QuestionnaireMainCategoryModel>) mainCategories) {
                    Collection mainIds = (Collection) CollectionsKt.arrayListOf(mainCategory.id);
                    Iterable subCategories = (Iterable) mainCategory.subCategories;
                    ArrayList selected = new ArrayList<>();
                    for (Object item : subCategories) {
                        if (((QuestionnaireCategoryModel) item).isSelected) {
                            selected.add(item);
                        }
                    }
                    ArrayList subIds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(selected, 10));
                    for (QuestionnaireCategoryModel category : (ArrayList<QuestionnaireCategoryModel>) selected) {
                        subIds.add(Long.valueOf(category.id));
                    }
                    CollectionsKt.addAll(ids, CollectionsKt.plus(subIds, mainIds));
                }
                viewModel.getClass();
                if (viewModel.isSelectionValid(size)) {
                    Collection likedCategories = viewModel.likedCategories;
                    // firstSelection is true when nothing liked is stored yet, null and empty
                    // alike, and is handed to the coroutine started in the view model's scope.
                    boolean firstSelection = likedCategories == null || likedCategories.isEmpty();
                    xw.f_2.h(ViewModelKt.getViewModelScope(viewModel), null, 0,
                            new LoadLikedCategoriesCoroutine(viewModel, ids, firstSelection, null), 3);
                }
                break;
            }
            case 15: {
                HowToCellarGoogleFragment fragment = (HowToCellarGoogleFragment) target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.onTakeMeClick();
                break;
            }
            case 16: {
                HowToCreditCardGoogleFragment fragment = (HowToCreditCardGoogleFragment) target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.onTakeMeClick();
                break;
            }
            case 17: {
                BannerHeaderViewHolder holder = (BannerHeaderViewHolder) target;
                Intrinsics.checkNotNullParameter(holder, "this$0");
                // Cases 17, 20 and 21 only invoke a function stored in the view holder, so the
                // holder's owner decides what the tap does.
                holder.bannerClickListener.invoke();
                break;
            }
            case 18: {
                UnifiedLibraryBookItem item = (UnifiedLibraryBookItem) target;
                Intrinsics.checkNotNullParameter(item, "$book");
                // Opens the author whose id is the library item's default author.
                AppNavigator.openAuthor(AppUtils.asActivity(null), item.getDefaultAuthorID());
                break;
            }
            case 19: {
                AuthorInfo author = (AuthorInfo) target;
                // A null target is allowed here and passes a null id on.
                AppNavigator.openAuthorProfile(AppUtils.asActivity(null),
                        author != null ? author.getId() : null);
                break;
            }
            case 20: {
                MiniPlayerViewHolder holder = (MiniPlayerViewHolder) target;
                Intrinsics.checkNotNullParameter(holder, "this$0");
                holder.onBannerClicked.invoke();
                break;
            }
            case 21: {
                SearchViewHolder holder = (SearchViewHolder) target;
                Intrinsics.checkNotNullParameter(holder, "this$0");
                holder.onSearchBarClick.invoke();
                break;
            }
            case 22: {
                NewBookViewHolder holder = (NewBookViewHolder) target;
                Intrinsics.checkNotNullParameter(holder, "this$0");
                MainPageBookResponse book = holder.book;
                // The holder's book must be bound before a tap, or the uninitialized-property
                // exception is thrown.
                if (book == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("book");
                    throw null;
                }
                String bookId = String.valueOf(book.getBookId());
                Context context = holder.itemView.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "itemView.context");
                // The book id travels as text together with the holder's action source.
                AppNavigator.openBookDetails(context, holder.actionSource, bookId, false);
                break;
            }
            case 23: {
                Dialog dialog = (Dialog) target;
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                dialog.dismiss();
                break;
            }
            case 24:
                ((BottomSheetDialog) target).hide();
                break;
            case 25: {
                FacebookButtonBase base = (FacebookButtonBase) target;
                // Cases 25 and 28 skip the call entirely once CrashShieldHandler has flagged the
                // class, and send any Throwable to it instead of rethrowing.
                if (!CrashShieldHandler.isObjectCrashing(FacebookButtonBase.class)) {
                    try {
                        Intrinsics.checkNotNullParameter(base, "this$0");
                        // The tap's logging and its internal-or-external listener are the Facebook
                        // SDK's own click handling of the button (private there): handed on to the
                        // listener the SDK installed on it.
                        base.callOnClick();
                    } catch (Throwable e) {
                        CrashShieldHandler.handleThrowable(e, FacebookButtonBase.class);
                    }
                }
                break;
            }
            case 26: {
                com.facebook.internal.WebDialog dialog = (com.facebook.internal.WebDialog) target;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                // Cancels the SDK web dialog it was built with.
                dialog.cancel();
                break;
            }
            case 27: {
                com.facebook.login.DeviceAuthDialog dialog = (com.facebook.login.DeviceAuthDialog) target;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                // The device-login dialog's cancel: dismissing it reports the cancel (onDismiss).
                dialog.dismiss();
                break;
            }
            case 28: {
                com.facebook.login.widget.ToolTipPopup popup = (com.facebook.login.widget.ToolTipPopup) target;
                if (!CrashShieldHandler.isObjectCrashing(com.facebook.login.widget.ToolTipPopup.class)) {
                    try {
                        Intrinsics.checkNotNullParameter(popup, "this$0");
                        popup.dismiss();
                    } catch (Throwable e) {
                        CrashShieldHandler.handleThrowable(e, com.facebook.login.widget.ToolTipPopup.class);
                    }
                }
                break;
            }
            // Every clickType above 28 lands here, and this branch never completes normally. (It
            // was a date picker's own internal click, which the material library handles itself.)
            default: {
                // The message carries the code that matched no case, e.g. "click type 29".
                throw new IllegalStateException("click type " + clickType);
            }
        }
    }
}
