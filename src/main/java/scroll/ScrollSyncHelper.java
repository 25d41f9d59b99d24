package scroll;

import android.view.View;
import android.view.ViewTreeObserver;

import androidx.core.widget.NestedScrollView;
import androidx.viewpager2.widget.ViewPager2;

import app.pager.CoverPagerHelper;

/**
 * Keeps a book screen's cover slider in step with its scroll view. Once the first cover is measured
 * (ActionRunner kind 2 sets collapseThreshold to 65% of its height), the slider fades out as the
 * page scrolls down to the threshold and back in as it scrolls up; before that nothing changes.
 */
public final class ScrollSyncHelper extends CoverPagerHelper implements ViewTreeObserver.OnScrollChangedListener {
    public final NestedScrollView scrollView;

    public ScrollSyncHelper(NestedScrollView scrollView, ViewPager2 coverSlider) {
        super(coverSlider);
        this.scrollView = scrollView;
    }

    @Override
    public void onScrollChanged() {
        if (!measured || collapseThreshold <= 0) {
            return;
        }
        float progress = Math.min(1f, Math.max(0f, scrollView.getScrollY() / (float) collapseThreshold));
        ((View) viewPager).setAlpha(1f - progress);
    }
}
