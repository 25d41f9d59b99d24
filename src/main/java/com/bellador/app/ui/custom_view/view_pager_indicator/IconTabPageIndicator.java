/*
 * Builds a row of tabs from a ViewPager2's adapter and keeps their colours in step with the
 * selected page. setViewPager registers pageCallback on the pager and clears tabContainer. It then
 * adds one TabTextView per adapter item, whose title, top icon and badge depend on the item's
 * position and on the UserTabsAdapter, and ends by calling setCurrentItem. setCurrentItem moves
 * the pager without animation and tints every tab: the selected one in the accent colour and the
 * rest in grey. Both methods share currentItem and tabContainer, and setCurrentItem throws until
 * setViewPager has bound a pager.
 */
package com.bellador.app.ui.custom_view.view_pager_indicator;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

import app.ui.profile.UserTabsAdapter;

import click.ClickDelegate;

import com.bellador.app.R;
import com.bellador.app.ui.custom_view.other.BadgeView;

import androidx.core.content.ContextCompat;

import app.errors.ErrorReporter;

import app.book.navigation.FontHelper;

import app.book.navigation.ReviewActionListener;

import androidx.viewpager2.adapter.FragmentStateAdapter;
import pager.PageChangeListener;

import tabs.TabPageListener;
import tabs.TabTextView;

import app.util2.AppHelpers;

/**
 * The Class IconTabPageIndicator.
 * Tab strip bound to a ViewPager2 that shows an icon, a title and a badge for each page.
 */
public class IconTabPageIndicator extends LinearLayout {

    /**
     * The view pager.
     */
    public ViewPager2 viewPager;

    /**
     * The tab container.
     */
    public final LinearLayout tabContainer;

    /**
     * The current item.
     */
    public int currentItem;

    /**
     * The listener.
     */
    public ReviewActionListener pageChangeListener;

    /**
     * The pager listener.
     */
    public final PageChangeListener pageCallback = new PageChangeListener(this, 4);

    /**
     * The tab click listener.
     */
    public final ClickDelegate tabClickListener = new ClickDelegate(this, 6);

    /**
     * Instantiates a new icon tab page indicator.
     *
     * @param context the context
     */
    public IconTabPageIndicator(final Context context) {
        // Passes null attributes, so the layout starts with default styling.
        this(context, null);
    }

    /**
     * Instantiates a new icon tab page indicator.
     *
     * @param context the context
     * @param attrs   the attrs
     */
    public IconTabPageIndicator(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        // Tabs are added to this inner container, never to the indicator itself; it fills the
        // width and wraps its height.
        tabContainer = new LinearLayout(context);
        addView(tabContainer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    /**
     * Sets the current item.
     *
     * @param position the new current item
     */
    public void setCurrentItem(final int position) {
        // Precondition: setViewPager must run first, since the pager supplies the page count and
        // receives the position.
        if (viewPager == null) {
            throw new IllegalStateException("ViewPager has not been bound.");
        }
        currentItem = position;
        // Passing false jumps straight to the page with no smooth-scroll animation.
        viewPager.setCurrentItem(position, false);

        final int tabCount = tabContainer.getChildCount();

        for (int i = 0; i < tabCount; i++) {
            View tabView = tabContainer.getChildAt(i);

            boolean isSelected = (i == position);
            // Each tab sits inside a container; its text view is the first child.
            ViewGroup tabFrame = (ViewGroup) tabView;
            // The text view is read by position, so each tab's container must hold it as child 0.
            TabTextView tabTextView = (TabTextView) tabFrame.getChildAt(0);
            if (isSelected) {
                // Index 1 of getCompoundDrawables is the top drawable, the icon that setViewPager
                // places above the title.
                tabTextView.getCompoundDrawables()[1].setTint(getResources().getColor(R.color.colorAccent));
                tabTextView.setTextColor(getResources().getColor(R.color.colorAccent));
            } else {
                // Unselected tabs get a fixed grey for both the icon and the text.
                tabTextView.getCompoundDrawables()[1].setTint(Color.parseColor("#A0A0A0"));
                tabTextView.setTextColor(Color.parseColor("#A0A0A0"));
            }
        }
    }

    /**
     * Sets the on page change listener.
     *
     * @param listener the new on page change listener
     */
    public void setOnPageChangeListener(final ReviewActionListener listener) {
        pageChangeListener = listener;
    }

    /**
     * Sets the page change listener.
     *
     * @param pageChangeListener the new page change listener
     */
    public void setPageChangeListener(final TabPageListener pageChangeListener) {

    }

    /**
     * Sets the ViewPager2 for this indicator.
     *
     * @param view the new view pager
     */
    public void setViewPager(ViewPager2 view) {
        // Rebinding the same pager returns early and does not rebuild the tabs.
        if (viewPager == view) {
            return;
        }
        // Unregistering stops the old pager from sending page changes to this indicator.
        if (viewPager != null) {
            // Release the previously bound pager.
            viewPager.unregisterOnPageChangeCallback(pageCallback);
        }
        // A pager whose adapter is not a FragmentStateAdapter fails this cast with a
        // ClassCastException.
        FragmentStateAdapter adapter = (FragmentStateAdapter) view.getAdapter();
        if (adapter == null) {
            throw new IllegalStateException("ViewPager does not have adapter instance.");
        }

        viewPager = view;
        view.registerOnPageChangeCallback(pageCallback);
        // Old tabs are removed so that the rebuilt row matches the new adapter's item count.
        tabContainer.removeAllViews();
        FragmentStateAdapter pagerAdapter = (FragmentStateAdapter) viewPager.getAdapter();
        UserTabsAdapter userTabsAdapter = null;

        // The titles' context and the badge texts are read only through UserTabsAdapter; for other
        // adapters this reference stays null.
        if (pagerAdapter instanceof UserTabsAdapter) {
            userTabsAdapter = (UserTabsAdapter) pagerAdapter;
        }

        final int count = pagerAdapter.getItemCount();
        for (int i = 0; i < count; i++) {
            String title = "";
            Context context = userTabsAdapter.activity;
            // Titles are fixed by position from 0 to 4, so with six items the tab at position 5
            // keeps the empty title.
            switch (i) {
                case 0:
                    title = context.getString(R.string.abjjadyat);
                    break;
                case 1:
                    title = context.getString(R.string.myLibrary);
                    break;
                case 2:
                    title = context.getString(R.string.all_books);
                    break;
                case 3:
                    title = context.getString(R.string.search);
                    break;
                case 4:
                    title = context.getString(R.string.my_account);
                    break;
            }
            int iconId = 0;
            // Although default is written before cases 2 to 4, Java only takes it for positions
            // that no case matches, such as 5 and above.
            switch (i) {
                case 0:
                    iconId = R.drawable.selector_bellador_icon;
                    break;
                case 1:
                    iconId = R.drawable.selector_library_icon;
                    break;
                default:
                    iconId = R.drawable.selector_profile_icon;
                    break;
                case 2:
                    iconId = R.drawable.selector_books_icon;
                    break;
                case 3:
                    iconId = R.drawable.search_small;
                    break;
                case 4:
                    iconId = R.drawable.selector_profile_icon;
                    break;
            }
            // The badges array needs at least as many entries as the adapter has items, otherwise
            // this index throws ArrayIndexOutOfBoundsException.
            String badge = userTabsAdapter.badges[i];
            TabTextView tabView = new TabTextView(
                    getContext(),
                    null,
                    R.attr.vpiTabPageIndicatorStyle);
            tabView.index = i;
            tabView.setTextAlignment(TEXT_ALIGNMENT_CENTER);
            tabView.setFocusable(true);
            // Every tab shares one click listener; the index set above stores the tab's position
            // on the view.
            tabView.setOnClickListener(tabClickListener);
            tabView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            tabView.setIncludeFontPadding(false);

            tabView.setTypeface(FontHelper.loadTypeface(getContext().getString(R.string.font_roman), false, getContext()));
            tabView.setText(title);
            if (iconId != 0) {
                try {
                    Drawable drawable = ContextCompat.getDrawable(getContext(), iconId);
                    // The icon is a square of 75% of the line height: a 40 px line height gives
                    // round(30.0), which is 30 px.
                    int size = (int) Math.round(tabView.getLineHeight() * 0.75);
                    drawable.setBounds(0, 0, size, size);
                    // The icon goes in the top slot, which is the drawable that setCurrentItem
                    // tints.
                    tabView.setCompoundDrawables(null, drawable, null, null);
                } catch (Exception e) {
                    ErrorReporter.reportException(e);
                }
                // Negative padding pulls the title 10 px closer to the icon.
                tabView.setCompoundDrawablePadding(-10);
            }
            // A width of 0 with weight 1 gives each tab an equal share of the row's width.
            tabContainer.addView(tabView, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            // The badge is built for this tab view.
            BadgeView countText = new BadgeView(getContext(), null, android.R.attr.textViewStyle, tabView);
            countText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
            countText.setBadgePosition(5);
            countText.setBadgeBackgroundColor(getResources().getColor(R.color.orange));
            // The badge is shown only for a non-null, non-empty string; otherwise it is hidden and
            // marked as not shown.
            if (badge != null && !badge.isEmpty()) {
                countText.setText(badge);
                countText.show();
            } else {
                countText.setVisibility(View.GONE);
                countText.shown = false;
            }
            // The cast requires the badge's layout params to be FrameLayout params; the margins
            // are 40 px on the left and 15 px at the bottom.
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) countText.getLayoutParams();
            params.setMargins(40, 0, 0, 15);
            countText.setLayoutParams(params);

            // The tab's layout params are replaced with FrameLayout params: full width, centred at
            // the top, with a 6 dp bottom margin converted to pixels.
            FrameLayout.LayoutParams params2 = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params2.gravity = Gravity.CENTER | Gravity.TOP;
            params2.bottomMargin = AppHelpers.dpToPx(6, getContext());
            tabView.setLayoutParams(params2);
        }
        // Clamps a stale position to the last tab, so currentItem 4 with 3 items becomes 2; with 0
        // items it becomes -1.
        if (currentItem >= count) {
            currentItem = count - 1;
        }
        // Reapplies the selected and unselected colours to the newly built tabs and moves the
        // pager to the clamped position.
        setCurrentItem(currentItem);
        requestLayout();
    }
}
