package androidx.recyclerview.widget;

import android.content.Context;
import android.view.View;

/**
 * LinearSmoothScroller under its minified name: h/i are the horizontal/vertical snap preferences, c the
 * distance that makes a view visible, e and f the deceleration and scrolling times.
 */
public class u0_2 extends LinearSmoothScroller {
    public u0_2(Context context) {
        super(context);
    }

    public int h() {
        return super.getHorizontalSnapPreference();
    }

    public int i() {
        return super.getVerticalSnapPreference();
    }

    @Override
    protected int getHorizontalSnapPreference() {
        return h();
    }

    @Override
    protected int getVerticalSnapPreference() {
        return i();
    }

    public int c(View view, int snapPreference) {
        return super.calculateDxToMakeVisible(view, snapPreference);
    }

    @Override
    public int calculateDxToMakeVisible(View view, int snapPreference) {
        return c(view, snapPreference);
    }

    protected int e(int dx) {
        return super.calculateTimeForDeceleration(dx);
    }

    @Override
    protected int calculateTimeForDeceleration(int dx) {
        return e(dx);
    }

    protected int f(int dx) {
        return super.calculateTimeForScrolling(dx);
    }

    @Override
    protected int calculateTimeForScrolling(int dx) {
        return f(dx);
    }
}
