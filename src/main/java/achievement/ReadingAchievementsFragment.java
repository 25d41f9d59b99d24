/*
 * Shows one kind of reading or listening achievement with a header, a row of progress periods and
 * a paged list. onCreate copies the type, the electronic flag and the period list from the
 * arguments into the view model. setupViews then fills the header and column titles, wires both
 * adapters and the scroll listener, asks the view model to load the first period and launches the
 * observer coroutine. renderData draws each loaded page and is called by
 * AchievementStateCollector. The binding, view model and adapter are shared across these steps, so
 * onCreate must run before setupViews, and setupViews before any rendering.
 */
package achievement;

import app.gallery.ScrollEndListener;

import android.os.Build;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.RecyclerView;

import app.basefragment.BaseFragment;
import app.bookdetails2.ViewClickDispatcher;
import app.callbacks.DispatchLambda;
import app.databinding2.ProfileBinding;
import app.genericpage.BookDetailsFragmentFactory;
import app.runtime.ActionLambda;
import app.ui.adapter.MelraLixAdapter;
import app.ui.adapter.ReadingItemsAdapter;
import app.ui.rate.CardValidCallback;

import com.bellador.app.MainApplication;
import com.bellador.app.R;
import com.bellador.app.model.api.response.profile.states.ProgressPeriod;
import com.bellador.app.ui.custom_view.headers.ProfileBarView;
import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.g_2;

import androidx.activity.result.contract.ActivityResultContracts;


import binding.BindingUtils;

import melralix.ProfileAchievementsStateModel;



import kotlin.Lazy;

import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import stdlib.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class ReadingAchievementsFragment extends BaseFragment {
    /**
     * Fixed at 0 by the static initializer.
     */
    public static final int DEFAULT_INDEX;

    public File imageFile;

    /**
     * View binding, stored by setupViews. getBinding fails while it is null.
     */
    public ProfileBinding binding59;

    /**
     * Registered in the constructor because AndroidX requires result callbacks to be registered
     * before the fragment is created. The callback is a CardValidCallback.
     */
    public final ActivityResultLauncher pickerLauncher;

    /**
     * The view model is created on the first getViewModel call, not in the constructor.
     */
    public final Lazy viewModelLazy;

    /**
     * The achievements list adapter, created on the first getAdapter call and reused after that,
     * so setupViews, renderData and the collector all act on the same instance.
     */
    public final Lazy adapterLazy;

    public ReadingAchievementsFragment() {
        ActivityResultLauncher launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), (androidx.activity.result.ActivityResultCallback) new CardValidCallback(this, 11));
        Intrinsics.checkNotNullExpressionValue(launcher, "registerForActivityResul\u2026ge, true)\n        }\n    }");

        this.pickerLauncher = launcher;
        this.viewModelLazy = LazyKt.lazy(new ProgressLambda(this, 2));
        this.adapterLazy = LazyKt.lazy(new ProgressLambda(this, 0));
    }

    /**
     * Puts the screen in its loaded look: the list goes to g_2.N0, the empty text and loading
     * animation go to g_2.Y, and then the footer and adapter data are replaced. It is static so
     * the collector can call it with the fragment as an argument.
     */
    public static final void renderData(ReadingAchievementsFragment fragment, ProfileAchievementsStateModel data) {
        ProfileBinding profileBinding = fragment.getBinding();
        RecyclerView recyclerView = profileBinding.secondaryRv;
        Intrinsics.checkNotNullExpressionValue(recyclerView, "bi.readingAchievementsRV");
        g_2.N0(recyclerView);

        profileBinding = fragment.getBinding();
        TextView noItemsText = profileBinding.subtitleText;
        Intrinsics.checkNotNullExpressionValue(noItemsText, "bi.noItemsText");
        g_2.Y(noItemsText);

        profileBinding = fragment.getBinding();
        LottieAnimationView loadingBar = profileBinding.loadingAnimation;
        Intrinsics.checkNotNullExpressionValue(loadingBar, "bi.loadingBar");
        g_2.Y(loadingBar);

        profileBinding = fragment.getBinding();
        // Shows the model's total count rather than the number of listed items. For example,
        // totalItems 42 shows "42" even when fewer rows are loaded.
        String footerText = String.valueOf(data.totalItems);
        profileBinding.footerText.setText(footerText);
        MelraLixAdapter statesAdapter = fragment.getAdapter();
        // One extra loader row while more pages remain, none on the last page.
        boolean showLoader = !data.isLastPage;
        List items = data.melraLixItems;
        Intrinsics.checkNotNullParameter(items, "melraLixItems");
        statesAdapter.loaderCount = showLoader ? 1 : 0;
        // toMutableList copies the items, so later changes to the model's list do not reach the
        // adapter. The whole set is replaced, not appended, so each model must carry the full list
        // to show.
        statesAdapter.items = (ArrayList) CollectionsKt.toMutableList((Collection) items);
        statesAdapter.notifyDataSetChanged();
    }

    /**
     * Returns 0. The empty message is set by the collector's empty-state branch.
     */
    public final int getEmptyTextRes() {
        return 0;
    }

    public final boolean hasToolbar() {
        return false;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_reading_achievement;
    }

    @Override
    public final String getScreenName() {
        return null;
    }

    @Override
    public final void setupViews() {
        ProfileBinding profileBinding = (ProfileBinding) requireBinding();
        // Must be assigned first, because every getBinding call below depends on binding59.
        binding59 = profileBinding;

        profileBinding = getBinding();
        boolean wasElectronic = getViewModel().isElectronic;
        ProfileBarView profileHeader = profileBinding.profileHeader;
        ImageView backIcon = profileHeader.backIcon;
        // Header views are nullable, so each one is touched only when present. The back icon and
        // title go to g_2.N0; the notification, help and settings icons and the unread count go to
        // g_2.Y.
        if (backIcon != null) {
            g_2.N0(backIcon);
        }

        TextView myAccountText = profileHeader.myAccountText;
        CharSequence subtitle;
        if (myAccountText != null) {
            g_2.N0(myAccountText);
            // Electronic sections get the reading title, the others the listening title.
            subtitle = wasElectronic ? myAccountText.getContext().getString(R.string.reading_achievements) : myAccountText.getContext().getString(R.string.listening_achievements);
            myAccountText.setText(subtitle);
        }

        ImageView headerIcon = profileHeader.notificationsIcon;
        if (headerIcon != null) {
            g_2.Y(headerIcon);
        }

        headerIcon = profileHeader.helpIcon;
        if (headerIcon != null) {
            g_2.Y(headerIcon);
        }

        headerIcon = profileHeader.settingsIcon;
        if (headerIcon != null) {
            g_2.Y(headerIcon);
        }

        TextView notificationCountText = profileHeader.unreadNotificationsText;
        if (notificationCountText != null) {
            g_2.Y(notificationCountText);
        }

        profileBinding = getBinding();
        // Same electronic or listening choice as the header title, resolved through the
        // application context.
        String nameText = getViewModel().isElectronic ? BindingUtils.getString(MainApplication.appContext, new Object[0], 0, R.string.reading_achievements, "MainApplication.getAppCo\u2026etString(stringId, *args)") : BindingUtils.getString(MainApplication.appContext, new Object[0], 0, R.string.listening_achievements, "MainApplication.getAppCo\u2026etString(stringId, *args)");
        profileBinding.nameText.setText(nameText);
        profileBinding = getBinding();

        // Position-based like the collector: 0 books, 1 authors, 2 categories. The categories case
        // uses the same string for title and status.
        switch (getViewModel().getAchievementType().ordinal()) {
            case 0 -> {
                profileBinding.avatarImage.setImageDrawable(ContextCompat.getDrawable(this.requireContext(), R.drawable.book_icon));
                profileBinding.titleText.setText(this.getString(R.string.book));
                profileBinding.statusText.setText(this.getString(R.string.the_books));
                profileBinding.countText.setText(this.getString(R.string.rate_completion));
            }
            case 1 -> {
                profileBinding.avatarImage.setImageDrawable(ContextCompat.getDrawable(this.requireContext(), R.drawable.authors_icon));
                profileBinding.titleText.setText(this.getString(R.string.author));
                profileBinding.statusText.setText(this.getString(R.string.the_authors));
                profileBinding.countText.setText(this.getString(R.string.books_count));
            }
            case 2 -> {
                profileBinding.avatarImage.setImageDrawable(ContextCompat.getDrawable(this.requireContext(), R.drawable.reading_categories_icon));
                profileBinding.titleText.setText(this.getString(R.string.the_categories));
                profileBinding.statusText.setText(this.getString(R.string.the_categories));
                profileBinding.countText.setText(this.getString(R.string.books_count));
            }
        }

        ViewClickDispatcher clickListener = new ViewClickDispatcher(this, 5);
        profileBinding.actionsLayout.setOnClickListener(clickListener);

        int index = 0;

        // Select only the first period
        for (Object item : getViewModel().getProgressPeriods()) {
            // Post-increment keeps currentIndex at the element's position. The negative check
            // catches int overflow once more than Integer.MAX_VALUE items have been counted.
            int currentIndex = index++;

            if (currentIndex < 0) {
                CollectionsKt.throwIndexOverflow();
            }

            ProgressPeriod period = (ProgressPeriod) item;

            ((ProgressPeriod) getViewModel().getProgressPeriods().get(currentIndex)).setSelected(currentIndex == 0);
        }

        // Built after the flags are set, so the row starts with the first period selected.
        ReadingItemsAdapter adapter = new ReadingItemsAdapter(getViewModel().getProgressPeriods(), 0);
        DispatchLambda listener = new DispatchLambda(this, 6);
        adapter.listener = listener;

        RecyclerView itemsRv = profileBinding.itemsRv;
        itemsRv.setAdapter(adapter);

        RecyclerView secondaryRv = profileBinding.secondaryRv;
        // The list sits inside scrollContainer. With nested scrolling off, scrolling is handled by
        // the outer view, whose changes feed scrollEndListener.
        secondaryRv.setNestedScrollingEnabled(false);

        NestedScrollView scrollView = profileBinding.scrollContainer;
        Intrinsics.checkNotNullExpressionValue(scrollView, "scrollView");
        ProgressLambda onScrolledToEnd = new ProgressLambda(this, 1);
        ScrollEndListener scrollEndListener = new ScrollEndListener(scrollView, (kotlin.jvm.functions.Function0) onScrolledToEnd);
        // Forwards every scroll change to scrollEndListener, which was built with the scroll view
        // and the onScrolledToEnd function.
        scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> scrollEndListener.onScrollChanged());

        MelraLixAdapter statesAdapter = getAdapter();
        secondaryRv.setAdapter(statesAdapter);

        statesAdapter = getAdapter();
        ActionLambda actionLambda = new ActionLambda(this, 7);
        statesAdapter.onItemClick = actionLambda;

        ReadingAchievementsViewModel viewModel = getViewModel();
        String typeCode = BookDetailsFragmentFactory.achievementTypeCode(getViewModel().getAchievementType());
        // Loads the first period, the one marked selected above, and falls back to period id 1
        // when its key is null. CollectionsKt.first throws on an empty list, so the arguments must
        // supply at least one period.
        Integer progressId = ((ProgressPeriod) CollectionsKt.first(getViewModel().getProgressPeriods())).getKey();
        viewModel.loadAchievements(typeCode, String.valueOf(progressId != null ? progressId : 1));
        // Launched in the view lifecycle scope, so the coroutine is cancelled when the view is
        // destroyed.
        LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner());
        ObserveLifecycleCoroutine observeLifecycleCoroutine = new ObserveLifecycleCoroutine(this, null);
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, observeLifecycleCoroutine);
    }

    /**
     * Returns binding59, or calls throwUninitializedPropertyAccessException while it is still
     * unset, that is, before setupViews.
     */
    public final ProfileBinding getBinding() {
        ProfileBinding binding = binding59;
        if (binding != null) {
            return binding59;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("bi");
            return null;
        }
    }

    public final MelraLixAdapter getAdapter() {
        return (MelraLixAdapter) this.adapterLazy.getValue();
    }

    public final ReadingAchievementsViewModel getViewModel() {
        return (ReadingAchievementsViewModel) this.viewModelLazy.getValue();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ReadingAchievementsViewModel viewModel = getViewModel();
        Bundle arguments = getArguments();
        viewModel.getClass();

        List periods = EmptyList.INSTANCE;
        ArrayList progressList = null;

        Integer typeCode = null;

        if (arguments != null) {
            typeCode = arguments.getInt("readingAchievementTypeArg");
        }

        AchievementType[] allTypes = AchievementType.values();
        int length = allTypes.length;
        int index = 0;
        AchievementType currentEntry;
        while (true) {
            if (index >= length) {
                currentEntry = null;
                break;
            }

            currentEntry = allTypes[index];

            if (typeCode != null && currentEntry.code == typeCode.intValue()) {
                break;
            }

            ++index;
        }

        if (currentEntry == null) currentEntry = AchievementType.BOOKS;
        viewModel.achievementType = currentEntry;

        // Stays true only when there are no arguments at all. With arguments but no key,
        // getBoolean yields false.
        boolean isElectronic = true;

        if (arguments != null) {
            isElectronic = arguments.getBoolean("isElectronicSectionArg");
        }

        viewModel.isElectronic = isElectronic;

        int sdkInt = Build.VERSION.SDK_INT;

        // API 33+ reads the list through the typed accessor
        if (sdkInt >= Build.VERSION_CODES.TIRAMISU) {
            if (arguments != null) {
                progressList = androidx.core.os.BundleCompat.getParcelableArrayList(arguments, "readingProgressPeriodArg", ProgressPeriod.class);
            }
            // A missing list leaves periods empty, but setupViews needs at least one.
            if (progressList != null) periods = progressList;
        } else {
            if (arguments != null) {
                // Older releases use the untyped getter. Elements are cast to ProgressPeriod when
                // setupViews reads them.
                progressList = arguments.getParcelableArrayList("readingProgressPeriodArg");
            }

            if (progressList != null) periods = progressList;
        }

        viewModel.progressPeriods = periods;
    }

    static {
        DEFAULT_INDEX = 0;
    }
}
