package scroll;

import androidx.core.widget.NestedScrollView;

/** A scroll listener that is told only the new vertical position of the scrolled view. */
public interface ScrollChangedListener extends NestedScrollView.OnScrollChangeListener {
    void onScrollChanged(NestedScrollView scrollView, int scrollY);

    @Override
    default void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        onScrollChanged(v, scrollY);
    }
}
