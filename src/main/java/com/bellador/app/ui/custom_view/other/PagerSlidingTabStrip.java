/*
 * Horizontally scrolling strip of text tabs built from a ViewPager2 adapter, with an indicator bar
 * under the current tab that slides toward the next tab as positionOffset grows. setViewPager
 * registers pageChangeListener, rebuilds one TextView per adapter item when the adapter implements
 * StringProvider, and adds a global layout listener. onDraw and scrollToChild read the shared
 * state currentPosition, positionOffset, tabCount and lastScrollX. Tabs sit in an RTL container,
 * so tab 0 is at the right. Sizes are set in dp or sp, converted to pixels, and may be overridden
 * by XML attributes.
 */
package com.bellador.app.ui.custom_view.other;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.bellador.app.R;

import java.util.Locale;

import pager.PageChangeListener;

import app.startup2.AttrIds;

import app.player.ui.TabClickListener;

import app.ui.listeners3.StringProvider;

import app.ui.support.LayoutListener;

import app.book.navigation.FontHelper;

import logging.AppLogger;

public class PagerSlidingTabStrip extends HorizontalScrollView {
    // @formatter:off
    public static final int[] styleAttrs = {
            android.R.attr.textSize,
            android.R.attr.textColor
    };
    // @formatter:on

    public final LinearLayout.LayoutParams tabLayoutParams;

    /**
     * Width 0 with weight 1 makes all tabs share the strip width equally when shouldExpand is set.
     */
    public final LinearLayout.LayoutParams expandedTabLayoutParams;

    public final PageChangeListener pageChangeListener;
    public final LinearLayout tabsContainer;

    public ViewPager2 pager;

    public int tabCount;

    public int currentPosition = 0;
    /**
     * onDraw treats a value above 0 as partway from currentPosition toward the next tab.
     */
    public float positionOffset = 0f;

    public final Paint rectPaint;
    public final Paint dividerPaint;

    public int indicatorColor = 0xFF666666;
    public int underlineColor = 0x1A000000;
    public int dividerColor = 0x1A000000;

    public boolean shouldExpand = false;

    public final boolean showUnderline;

    /**
     * These four defaults are in dp and become pixels in the constructor before XML attributes can
     * override them.
     */
    public int scrollOffset = 52;
    public int indicatorHeight = 8;
    public int underlineHeight = 2;
    public int tabPadding = 24;

    public int textSize = 12;


    /**
     * Last scroll target, used by scrollToChild to skip a repeat scrollTo.
     */
    public int lastScrollX = 0;

    public int tabBackgroundResId = R.color.reader_transparent;

    public Locale locale;

    public PagerSlidingTabStrip(Context context) {
        this(context, null);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        pageChangeListener = new PageChangeListener(this, 3);
        // Fill-viewport stretches the container to at least the visible width when the tabs are
        // narrower than the view.
        setFillViewport(true);
        // ViewGroups skip onDraw by default; this is needed for the indicator to be drawn.
        setWillNotDraw(false);

        tabsContainer = new LinearLayout(context);
        // RTL direction lays children out from right to left, so the child at index 0 is the
        // rightmost tab.
        tabsContainer.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        tabsContainer.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(tabsContainer);

        DisplayMetrics dm = getResources().getDisplayMetrics();
        // For example, at density 2.0, 52dp becomes 104px.
        scrollOffset = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, scrollOffset, dm);
        indicatorHeight = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, indicatorHeight, dm);
        underlineHeight = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, underlineHeight, dm);

        final int defaultAttr1Size = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 12, dm);

        tabPadding = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, tabPadding, dm);
        final int dividerWidth = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 1, dm);

        // Converted with the user's font scale, then possibly replaced by the textSize attribute
        // below.
        textSize = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP, textSize, dm);

        TypedArray a = context.obtainStyledAttributes(attrs, styleAttrs);

        textSize = a.getDimensionPixelSize(0, textSize);
        a.getColor(1, 0xFF666666);
        a.recycle();

        // Each index reads one entry of the AttrIds.pagerSlidingTabStrip array, by position, and
        // falls back to the pixel defaults computed above.
        a = context.obtainStyledAttributes(attrs, AttrIds.pagerSlidingTabStrip);
        indicatorColor = a.getColor(2, 0xFF666666);
        underlineColor = a.getColor(9, 0x1A000000);
        dividerColor = a.getColor(0, 0x1A000000);
        indicatorHeight = a.getDimensionPixelSize(3, indicatorHeight);
        underlineHeight = a.getDimensionPixelSize(10, underlineHeight);
        a.getDimensionPixelSize(1, defaultAttr1Size);
        tabPadding = a.getDimensionPixelSize(7, tabPadding);
        tabBackgroundResId = a.getResourceId(6, R.color.reader_transparent);
        shouldExpand = a.getBoolean(5, shouldExpand);
        scrollOffset = a.getDimensionPixelSize(4, scrollOffset);
        a.getBoolean(8, true);
        showUnderline = a.getBoolean(11, false);
        a.recycle();

        rectPaint = new Paint();
        rectPaint.setAntiAlias(true);
        rectPaint.setStyle(Paint.Style.FILL);

        dividerPaint = new Paint();
        dividerPaint.setAntiAlias(true);
        dividerPaint.setStrokeWidth(dividerWidth);

        tabLayoutParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        // Both params objects are shared by every tab added in setViewPager.
        expandedTabLayoutParams = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1.0f);

        if (locale == null) {
            locale = java.util.Locale.CANADA_FRENCH;
        }

    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // With no tabs, getChildAt would return null, so drawing stops before any tab is read.
        if (isInEditMode() || tabCount == 0) {
            return;
        }

        final int height = getHeight();


        // draw indicator line
        rectPaint.setColor(indicatorColor);

        // default: line below current tab
        final View currentTab = tabsContainer.getChildAt(currentPosition);
        float lineLeft = currentTab.getLeft();
        float lineRight = currentTab.getRight();

        // if there is an offset, start interpolating left and right coordinates between current and next tab
        if (positionOffset > 0f && currentPosition < tabCount - 1) {

            final View nextTab = tabsContainer.getChildAt(currentPosition + 1);
            final float nextTabLeft = nextTab.getLeft();
            final float nextTabRight = nextTab.getRight();

            lineLeft = (positionOffset * nextTabLeft + (1f - positionOffset) * lineLeft);
            lineRight = (positionOffset * nextTabRight + (1f - positionOffset) * lineRight);

        }


        // The indicator is indicatorHeight pixels tall and sits at the bottom edge.
        canvas.drawRect(lineLeft, height - indicatorHeight, lineRight, height, rectPaint);

        // draw underline
        rectPaint.setColor(underlineColor);
        if (showUnderline) {
            // The underline spans the whole container width, beneath the indicator.
            canvas.drawRect(0, height - underlineHeight, tabsContainer.getWidth(), height, rectPaint);
        }

        if (showUnderline) {
            dividerPaint.setColor(dividerColor);
            for (int i = 0; i < tabCount - 1; i++) {
                View tab = tabsContainer.getChildAt(i);
            }
        }

    }

    public void setViewPager(ViewPager2 pager) {

        this.pager = pager;

        // With no adapter, the pager is stored but no callback is registered, and the existing
        // tabs and tabCount stay as they were.
        if (pager.getAdapter() == null) {
            return;
        }
        pager.registerOnPageChangeCallback(pageChangeListener);

        AppLogger.logger.log("Asdasdasdasdasd  notifyDataSetChanged", new Object[0]);

        ViewGroup tabsContainer = this.tabsContainer;

        // Old tabs are removed before the rebuild.
        tabsContainer.removeAllViews();

        // tabCount counts adapter items, or is 0 when the adapter is not a StringProvider. The
        // loops below, onDraw and scrollToChild expect one child per item, and only a
        // StringProvider adapter adds them.
        tabCount = pager.getAdapter() instanceof StringProvider ? pager.getAdapter().getItemCount() : 0;

        for (int i = 0; i < tabCount; i++) {

            if (pager.getAdapter() instanceof StringProvider) {

                String title = ((StringProvider) pager.getAdapter()).getString(i);

                TextView textView = new TextView(getContext());

                textView.setText(title);

                textView.setTextColor(Color.BLACK);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);

                textView.setGravity(Gravity.CENTER);

                textView.setIncludeFontPadding(false);

                textView.setClickable(false);
                textView.setEnabled(false);

                textView.setTypeface(FontHelper.loadTypeface(getResources().getString(R.string.font_roman), false, getContext()));

                textView.setClickable(true);
                textView.setEnabled(true);
                textView.setFocusable(true);

                final int finalI = i;

                // Each tab's listener gets its own adapter index.
                textView.setOnClickListener(new TabClickListener(this, finalI, 1));

                textView.setPadding(tabPadding, 0, tabPadding, 0);
                // Added at index i; because of RTL layout, higher indices appear further left.
                tabsContainer.addView(textView, i, shouldExpand ? expandedTabLayoutParams : tabLayoutParams);

            }

        }

        // The background resource from XML, transparent by default, is applied to every built tab.
        for (int a = 0; a < tabCount; a++) {
            View v = tabsContainer.getChildAt(a);
            v.setBackgroundResource(tabBackgroundResId);
        }

        // Registered after the tabs are added, so it is notified on layout passes that position
        // them.
        getViewTreeObserver().addOnGlobalLayoutListener(new LayoutListener(this, 8));

    }

    /**
     * Takes pixels and applies them with COMPLEX_UNIT_PX to each existing TextView tab. Tabs built
     * later by setViewPager use 14sp instead of this value.
     */
    public void setTextSize(int textSizePx) {

        this.textSize = textSizePx;

        for (int a = 0; a < tabCount; a++) {

            View v = tabsContainer.getChildAt(a);
            v.setBackgroundResource(tabBackgroundResId);
            if (v instanceof TextView) {
                ((TextView) v).setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            }

        }

    }


    /**
     * Scrolls so that the tab's left edge plus offset, minus scrollOffset, is at the left of the
     * view. Example: position 2, left 300, offset 0, scrollOffset 104 gives scrollX 196. Position
     * 0 with offset 0 scrolls to the tab's left edge exactly. position must be below tabCount.
     */
    public static void scrollToChild(PagerSlidingTabStrip strip, int position, int offset) {

        if (strip.tabCount == 0) {
            return;
        }

        int newScrollX = strip.tabsContainer.getChildAt(position).getLeft() + offset;
        if (position > 0 || offset > 0) {
            newScrollX -= strip.scrollOffset;
        }

        // Repeated calls with the same target do not scroll again.
        if (newScrollX != strip.lastScrollX) {
            strip.lastScrollX = newScrollX;
            strip.scrollTo(newScrollX, 0);
        }

    }

}
