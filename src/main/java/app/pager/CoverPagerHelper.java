package app.pager;

/**
 * Measures the first cover of a cover pager to derive the height past which the header collapses.
 */
public class CoverPagerHelper {
    public final Object viewPager;
    public int coverHeight;
    public int collapseThreshold;
    public boolean measured;

    public CoverPagerHelper(Object viewPager) {
        this.viewPager = viewPager;
    }
}
