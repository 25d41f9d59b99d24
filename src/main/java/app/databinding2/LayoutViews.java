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
    public final View addQuoteButton;
    public final View firstText;
    public final View addRateButton;
    public final View thirdText;
    public final View addReviewButton;
    public final View secondText;
    public final View fifthView;

    public LayoutViews(View rootLayout, View fourthText, View firstText, View thirdText, View secondText, View fifthView) {
        this.rootLayout = rootLayout;
        this.fourthText = fourthText;
        this.addQuoteButton = this.fourthText;
        this.firstText = firstText;
        this.addRateButton = this.firstText;
        this.thirdText = thirdText;
        this.addReviewButton = this.thirdText;
        this.secondText = secondText;
        this.fifthView = fifthView;
    }
}
