/*
 * Hosts the feature-request main screen: a two-page ViewPager with tabs for all features and the
 * user's own features, a sort spinner, and toolbar action buttons. onCreate builds the presenter
 * and listener list and loads the saved sort option. onViewCreated then builds the pager adapter,
 * the tabs, the spinner and the colors, in that order, because setupTabs attaches the adapter. The
 * adapter asks back through getItem, which creates each page once and registers it as a sort
 * listener. A spinner choice updates the sort fields, saves them, and tells every registered page;
 * the add and close buttons reach the presenter through FeaturesMainClickAction.
 */
package com.instabug.featuresrequest.ui.featuresmain;

import android.content.Context;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.instabug.featuresrequest.R;
import com.instabug.featuresrequest.listeners.FeaturesMainListener;
import com.instabug.featuresrequest.listeners.SortChangeListener;
import com.instabug.featuresrequest.settings.FeatureRequestSettings;
import com.instabug.featuresrequest.ui.custom.BaseFeatureFragment;
import com.instabug.featuresrequest.ui.custom.FeatureActionButton;
import com.instabug.featuresrequest.ui.featuresmain.mainallfeatures.AllFeaturesFragment;
import com.instabug.featuresrequest.ui.featuresmain.mainmyfeatures.MyFeaturesFragment;
import com.instabug.featuresrequest.ui.newfeature.NewFeatureFragment;
import com.instabug.featuresrequest.utils.FeatureTextUtils;
import com.instabug.library.Instabug;
import com.instabug.library.InstabugColorTheme;
import com.instabug.library.InstabugCustomTextPlaceHolder;
import com.instabug.library.settings.SettingsManager;
import com.instabug.library.util.PlaceHolderUtils;
import com.instabug.library.util.UiUtils;

import java.util.ArrayList;
import java.util.Iterator;

public class FeaturesMainFragment extends BaseFeatureFragment implements FeaturesMainView, FeaturesMainListener {
    /**
     * True exactly when sortOption is 0; onCreate and the spinner listener always set the two
     * together.
     */
    protected Boolean sortTopRated;
    /**
     * Page fragments created in getItem, each cast to SortChangeListener when notified; set to
     * null in onDestroy.
     */
    private ArrayList listeners;
    private FeaturesPagerAdapter pagerAdapter;
    TabLayout tabLayout;
    private LinearLayout tabsContainer;
    private ViewPager viewPager;
    private AllFeaturesFragment allFeaturesFragment;
    private MyFeaturesFragment myFeaturesFragment;
    /**
     * Spinner position: 0 means top rated and 1 means recently updated, following the entry order
     * in setupSortSpinner.
     */
    private int sortOption;

    /**
     * Static bridges let FeaturesMainClickAction reach the private notifyPresenter methods.
     */
    public static void accessNotifyPresenterSecond(FeaturesMainFragment fragment) {
        fragment.notifyPresenterSecond();
    }

    public static void accessNotifyPresenterFirst(FeaturesMainFragment fragment) {
        fragment.notifyPresenterFirst();
    }

    public static int getSortOption(FeaturesMainFragment fragment) {
        return fragment.sortOption;
    }

    /**
     * Returns the value it just stored, so a caller can assign and use it in one expression.
     */
    public static int setSortOption(FeaturesMainFragment fragment, int sortOption) {
        fragment.sortOption = sortOption;
        return sortOption;
    }

    /**
     * Runs after setupTabs and overrides the primary color that setupTabs applied. It does nothing
     * if setupTabs returned early without storing the views. The light theme uses the SDK primary
     * color; any other theme uses the dark toolbar color resource.
     */
    private void applyToolbarColor() {
        TabLayout tabLayout = this.tabLayout;
        if (this.tabsContainer == null || tabLayout == null) {
            return;
        }
        int primaryColor;
        if (Instabug.getTheme() == InstabugColorTheme.InstabugColorThemeLight) {
            this.tabsContainer.setBackgroundColor(SettingsManager.getInstance().getPrimaryColor());
            primaryColor = SettingsManager.getInstance().getPrimaryColor();
        } else {
            this.tabsContainer.setBackgroundColor(getResources().getColor(R.color.ib_fr_toolbar_dark_color));
            primaryColor = getResources().getColor(R.color.ib_fr_toolbar_dark_color);
        }
        tabLayout.setBackgroundColor(primaryColor);
        this.tabLayout = tabLayout;
    }

    @Override
    public void addActionButtons() {
        // Mode 0 routes the add icon to notifyPresenterFirst.
        actionButtons.add(new FeatureActionButton(R.drawable.ibg_fr_ic_add_white_36dp, -1, new FeaturesMainClickAction(this, 0), FeatureActionButton.ButtonType.ICON));
    }

    @Override
    public void closeScreen() {
        finishActivity();
    }

    @Override
    public int getLayoutId() {
        return R.layout.ib_fr_features_main_fragment;
    }

    @Override
    public String getTitle() {
        return PlaceHolderUtils.getPlaceHolder(InstabugCustomTextPlaceHolder.Key.FEATURES_REQUEST, getLocalizedString(R.string.instabug_str_features_request_header));
    }

    /**
     * Both defaults are replaced in onCreate by the saved option.
     */
    public FeaturesMainFragment() {
        this.sortTopRated = false;
        this.sortOption = 1;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Keeps this instance, with its page fragments and listener list, across configuration
        // changes.
        setRetainInstance(true);
        this.presenter = new FeaturesMainPresenter(this);
        this.listeners = new ArrayList();
        this.sortOption = FeatureRequestSettings.getSortOption();
        // For example, a saved option of 1 gives sortTopRated false, so both pages start sorted by
        // recent updates.
        this.sortTopRated = Boolean.valueOf(this.sortOption == 0);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        // Must come before setupTabs, which hands this adapter to the pager.
        this.pagerAdapter = new FeaturesPagerAdapter(getChildFragmentManager(), this);
        setupTabs();
        setupSortSpinner();
        applyToolbarColor();
    }

    @Override
    public FeatureActionButton getCloseButton() {
        return new FeatureActionButton(R.drawable.ibg_core_ic_close, R.string.close, new FeaturesMainClickAction(this, 1), FeatureActionButton.ButtonType.ICON);
    }

    /**
     * Switches to page 1 (my features) when the pager exists, then refreshes both pages. The casts
     * rely on getItem returning the all-features page for index 0 and the my-features page for
     * index 1; getItem creates either page if it does not exist yet.
     */
    public void refreshFeatures() {
        if (this.viewPager != null) {
            this.viewPager.setCurrentItem(1);
        }
        ((AllFeaturesFragment) this.pagerAdapter.getItem(0)).onRefresh();
        ((MyFeaturesFragment) this.pagerAdapter.getItem(1)).onRefresh();
    }

    @Override
    public void openNewFeatureScreen() {
        // Without a host activity there is no fragment manager to use, so nothing opens.
        if (getActivity() == null) {
            return;
        }
        // Uses the activity's manager, not the child manager that the pager pages use.
        FragmentManager supportFragmentManager = getActivity().getSupportFragmentManager();
        androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(supportFragmentManager);
        transaction.e(R.id.instabug_fragment_container, new NewFeatureFragment(), null, 1);
        transaction.d("search_features");
        transaction.j(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the references to the page fragments once this fragment is destroyed.
        this.listeners = null;
    }

    /**
     * Looks up the tab layout, the container and the pager. If any one is missing, it returns
     * before storing them.
     */
    private void setupTabs() {
        TabLayout tabLayout = (TabLayout) findViewById(R.id.tab_layout);
        LinearLayout linearLayout = (LinearLayout) findViewById(R.id.tabsContainer);
        ViewPager viewPager = (ViewPager) findViewById(R.id.pager);
        if (tabLayout == null || linearLayout == null || viewPager == null) {
            return;
        }
        com.google.android.material.tabs.b_2 i = tabLayout.i();
        // The two tabs are added in the same order as the pager pages: all features first, then my
        // features.
        i.b(getLocalizedString(R.string.features_rq_main_fragment_tab1));
        ArrayList arrayList = tabLayout.c;
        tabLayout.b(i, arrayList.isEmpty());
        i = tabLayout.i();
        i.b(getLocalizedString(R.string.features_rq_main_fragment_tab2));
        tabLayout.b(i, arrayList.isEmpty());
        tabLayout.setBackgroundColor(SettingsManager.getInstance().getPrimaryColor());
        tabLayout.setTabMode(0);
        linearLayout.setBackgroundColor(SettingsManager.getInstance().getPrimaryColor());
        // The adapter set here calls back into getItem, which creates the pages lazily.
        viewPager.setAdapter(this.pagerAdapter);
        viewPager.addOnPageChangeListener(new tn.f_2(tabLayout));
        tabLayout.a(new tn.c_2() {
            @Override
            public void onTabSelected(com.google.android.material.tabs.b_2 tab) {
                viewPager.setCurrentItem(tab.d);
            }

            @Override
            public void onTabUnselected(com.google.android.material.tabs.b_2 tab) {
            }

            @Override
            public void onTabReselected(com.google.android.material.tabs.b_2 tab) {
            }
        });
        // The fields are assigned only here, so they stay null unless all three views were found.
        this.tabLayout = tabLayout;
        this.tabsContainer = linearLayout;
        this.viewPager = viewPager;
    }

    /**
     * Needs a context for the themed wrapper, so it returns early when detached.
     */
    private void setupSortSpinner() {
        if (getContext() == null) {
            return;
        }
        View findViewById = (FrameLayout) findViewById(R.id.sortingActionsLayoutRoot);
        Spinner spinner = (Spinner) findViewById(R.id.spinnerSortActions);
        // Wrapping the context in the SDK light or dark style makes the spinner rows match the
        // current Instabug theme.
        Context contextThemeWrapper = Instabug.getTheme() == InstabugColorTheme.InstabugColorThemeLight
                ? new ContextThemeWrapper(getContext(), R.style.InstabugSdkTheme_Light)
                : new ContextThemeWrapper(getContext(), R.style.InstabugSdkTheme_Dark);
        UiUtils.avoidDropdownFocus(spinner);
        // The list order fixes the meaning of each position: 0 is top rated and 1 is recently
        // updated, matching sortOption.
        ArrayList arrayList = new ArrayList();
        arrayList.add(FeatureTextUtils.formatText(getLocalizedString(R.string.sort_by_top_rated)));
        arrayList.add(FeatureTextUtils.formatText(getLocalizedString(R.string.sort_by_recently_updated)));
        final SortSpinnerAdapter sortSpinnerAdapter = new SortSpinnerAdapter(contextThemeWrapper, R.layout.sorting_spinner_item, R.layout.sorting_spinner_drop_down_item, arrayList);
        spinner.setAdapter(sortSpinnerAdapter);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long j) {
                // Recording the position lets getDropDownView check the radio button for the
                // chosen row.
                sortSpinnerAdapter.setSelectedPosition(i);
                FeaturesMainFragment.this.sortTopRated = Boolean.valueOf(i == 0);
                FeaturesMainFragment.this.sortOption = i;
                // Saving here lets the next onCreate restore this choice.
                FeatureRequestSettings.saveSortOption(FeaturesMainFragment.this.sortOption);
                FeaturesMainFragment.this.notifySortListeners(FeaturesMainFragment.this.sortTopRated.booleanValue());
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        // Shows the restored choice; any sortOption other than 0 selects recently updated.
        if (this.sortTopRated.booleanValue()) {
            spinner.setSelection(0);
        } else {
            spinner.setSelection(1);
        }
        // Tapping anywhere in the sort area goes through onClick to openSortSpinner.
        if (findViewById != null) {
            findViewById.setOnClickListener(this);
        }
        if (this.sortTopRated.booleanValue()) {
            spinner.setSelection(0);
        } else {
            spinner.setSelection(1);
        }
    }

    @Override
    public void onClick(View view) {
        // Only the sort area registers this listener, so other ids are ignored.
        if (view.getId() == R.id.sortingActionsLayoutRoot) {
            openSortSpinner(view);
        }
    }

    /**
     * Any index other than 1 returns the all-features page. Each page is built once with the
     * current sort flag and added to listeners only when created. So calling getItem(0) twice
     * yields one instance and one listener entry.
     */
    @Override
    public Fragment getItem(int i) {
        if (i != 1) {
            if (this.allFeaturesFragment == null) {
                this.allFeaturesFragment = AllFeaturesFragment.newInstance(this.sortTopRated.booleanValue());
                this.listeners.add(this.allFeaturesFragment);
            }
            return this.allFeaturesFragment;
        }
        if (this.myFeaturesFragment == null) {
            this.myFeaturesFragment = MyFeaturesFragment.newInstance(this.sortTopRated.booleanValue());
            this.listeners.add(this.myFeaturesFragment);
        }
        return this.myFeaturesFragment;
    }

    /**
     * performClick opens the spinner's dropdown just as a tap on the spinner would.
     */
    public void openSortSpinner(View view) {
        Spinner spinner = (Spinner) findViewById(R.id.spinnerSortActions);
        if (spinner != null) {
            spinner.performClick();
        }
    }

    /**
     * Passes true for top rated and false for recently updated to every page created so far.
     */
    public void notifySortListeners(boolean z) {
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            ((SortChangeListener) it.next()).onSortChanged(z);
        }
    }

    /**
     * Skipped when no presenter has been set, for example before onCreate.
     */
    private void notifyPresenterFirst() {
        if (this.presenter != null) {
            ((FeaturesMainPresenter) this.presenter).notifyFirst();
        }
    }

    private void notifyPresenterSecond() {
        if (this.presenter != null) {
            ((FeaturesMainPresenter) this.presenter).notifySecond();
        }
    }
}
