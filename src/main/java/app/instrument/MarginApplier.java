/*
 * Each time insets arrive, recomputes the left and right margins of held layout params from two
 * values of the p2_2 plus fixed start and end extras.
 */
package app.instrument;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.search.SearchView;

import app.ui.view.p2_2;

public final class MarginApplier implements m3.p_2, d2.z_2 {
    public final int endMargin;
    public final Object view;
    public final int startMargin;

    public MarginApplier(Object layoutParams, int startMargin, int endMargin) {
        this.view = layoutParams;
        this.startMargin = startMargin;
        this.endMargin = endMargin;
    }

    @Override
    public final p2_2 d(View view, p2_2 insets) {
        // The view field holds the layout params, not a View. For example, insets.b() of 24 and
        // startMargin 16 give leftMargin 40. The insets are returned unchanged.
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) this.view;
        int ignored = SearchView.E;
        marginLayoutParams.leftMargin = insets.b() + this.startMargin;
        marginLayoutParams.rightMargin = insets.c() + this.endMargin;
        return insets;
    }

    @Override
    public final void invoke(Object obj) {
        ((AudioBookDao) obj).getClass();
    }
}
