package app.databinding2;

import android.view.View;

/** View binding of one included similar-book cell; the including layout keeps it whole. */
public final class SimilarBookIncludeBinding {
    public final View rootView;

    public SimilarBookIncludeBinding(View rootView) {
        this.rootView = rootView;
    }

    public View getRoot() {
        return rootView;
    }

    public static SimilarBookIncludeBinding bind(View view) {
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        return new SimilarBookIncludeBinding(view);
    }
}
