/*
 * Holds the views of the reader screen's main layout as fields, so the activity can reach them
 * without lookups. The constructor takes the views in the order ReaderViewBinding passes them from
 * its mapped array and stores each one. Several fields are second names for a view just assigned,
 * so each pair or trio below is one object, not a copy. The panel and text fields further down are
 * not final, and ReaderViewBinding fills them after this constructor returns. readerActivity is
 * the target of ReaderViewBinding's click callbacks.
 */
package app.reader.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.bellador.reader.ui.activity.ReaderActivity;
import com.bellador.reader.ui.view.DottedSeekBar;
import com.bellador.reader.ui.view.SwipableRecyclerView;
import com.airbnb.lottie.LottieAnimationView;

public abstract class ReaderActivityBindingBase extends ViewDataBinding {

    public final ImageView bookmarkButton;
    public final ImageView bookmarkImage;
    /**
     * bookmarkDots and bookmarkSeekBar are the same DottedSeekBar.
     */
    public final DottedSeekBar bookmarkDots;
    public final DottedSeekBar bookmarkSeekBar;
    public final RelativeLayout bottomBar;
    public final RelativeLayout bottomBarFake;
    /**
     * bottomBarSeekBar, seekBar and pageSeekBar are one DottedSeekBar, so a change made through
     * any of the three names shows through all of them.
     */
    public final DottedSeekBar bottomBarSeekBar;
    public final DottedSeekBar seekBar;
    public final DottedSeekBar pageSeekBar;
    public final TextView bottomPageInfo;
    public final TextView bottomSeekText;
    public final TextView bottomUserInfo;

    /**
     * textAttributesFrame and contentFrame are the same frame. ReaderViewBinding shows or hides it
     * when the text-properties panel is toggled.
     */
    public final FrameLayout textAttributesFrame;
    public final FrameLayout contentFrame;

    /**
     * notchLayoutFrame and readerViewNotchLayoutFrame are the same frame.
     */
    public final FrameLayout notchLayoutFrame;
    public final FrameLayout readerViewNotchLayoutFrame;
    /**
     * controlsContainer and controlsFrame are the same layout. It comes from array slot 0, while
     * rootView comes from slot 7.
     */
    public final ConstraintLayout controlsContainer;
    public final ConstraintLayout controlsFrame;
    public final ConstraintLayout topBar;
    public final ConstraintLayout topBarFake;
    public final ImageView coverImage;
    /**
     * debugButton and helpButton are the same ImageView, which carries both a click and a
     * long-click handler.
     */
    public final ImageView debugButton;
    public final ImageView helpButton;
    public final ImageView searchButton;
    /**
     * textButton and textFormatButton are the same ImageView.
     */
    public final ImageView textButton;
    public final ImageView textFormatButton;
    public final ImageView tocButton;
    public final LinearLayout subscribeBar;
    public final LottieAnimationView loadingAnimation;

    public final TextView goBackLabel;

    /**
     * pageRecycler and recyclerView are the same SwipableRecyclerView.
     */
    public final SwipableRecyclerView pageRecycler;
    public final SwipableRecyclerView recyclerView;
    public final ConstraintLayout rootView;
    public final TextView secondaryTimerText;
    /**
     * mainTimerText and timeView are the same TextView.
     */
    public final TextView mainTimerText;
    public final TextView timeView;
    public final TextView subscribeButton;

    public final ProgressBar subscribeProgress;
    public final TextView readMark;
    /**
     * topSeekText and seekText are the same TextView.
     */
    public final TextView topSeekText;
    public final TextView seekText;
    public final TextView totalTimerText;
    public final View topBarFakeBackground;
    public final ConstraintLayout subscriptionLayout;
    /** The two page panels the reader slides between, their overlays, the page background, the info line, the header and footer texts and the fragment frame (set by ReaderViewBinding). */
    public View firstPanel;
    public View firstPanelOverlay;
    public View secondPanel;
    public View secondPanelOverlay;
    public View contentBackground;
    public TextView infoText;
    public TextView titleText;
    public TextView subtitleText;
    public TextView footerText;
    public FrameLayout fragmentContainer;

    /**
     * Set from outside. Every click callback in ReaderViewBinding checks this field for null and
     * does nothing without it.
     */
    public ReaderActivity readerActivity;

    /**
     * Views are matched by position, not by type or name. Reordering these parameters means
     * reordering the casts in ReaderViewBinding's constructor, which pass array slots in exactly
     * this order.
     */
    public ReaderActivityBindingBase(Object obj, View view, ConstraintLayout constraintLayout, ImageView imageView, TextView textView, TextView textView2, TextView textView3, DottedSeekBar dottedSeekBar, LottieAnimationView lottieAnimationView, SwipableRecyclerView swipableRecyclerView, RelativeLayout relativeLayout, RelativeLayout relativeLayout2, DottedSeekBar dottedSeekBar2, TextView textView4, TextView textView5, FrameLayout frameLayout, ImageView imageView2, ConstraintLayout constraintLayout2, TextView textView6, TextView textView7, FrameLayout frameLayout2, ConstraintLayout constraintLayout3, ImageView imageView3, ImageView imageView4, ConstraintLayout constraintLayout4, View view2, ImageView imageView5, ImageView imageView6, ImageView imageView7, TextView textView8, TextView textView9, LinearLayout linearLayout, ProgressBar progressBar, ConstraintLayout constraintLayout5, TextView textView10) {
        super(obj, view, 0);
        this.rootView = constraintLayout;
        this.coverImage = imageView;
        this.goBackLabel = textView;
        this.mainTimerText = textView2;
        this.timeView = this.mainTimerText;
        this.readMark = textView3;
        this.bookmarkDots = dottedSeekBar;
        this.bookmarkSeekBar = this.bookmarkDots;
        this.loadingAnimation = lottieAnimationView;
        this.pageRecycler = swipableRecyclerView;
        this.recyclerView = this.pageRecycler;
        this.bottomBar = relativeLayout;
        this.bottomBarFake = relativeLayout2;
        this.bottomBarSeekBar = dottedSeekBar2;
        this.seekBar = this.bottomBarSeekBar;
        this.pageSeekBar = this.bottomBarSeekBar;
        this.bottomPageInfo = textView4;
        this.bottomUserInfo = textView5;
        this.notchLayoutFrame = frameLayout;
        this.readerViewNotchLayoutFrame = this.notchLayoutFrame;
        this.bookmarkImage = imageView2;
        this.controlsContainer = constraintLayout2;
        this.controlsFrame = this.controlsContainer;
        this.bottomSeekText = textView6;
        this.topSeekText = textView7;
        this.seekText = this.topSeekText;
        this.textAttributesFrame = frameLayout2;
        this.contentFrame = this.textAttributesFrame;
        this.topBar = constraintLayout3;
        this.bookmarkButton = imageView3;
        this.debugButton = imageView4;
        this.helpButton = this.debugButton;
        this.topBarFake = constraintLayout4;
        this.topBarFakeBackground = view2;
        this.tocButton = imageView5;
        this.searchButton = imageView6;
        this.textButton = imageView7;
        this.textFormatButton = this.textButton;
        this.secondaryTimerText = textView8;
        this.subscribeButton = textView9;
        this.subscribeBar = linearLayout;
        this.subscribeProgress = progressBar;
        this.subscriptionLayout = constraintLayout5;
        this.totalTimerText = textView10;
    }
}
