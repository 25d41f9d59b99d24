package androidx.recyclerview.widget;

import android.content.Context;

/** LinearSmoothScroller under its minified name: h/i are the horizontal/vertical snap preferences. */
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
}
