package app.reader.layout;

import android.view.View;

/**
 * Waits for a view's next layout (WaitForLayoutCoroutine), then announces the view to
 * accessibility as focused and stops listening.
 */
public final class FocusOnLayoutListener implements View.OnLayoutChangeListener {
    @Override
    public void onLayoutChange(View view, int left, int top, int right, int bottom,
            int oldLeft, int oldTop, int oldRight, int oldBottom) {
        view.removeOnLayoutChangeListener(this);
        view.sendAccessibilityEvent(8);
    }
}
