/*
 * Global-layout listener that waits until the shared screenshot view and the activity's repository
 * both exist. It then detaches itself and shows the given page in that view, with a
 * ScreenshotRequest as the capture callback.
 */
package app.reader.text;

import android.view.ViewTreeObserver;

import com.bellador.reader.model.db.BookPage;
import com.bellador.reader.ui.activity.ReaderActivity;
import com.bellador.reader.ui.view.JustifiedTextView;

import app.reader.layout.ReaderResource;

import reader.ReaderLaunchParams;

import kotlin.jvm.internal.Intrinsics;

public final class ScreenshotLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final ReaderActivity activity;
    public final BookPage page;
    public final float ratio;
    public final ReaderLaunchParams options;

    public ScreenshotLayoutListener(ReaderActivity activity, BookPage page, ReaderLaunchParams options) {
        this.activity = activity;
        this.page = page;
        // 0.15 is passed on as the scale of every screenshot made through this listener.
        this.ratio = 0.15f;
        this.options = options;
    }

    @Override
    public final void onGlobalLayout() {
        // If either one is missing, the listener stays registered and tries again on the next
        // layout pass.
        if (ReaderResource.justifiedView != null && activity.getViewModel().repository != null) {
            // The listener removes itself first so the page is shown only once, even though layout
            // passes keep firing.
            ReaderResource.justifiedView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            JustifiedTextView justifiedTextView = ReaderResource.justifiedView;
            Intrinsics.checkNotNullExpressionValue(justifiedTextView, "screenshotTextView");
            JustifiedTextView.showPage(
                    justifiedTextView,
                    page,
                    activity.getViewModel(),
                    0,
                    0,
                    new ScreenshotRequest(ratio, options));
        }
    }
}
