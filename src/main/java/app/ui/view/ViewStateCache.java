package app.ui.view;

import java.util.WeakHashMap;

/** State the app keeps per view, held weakly so a dropped view takes its entry with it. */
public final class ViewStateCache {
    public static final WeakHashMap tagMap = new WeakHashMap();

    private ViewStateCache() {
    }
}
