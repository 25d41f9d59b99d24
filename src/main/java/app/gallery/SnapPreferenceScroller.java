package app.gallery;

import android.content.Context;

import androidx.recyclerview.widget.u0_2;

/**
 * Both overridden preferences return the same fixed value, -1, whatever the scroll state.
 */
public final class SnapPreferenceScroller extends u0_2 {
    public final int snapMode;

    public SnapPreferenceScroller(Context context) {
        super(context);
        this.snapMode = -1;
    }

    @Override // androidx.recyclerview.widget.u0_2
    public final int h() {
        return this.snapMode;
    }

    @Override // androidx.recyclerview.widget.u0_2
    public final int i() {
        return this.snapMode;
    }
}
