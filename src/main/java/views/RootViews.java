package views;

import android.view.ViewGroup;

import app.book.navigation.FontHelper;

/** Prepares the root of a freshly inflated custom view: its texts get the app's fonts. */
public final class RootViews {
    private RootViews() {
    }

    public static void setUp(ViewGroup root) {
        FontHelper.applyToViewGroup(root);
    }
}
