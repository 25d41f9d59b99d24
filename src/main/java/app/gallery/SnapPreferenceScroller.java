/*
 * Smooth scroller that returns -1 for both axes, which LinearSmoothScroller treats as
 * SNAP_TO_START: the target's start edge is aligned with the parent's start.
 */
package app.gallery;

import android.content.Context;

import androidx.recyclerview.widget.LinearSmoothScroller;

public final class SnapPreferenceScroller extends LinearSmoothScroller {
    public final int snapMode;

    public SnapPreferenceScroller(Context context) {
        super(context);
        this.snapMode = -1;
    }

    @Override // androidx.recyclerview.widget.LinearSmoothScroller
    public final int getHorizontalSnapPreference() {
        return this.snapMode;
    }

    @Override // androidx.recyclerview.widget.LinearSmoothScroller
    public final int getVerticalSnapPreference() {
        return this.snapMode;
    }
}
