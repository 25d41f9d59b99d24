// Stand-in for Jetpack Compose's AbstractComposeView (androidx.compose.ui:ui), which is not on the
// build's class path: a view whose content is composed. Its content method is named as the app's
// code calls it (a, the shrunk name of Content); this stand-in composes nothing.
package androidx.compose.ui.platform;

import android.content.Context;
import android.widget.FrameLayout;

public abstract class AbstractComposeView extends FrameLayout {
    protected AbstractComposeView(Context context) {
        super(context);
    }

    /** Composes the view's content with the given composer; changed holds the change flags. */
    public abstract void a(Object composer, int changed);
}
