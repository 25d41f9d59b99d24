package app.databinding2;

import android.view.View;

/**
 * The views of a small layout that is bound by hand: its root and five child views, in the order
 * the binding code passes them (DeviceOutputView, ChapterListAdapter, BookDetailsBinding). Callers
 * cast each view to its type.
 */
public final class LayoutViews {
    public final View rootLayout;
    public final View fourthText;
    public final View firstText;
    public final View thirdText;
    public final View secondText;
    public final View fifthView;

    public LayoutViews(View rootLayout, View fourthText, View firstText, View thirdText, View secondText, View fifthView) {
        this.rootLayout = rootLayout;
        this.fourthText = fourthText;
        this.firstText = firstText;
        this.thirdText = thirdText;
        this.secondText = secondText;
        this.fifthView = fifthView;
    }
}
