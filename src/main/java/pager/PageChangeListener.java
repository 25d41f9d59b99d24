package pager;

import androidx.viewpager2.widget.ViewPager2;

import com.bellador.app.ui.custom_view.other.PagerSlidingTabStrip;
import com.bellador.app.ui.custom_view.view_pager_indicator.IconTabPageIndicator;

import kotlin.jvm.functions.Function1;

/**
 * Page callback shared by the tabbed screens; kind picks the owner it updates. Kind 3 moves the
 * indicator of a PagerSlidingTabStrip, kind 4 selects the tab of an IconTabPageIndicator. The
 * (pager, onSelected) form hands each selected position to onSelected. Kind 2 (MainTabbedActivity)
 * only observes the pager.
 */
public final class PageChangeListener extends ViewPager2.OnPageChangeCallback {
    public final int kind;
    public final Object owner;
    public final Function1 onSelected;

    public PageChangeListener(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.onSelected = null;
    }

    public PageChangeListener(ViewPager2 pager, Function1 onSelected) {
        this.kind = -1;
        this.owner = pager;
        this.onSelected = onSelected;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (kind == 3) {
            PagerSlidingTabStrip strip = (PagerSlidingTabStrip) owner;
            strip.currentPosition = position;
            strip.positionOffset = positionOffset;
            // The tab row scrolls along with the pager by the offset's share of the tab's width.
            int offset = 0;
            if (position < strip.tabsContainer.getChildCount()) {
                offset = (int) (positionOffset * strip.tabsContainer.getChildAt(position).getWidth());
            }
            PagerSlidingTabStrip.scrollToChild(strip, position, offset);
            strip.invalidate();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (kind == 3 && state == ViewPager2.SCROLL_STATE_IDLE) {
            PagerSlidingTabStrip strip = (PagerSlidingTabStrip) owner;
            if (strip.pager != null) {
                PagerSlidingTabStrip.scrollToChild(strip, strip.pager.getCurrentItem(), 0);
            }
        }
    }

    @Override
    public void onPageSelected(int position) {
        if (kind == 4) {
            ((IconTabPageIndicator) owner).setCurrentItem(position);
        } else if (onSelected != null) {
            onSelected.invoke(position);
        }
    }
}
