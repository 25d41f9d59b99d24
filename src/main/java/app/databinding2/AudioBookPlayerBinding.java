package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.media3.ui.DefaultTimeBar;
import androidx.recyclerview.widget.RecyclerView;

import com.bellador.app.ui.custom_view.bellador.common.BelladorAudioBookDownloadView;
import com.bellador.app.ui.custom_view.bellador.common.HelveticaTextView;
import com.bellador.app.ui.fragments.audio_book.presentation.drive_mode.custom_view.AudioBookDriveModeView;

/**
 * Holds typed references to the views of the audiobook player layout, for subclasses and callers
 * to use directly. A subclass passes each view once, by position, to the constructor, which stores
 * it in a final field. A few fields are filled from another field's argument, so one view can be
 * reached under two names. No values are bound here; the class keeps the references and forwards
 * the binding component and root to ViewDataBinding.
 */
public abstract class AudioBookPlayerBinding extends ViewDataBinding {

    /**
     * Passed as the third ViewDataBinding constructor argument, which is the count of observable
     * local fields; zero means this binding watches none.
     */
    public static final int DEFAULT_FLAGS = 0;
    public final AppCompatImageView closeButton;
    public final FrameLayout playerContainer;
    public final BelladorAudioBookDownloadView downloadView;
    public final TextView titleText;
    public final TextView chapterTitle;
    public final TextView subtitleText;
    public final ImageView coverImage;
    public final RecyclerView chaptersList;
    public final TextView durationText;
    public final AppCompatImageView playButton;
    public final AudioBookDriveModeView driveModeView;
    public final AppCompatImageView rewindButton;
    public final AppCompatImageView forwardButton;
    public final AppCompatImageView speedButton;
    public final AppCompatImageView sleepTimerButton;
    public final ImageView bookmarkImage;
    public final AppCompatImageView shareButton;
    public final AppCompatImageView downloadButton;
    public final AppCompatImageView moreButton;
    public final LinearLayout controlsLayout;
    public final AppCompatImageView menuButton;
    public final ProgressBar loadingBar;
    public final TextView elapsedText;
    public final TextView positionText;
    public final TextView authorText;
    public final TextView narratorText;
    public final HelveticaTextView descriptionText;
    public final ConstraintLayout rootLayout;
    public final HelveticaTextView remainingText;
    public final DefaultTimeBar seekBar;
    public final DefaultTimeBar timeBar;
    public final TextView speedText;

    /**
     * The parameter order differs from the field order, and many parameters share a type such as
     * TextView or AppCompatImageView. chapterTitle, positionText and timeBar have no parameter of
     * the same name. A subclass must match this exact order, because a swapped pair of same-typed
     * views still compiles.
     */
    public AudioBookPlayerBinding(Object bindingComponent,
                                     View root,
                                     AppCompatImageView closeButton,
                                     FrameLayout playerContainer,
                                     BelladorAudioBookDownloadView downloadView,
                                     TextView titleText,
                                     TextView subtitleText,
                                     ImageView coverImage,
                                     RecyclerView chaptersList,
                                     TextView durationText,
                                     AppCompatImageView playButton,
                                     AudioBookDriveModeView driveModeView,
                                     AppCompatImageView rewindButton,
                                     AppCompatImageView forwardButton,
                                     ProgressBar loadingBar,
                                     TextView elapsedText,
                                     AppCompatImageView speedButton,
                                     AppCompatImageView sleepTimerButton,
                                     ImageView bookmarkImage,
                                     AppCompatImageView shareButton,
                                     AppCompatImageView downloadButton,
                                     AppCompatImageView moreButton,
                                     LinearLayout controlsLayout,
                                     AppCompatImageView menuButton,
                                     TextView authorText,
                                     TextView narratorText,
                                     HelveticaTextView descriptionText,
                                     ConstraintLayout rootLayout,
                                     HelveticaTextView remainingText,
                                     DefaultTimeBar seekBar,
                                     TextView speedText) {
        // Every field is final and set once below, so none can be pointed at another view after
        // construction.
        super(bindingComponent, root, DEFAULT_FLAGS);
        this.closeButton = closeButton;
        this.playerContainer = playerContainer;
        this.downloadView = downloadView;
        this.titleText = titleText;
        // No chapterTitle argument exists; this field gets the subtitleText argument, so
        // chapterTitle and subtitleText name the same view and a change through either shows in
        // both.
        this.chapterTitle = subtitleText;
        this.subtitleText = subtitleText;
        this.coverImage = coverImage;
        this.chaptersList = chaptersList;
        // The layout's totalPlayerDuration, handed in last, shows the chapter's length.
        this.durationText = speedText;
        this.playButton = playButton;
        this.driveModeView = driveModeView;
        this.rewindButton = rewindButton;
        this.forwardButton = forwardButton;
        this.loadingBar = loadingBar;
        this.elapsedText = elapsedText;
        // The layout's currentPlayerProgress, left under the time bar, shows the place in the chapter.
        this.positionText = durationText;
        this.speedButton = speedButton;
        this.sleepTimerButton = sleepTimerButton;
        this.bookmarkImage = bookmarkImage;
        this.shareButton = shareButton;
        this.downloadButton = downloadButton;
        this.moreButton = moreButton;
        this.controlsLayout = controlsLayout;
        this.menuButton = menuButton;
        this.authorText = authorText;
        this.narratorText = narratorText;
        this.descriptionText = descriptionText;
        this.rootLayout = rootLayout;
        this.remainingText = remainingText;
        this.seekBar = seekBar;
        // Copies the field just set rather than an argument, so timeBar and seekBar are one
        // DefaultTimeBar object, not two bars.
        this.timeBar = this.seekBar;
        // Gets the same argument as durationText above, so speedText and durationText refer to one
        // view.
        this.speedText = speedText;
    }
}
