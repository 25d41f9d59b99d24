/*
 * Receives values from a flow and applies them to one screen object, choosing by the kind fixed at
 * construction. emit handles the edit-profile UiEvents and the StateUpdate case directly and sends
 * the questionnaire Events to handleEvent, which switches on kind again. The questionnaire cases
 * drive hosting-activity loading, the pages and subcategory list of the category questionnaire,
 * and reading the category and page data that CategorySelectionViewModel publishes. Each value is
 * cast to the type its kind expects, and UI work is skipped when a binding, context or activity is
 * missing.
 */
package app.questionnaire2;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.bellador.app.R;
import com.bellador.app.model.api.response.profile.SampleProfile;
import com.bellador.app.model.api.response.setting.GetProfileForEditResponse;
import com.bellador.app.model.common.CountryCode;
import com.bellador.app.ui.activities.auth.LoginActivity;
import com.bellador.app.ui.custom_view.headers.RegistrationWelcomeHeader;

import com.bumptech.glide.Glide;
import com.bumptech.glide.ViewVisibilityUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import helpers.ComponentHelper;

import app.actions.FragmentAction;
import questionnaire.SubCategoryAdapter;
import app.base.RtlBaseActivity;
import app.basefragment.BaseFragment;
import app.callbacks.DispatchLambda;
import app.callbacks3.ActionLambda;
import app.databinding2.FormBinding;
import app.databinding2.SingleListBindingBase;
import app.databinding2.WelcomeBinding;
import pager.PageChangeListener;
import app.util6.ApiErrorHandler;
import kotlin.collections.CollectionsKt;
import app.network.ApiFactory;
import app.pager.FragmentListAdapter;
import app.payment.viewmodel.CountryLoaded;
import app.payment.viewmodel.EditProfileFragment;
import app.payment.viewmodel.ProfileLoaded;
import app.payment.viewmodel.ShowError;
import app.payment.viewmodel.SubmitSuccess;
import app.payment.viewmodel.ToggleLoading;
import app.payment.viewmodel.UiEvent;
import app.persistence.ReaderUtils;
import app.profile.pagination.ClickActionListener;
import app.questionnaire.QuestionnaireMainCategoryModel;
import app.state.StateObserver;
import app.state.StateUpdate;
import app.tasks.CharClass;
import app.ui.common.MainTabNavigationCallback;
import app.ui.common.UserProfileHandler;
import app.ui.util.DpToPxConverter;
import app.gesture.GestureListener;

import kotlin.jvm.functions.Function0;

import event.Event;
import event.OnError;
import event.OnItemsLoaded;
import event.OnItemsUpdated;
import event.OnPageChanged;
import event.OnRefresh;
import event.OnRetry;
import event.OnToggleLoading;

import kotlinx.coroutines.flow.FlowCollector;

import glide.GlideRequests;

import kotlin.Unit;

import kotlin.collections.EmptyList;
import stdlib.Intrinsics;

import retrofit2.Call;

import kotlin.coroutines.Continuation;

/**
 * One collector class serves several screens, and kind fixes both the target type and the event
 * type. 0 is FirstQuestionnaireFragment, 1 QuestionnaireFragment, 2 SecondQuestionnaireFragment, 3
 * ThirdQuestionnaireFragment, 4 EditProfileFragment with UiEvent, and any other value is a
 * StateObserver with StateUpdate. A mismatched pair throws ClassCastException.
 */
public final class ProfileEventCollector implements FlowCollector {
    /**
     * Chosen once and never changed, so a collector serves a single screen for its whole life.
     */
    public final int kind;
    /**
     * Cast again on every value to the type that kind implies.
     */
    public final Object target;

    public ProfileEventCollector(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * The switch routes the value by kind. Every branch returns Unit, so delivery to a collector
     * never suspends.
     */
    @Override
    public final Object emit(Object obj, Continuation continuation) {
        switch (this.kind) {
            // Kinds 0 to 3 all call handleEvent, which separates them again by its own switch on
            // kind.
            case 0:
                handleEvent((Event) obj);
                return Unit.INSTANCE;
            case 1:
                handleEvent((Event) obj);
                return Unit.INSTANCE;
            case 2:
                handleEvent((Event) obj);
                return Unit.INSTANCE;
            case 3:
                handleEvent((Event) obj);
                return Unit.INSTANCE;
            // Event types other than the five tested below are ignored without error.
            case 4: {
                UiEvent uiEvent = (UiEvent) obj;
                boolean isToggleLoading = uiEvent instanceof ToggleLoading;
                Object fragmentTarget = this.target;
                if (isToggleLoading) {
                    ToggleLoading toggleLoading = (ToggleLoading) uiEvent;
                    // A true isShow shows the loading indicator and false hides it.
                    if (toggleLoading.isShow) {
                        ((EditProfileFragment) fragmentTarget).showLoading(false);
                    } else {
                        ((EditProfileFragment) fragmentTarget).hideLoading();
                    }
                } else if (uiEvent instanceof ProfileLoaded) {
                    ProfileLoaded profileLoaded = (ProfileLoaded) uiEvent;
                    EditProfileFragment editProfileFragment = (EditProfileFragment) fragmentTarget;
                    GetProfileForEditResponse profile = profileLoaded.profile;
                    // getClass() on a null target throws NullPointerException, which stops the
                    // update before anything is written.
                    editProfileFragment.getClass();
                    Intrinsics.checkNotNullParameter(profile, "profile");
                    // When canUpdateUi returns false, the loaded profile is dropped with no UI
                    // change and is not kept for later.
                    if (editProfileFragment.canUpdateUi()) {
                        Activity activity = editProfileFragment.requireActivity();
                        // Only the avatar load depends on the activity still running. The rest of
                        // the form is filled either way.
                        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                            ((GlideRequests) Glide.with(editProfileFragment)).loadString(profile.getPhotoUrl()).centerCrop().into(editProfileFragment.getBinding().avatarImage);
                        }

                        String phoneNumber = profile.getPhoneNumber();
                        // A null or empty phone number leaves the field's current text in place.
                        if (phoneNumber != null && phoneNumber.length() != 0) {
                            editProfileFragment.getBinding().noteInput.setText(profile.getPhoneNumber());
                        }
                        editProfileFragment.getBinding().secondInput.setText(profile.getEmail());

                        // The country-code label follows the phone number's presence, not the
                        // country code's, so a code without a number is not shown.
                        String phoneNumberForCode = profile.getPhoneNumber();
                        if (phoneNumberForCode != null && phoneNumberForCode.length() != 0) {
                            editProfileFragment.getBinding().eleventhLabel.setText(profile.getPhoneNumberCountryCode());
                        }

                        // User name, biography, email and the social links are set
                        // unconditionally, so null values overwrite whatever the fields held.
                        editProfileFragment.getBinding().sixthInput.setText(profile.getUserName());
                        editProfileFragment.getBinding().firstInput.setText(profile.getBiography());

                        String birthDate = profile.getBirthDate();
                        if (birthDate != null && birthDate.length() != 0) {
                            editProfileFragment.getBinding().thirdLabel.setText(profile.getBirthDate());
                        }

                        // Gender 0 and 1 each map to a fixed label. Null or any other value, such
                        // as 2, falls to the placeholder label.
                        Integer gender = profile.getGender();
                        if (gender != null && gender.intValue() == 0) {
                            editProfileFragment.getBinding().tenthLabel.setText("ذكر");
                        } else if (gender == null || gender.intValue() != 1) {
                            editProfileFragment.getBinding().tenthLabel.setText("الجنس");
                        } else {
                            editProfileFragment.getBinding().tenthLabel.setText("أنثى");
                        }
                        editProfileFragment.getBinding().fourthInput.setText(profile.getWebsiteUrl());
                        editProfileFragment.getBinding().thirdInput.setText(profile.getFacebookUrl());
                        editProfileFragment.getBinding().fifthInput.setText(profile.getTwitterUrl());
                        String countryName = profile.getCountryName();
                        if (countryName != null && countryName.length() != 0) {
                            // String.valueOf is used only after the emptiness check, so the label
                            // never reads "null" from here.
                            editProfileFragment.getBinding().twelfthLabel.setText(String.valueOf(profile.getCountryName()));
                        }

                        Collection likedCategories = profile.getLikedCategories();
                        if (likedCategories != null && !likedCategories.isEmpty()) {
                            // Shows the number of liked categories followed by two spaces and a
                            // fixed suffix, for example "3" plus the suffix for three categories.
                            // An empty collection leaves the label unchanged.
                            editProfileFragment.getBinding().firstLabel.setText(profile.getLikedCategories().size() + "  فئه");
                        }
                        // Runs after every field holds the loaded values, so the button state is
                        // computed from them.
                        editProfileFragment.updateSendButton();
                        editProfileFragment.getBinding().headerView.setOnHeaderBack(editProfileFragment);

                        // The listener captures this profile object. A later ProfileLoaded
                        // replaces the listener together with its profile.
                        editProfileFragment.getBinding().firstLayout.setOnClickListener(new ClickActionListener(28, editProfileFragment, profile));
                    }
                } else if (uiEvent instanceof CountryLoaded) {
                    CountryLoaded countryLoaded = (CountryLoaded) uiEvent;
                    // A null country is ignored. Otherwise the label becomes the emoji, " +" and
                    // the code, for example code 44 gives the emoji followed by " +44".
                    if (countryLoaded.country != null) {
                        EditProfileFragment editProfileFragment = (EditProfileFragment) fragmentTarget;
                        FormBinding formBinding = editProfileFragment.getBinding();
                        CountryCode countryCode = countryLoaded.country;
                        Intrinsics.checkNotNull(countryCode);
                        formBinding.eleventhLabel.setText(ComponentHelper.concat(countryCode.getEmoji(), " +", countryCode.getCode()));
                    }
                } else if (uiEvent instanceof SubmitSuccess) {
                    EditProfileFragment editProfileFragment = (EditProfileFragment) fragmentTarget;
                    // The toast appears before the refresh request, so it shows even if that
                    // request later fails.
                    Toast.makeText(editProfileFragment.requireActivity(), R.string.changes_have_been_saved, Toast.LENGTH_SHORT).show();
                    FragmentActivity fragmentActivity = editProfileFragment.requireActivity();
                    FragmentAction refreshAction = new FragmentAction(editProfileFragment, 16);
                    MainTabNavigationCallback mainTabNavigationCallback = new MainTabNavigationCallback(fragmentActivity, refreshAction, false, false, false, true);
                    if (fragmentActivity != null) {
                        // Fetches the profile again through the secondary API and hands it to
                        // UserProfileHandler, with the log tag "get_and_save_profile". The
                        // MainTabNavigationCallback wraps a FragmentAction bound to this fragment.
                        Call<SampleProfile> sampleProfile = ApiFactory.getSecondaryApi(fragmentActivity).getSampleProfile();
                        Intrinsics.checkNotNullExpressionValue(sampleProfile, "getLongTimeOutApi(context).sampleProfile");
                        UserProfileHandler userProfileHandler = new UserProfileHandler(fragmentActivity, null, mainTabNavigationCallback, true);
                        ReaderUtils.enqueueLogRequest(sampleProfile, 7, "get_and_save_profile", userProfileHandler);
                    }
                } else if (uiEvent instanceof ShowError) {
                    ((EditProfileFragment) fragmentTarget).showError(((ShowError) uiEvent).error);
                }
                return Unit.INSTANCE;
            }
            // Any kind other than 0 to 4 lands here. The observer's lastUpdate receives each
            // StateUpdate through set, replacing the previous one, and no UI is touched.
            default: {
                StateUpdate stateUpdate = (StateUpdate) obj;
                ((StateObserver) this.target).lastUpdate.set(stateUpdate);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Reached only from emit for kinds 0 to 3. This switch's default branch serves kind 3.
     */
    public final Unit handleEvent(Event event) {
        switch (this.kind) {
            // Loading changes reach the host only when it is a LoginActivity. Errors are shown
            // only while the fragment has a context.
            case 0:
                if (event instanceof OnToggleLoading) {
                    FirstQuestionnaireFragment firstQuestionnaireFragment = (FirstQuestionnaireFragment) this.target;
                    LoginActivity loginActivity = getLoginActivity(firstQuestionnaireFragment);
                    if (loginActivity != null) {
                        RtlBaseActivity.updateLoading(loginActivity, ((OnToggleLoading) event).isLoading);
                    }
                } else if (event instanceof OnError) {
                    Context context = ((FirstQuestionnaireFragment) this.target).getContext();
                    if (context != null) {
                        ApiErrorHandler.showMessage(context, ((OnError) event).message, 1);
                    }
                }
                return Unit.INSTANCE;
            case 1:
                // The page number from the event is passed straight to setPage with true.
                if (event instanceof OnPageChanged) {
                    QuestionnaireFragment questionnaireFragment = (QuestionnaireFragment) this.target;
                    int defaultValue = QuestionnaireFragment.DEFAULT;
                    questionnaireFragment.setPage(Integer.valueOf(((OnPageChanged) event).page), true);
                } else if (event instanceof OnRefresh) {
                    QuestionnaireFragment questionnaireFragment = (QuestionnaireFragment) this.target;
                    GestureListener contextGetter = questionnaireFragment.callback;
                    if (contextGetter != null) {
                        contextGetter.onGestureDetected();
                    }
                    QuestionnaireFragment.showSuccessScreen(questionnaireFragment);
                } else {
                    // baseActivity stays null unless the loading branch finds a RtlBaseActivity
                    // host.
                    boolean isItemsLoaded = event instanceof OnItemsLoaded;
                    RtlBaseActivity baseActivity = null;
                    if (isItemsLoaded) {
                        OnItemsLoaded onItemsLoaded = (OnItemsLoaded) event;
                        // An empty result closes the questionnaire. A non-empty one is stored as
                        // the view model's categories, which the kind 2 branch later filters.
                        if (onItemsLoaded.items.isEmpty()) {
                            QuestionnaireFragment questionnaireFragment = (QuestionnaireFragment) this.target;
                            int defaultValue = QuestionnaireFragment.DEFAULT;
                            questionnaireFragment.close();
                        } else {
                            QuestionnaireFragment questionnaireFragment = (QuestionnaireFragment) this.target;
                            int defaultValue = QuestionnaireFragment.DEFAULT;
                            CategorySelectionViewModel viewModel = questionnaireFragment.getViewModel();
                            List items = onItemsLoaded.items;
                            viewModel.categories = items;
                            // With no binding, the categories are still stored but the header and
                            // pager are not set up.
                            WelcomeBinding weclomeBinding = (WelcomeBinding) questionnaireFragment.getViewDataBinding();
                            if (weclomeBinding != null) {
                                RegistrationWelcomeHeader registrationWelcomeHeader = weclomeBinding.header;
                                TextView textView = registrationWelcomeHeader.getTitleView();
                                if (textView != null) {
                                    ViewVisibilityUtils.attachDpConverter(textView, new DpToPxConverter(textView));
                                }
                                String string = questionnaireFragment.getString(R.string.skip);
                                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.skip)");
                                Context activity = questionnaireFragment.getActivity();
                                Resources resources;
                                // Converts the dimension from pixels using the system density, for
                                // example 42 px at density 3.0 gives 14, and setTextSize(float)
                                // applies it as sp. When the fragment has no activity, the default
                                // text size is kept.
                                Number skipTextSize = (activity == null || (resources = activity.getResources()) == null) ? null : Float.valueOf(resources.getDimension(R.dimen.tajawal_14) / Resources.getSystem().getDisplayMetrics().density);
                                TextView skipView = registrationWelcomeHeader.skipButton;
                                if (skipView != null) {
                                    skipView.setText(string);
                                    ViewVisibilityUtils.show(skipView);
                                    if (skipTextSize != null) {
                                        skipView.setTextSize(skipTextSize.floatValue());
                                    }
                                }
                                String createAccountText = questionnaireFragment.getString(R.string.lets_create_account);
                                registrationWelcomeHeader.setListeners(new BackNavigationLambda(questionnaireFragment, 0), new BackNavigationLambda(questionnaireFragment, 1), createAccountText);
                                FragmentActivity fragmentActivity = questionnaireFragment.getActivity();
                                if (fragmentActivity != null) {
                                    // The three pages are created fresh in this fixed order each
                                    // time a non-empty list arrives with a binding and an
                                    // activity.
                                    List pages = CollectionsKt.arrayListOf(new BaseFragment[]{new FirstQuestionnaireFragment(), new SecondQuestionnaireFragment(), new ThirdQuestionnaireFragment()});
                                    FragmentListAdapter fragmentListAdapter = new FragmentListAdapter(fragmentActivity, pages);
                                    ViewPager2 viewPager2 = weclomeBinding.pager;
                                    viewPager2.setAdapter(fragmentListAdapter);
                                    viewPager2.setPageTransformer(null);
                                    // With three pages, an offscreen limit of 2 keeps every page
                                    // alive from any position.
                                    viewPager2.setOffscreenPageLimit(2);
                                    // Swiping is disabled, so pages change only through code such
                                    // as setPage.
                                    viewPager2.setUserInputEnabled(false);
                                    ActionLambda actionLambda = new ActionLambda(17, questionnaireFragment, weclomeBinding);
                                    viewPager2.registerOnPageChangeCallback(new PageChangeListener(viewPager2, actionLambda));
                                }
                            }
                        }
                    } else if (event instanceof OnToggleLoading) {
                        QuestionnaireFragment fragment = (QuestionnaireFragment) this.target;
                        WelcomeBinding binding = (WelcomeBinding) fragment.getViewDataBinding();
                        ConstraintLayout constraintLayout;
                        if (binding != null && (constraintLayout = binding.rootLayout) != null) {
                            // The content root is hidden while loading and shown again when
                            // loading ends.
                            ViewVisibilityUtils.setVisible(constraintLayout, !((OnToggleLoading) event).isLoading);
                        }

                        FragmentActivity activity = fragment.getActivity();
                        // Unlike kinds 0, 2 and 3, this kind accepts any RtlBaseActivity host, not
                        // only LoginActivity.
                        if (activity instanceof RtlBaseActivity) {
                            baseActivity = (RtlBaseActivity) activity;
                        }

                        if (baseActivity != null) {
                            RtlBaseActivity.updateLoading(baseActivity, ((OnToggleLoading) event).isLoading);
                        }
                    } else if (event instanceof OnRetry) {
                        QuestionnaireFragment questionnaireFragment = (QuestionnaireFragment) this.target;
                        QuestionnaireFragment.showSuccessScreen(questionnaireFragment);
                    }
                }
                return Unit.INSTANCE;
            case 2:
                if (event instanceof OnToggleLoading) {
                    SecondQuestionnaireFragment secondQuestionnaireFragment = (SecondQuestionnaireFragment) this.target;
                    LoginActivity loginActivity = getLoginActivity(secondQuestionnaireFragment);
                    if (loginActivity != null) {
                        RtlBaseActivity.updateLoading(loginActivity, ((OnToggleLoading) event).isLoading);
                    }
                } else if (event instanceof OnItemsUpdated) {
                    SecondQuestionnaireFragment secondQuestionnaireFragment = (SecondQuestionnaireFragment) this.target;
                    int defaultValue = SecondQuestionnaireFragment.DEFAULT;

                    CategorySelectionViewModel viewModel = secondQuestionnaireFragment.getViewModel();
                    List categories = viewModel.categories;

                    List filteredCategories;
                    // Keeps the stored categories whose id is in the event, in the stored order.
                    // For example, stored ids 1, 2, 3 and event ids 3, 1 give categories 1 then 3.
                    // With no stored categories the list is empty.
                    if (categories != null) {

                        Iterable iterable = categories;
                        filteredCategories = new ArrayList();
                        for (Object item : iterable) {
                            QuestionnaireMainCategoryModel model = (QuestionnaireMainCategoryModel) item;
                            if (((OnItemsUpdated) event).items.contains(Long.valueOf(model.id))) {
                                filteredCategories.add(item);
                            }
                        }
                    } else {
                        filteredCategories = EmptyList.INSTANCE;
                    }

                    SingleListBindingBase singleListBindingBase = (SingleListBindingBase) secondQuestionnaireFragment.getViewDataBinding();
                    if (singleListBindingBase != null) {
                        // The adapter is attached on each event and its data replaced, so repeated
                        // events do not stack content.
                        singleListBindingBase.listView.setAdapter(secondQuestionnaireFragment.getAdapter());
                        SubCategoryAdapter adapter = secondQuestionnaireFragment.getAdapter();

                        CategorySelectionViewModel currentViewModel = secondQuestionnaireFragment.getViewModel();
                        ArrayList arrayList = currentViewModel.selectedCategoryIds;
                        // A null selection is replaced by a new empty list that is given only to
                        // the adapter, not stored back in the view model.
                        if (arrayList == null) {
                            arrayList = new ArrayList();
                        }
                        adapter.getClass();
                        adapter.subCategories = filteredCategories;
                        // The adapter receives the view model's own list object, so both refer to
                        // the same selection.
                        adapter.chosenCategoryIds = arrayList;
                        adapter.notifyDataSetChanged();

                        SubCategoryAdapter listAdapter = secondQuestionnaireFragment.getAdapter();
                        DispatchLambda onChanged = new DispatchLambda(singleListBindingBase, 11);
                        listAdapter.getClass();
                        // The change callback is replaced on every event and is bound to this
                        // binding.
                        listAdapter.onSubCategoriesChanged = onChanged;
                    }
                }
                return Unit.INSTANCE;
            // Only loading changes matter for this kind, and only under a LoginActivity host.
            default:
                if (event instanceof OnToggleLoading) {
                    LoginActivity loginActivity = getLoginActivity((ThirdQuestionnaireFragment) this.target);
                    if (loginActivity != null) {
                        RtlBaseActivity.updateLoading(loginActivity, ((OnToggleLoading) event).isLoading);
                    }
                }
                return Unit.INSTANCE;
        }
    }

    /** The fragment's activity when it is a LoginActivity, else null. */
    private static LoginActivity getLoginActivity(androidx.fragment.app.Fragment fragment) {
        // Also returns null while the fragment is detached, because getActivity() returns null
        // then.
        Activity activity = fragment.getActivity();
        return activity instanceof LoginActivity ? (LoginActivity) activity : null;
    }
}
