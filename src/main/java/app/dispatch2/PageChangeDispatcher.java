package app.dispatch2;

import androidx.viewpager2.widget.ViewPager2;

import kotlin.jvm.functions.Function1;

/** Hands each page that the pager selects on to its callback, as the page's position. */
public final class PageChangeDispatcher extends ViewPager2.OnPageChangeCallback {
    public final ViewPager2 pager;
    public final Function1 callback;

    public PageChangeDispatcher(ViewPager2 pager, Function1 callback) {
        this.pager = pager;
        this.callback = callback;
    }

    @Override
    public void onPageSelected(int position) {
        callback.invoke(position);
    }
}
