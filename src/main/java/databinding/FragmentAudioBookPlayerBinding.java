package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

import com.bellador.app.R;
import com.bellador.app.ui.custom_view.bellador.common.BelladorAudioBookDownloadView;
import com.bellador.app.ui.custom_view.bellador.common.HelveticaTextView;
import com.bellador.app.ui.fragments.audio_book.presentation.drive_mode.custom_view.AudioBookDriveModeView;

import app.databinding2.AudioBookPlayerBinding;

/**
 * Binding of fragment_audio_book_player under its layout's name: the player fragment reads the
 * views under these names. Its implementation is DriveModePlayerBinding; the views that the base
 * does not hold are looked up by id in the inflated layout.
 */
public abstract class FragmentAudioBookPlayerBinding extends AudioBookPlayerBinding {
    public final RecyclerView chaptersPlaylistRV;
    public final ImageView audioBookCover;
    public final ImageView chaptersPlaylist;
    public final FrameLayout audioBookCoverWrapper;
    public final ConstraintLayout subscriptionBannerContainer;
    public final TextView subscriptionBannerText;
    public final TextView subscriptionBannerButton;
    public final TextView sleepTimerText;
    public final ImageView sleepTimerIcon;
    /** The layout's driveMode button, which opens the drive mode selection. */
    public final AppCompatImageView driveMode;

    public FragmentAudioBookPlayerBinding(Object bindingComponent, View root, AppCompatImageView closeButton,
            FrameLayout playerContainer, BelladorAudioBookDownloadView downloadView, TextView titleText,
            TextView subtitleText, ImageView coverImage, RecyclerView chaptersList, TextView durationText,
            AppCompatImageView driveMode, AudioBookDriveModeView driveModeView, AppCompatImageView rewindButton,
            AppCompatImageView forwardButton, ProgressBar loadingBar, TextView elapsedText,
            AppCompatImageView speedButton, AppCompatImageView sleepTimerButton, ImageView bookmarkImage,
            AppCompatImageView shareButton, AppCompatImageView downloadButton, AppCompatImageView moreButton,
            LinearLayout controlsLayout, AppCompatImageView menuButton, TextView authorText, TextView narratorText,
            HelveticaTextView descriptionText, ConstraintLayout rootLayout, HelveticaTextView remainingText,
            DefaultTimeBar seekBar, TextView speedText) {
        super(bindingComponent, root, closeButton, playerContainer, downloadView, titleText, subtitleText, coverImage,
                chaptersList, durationText, forwardButton, driveModeView, rewindButton, forwardButton, loadingBar,
                elapsedText, speedButton, sleepTimerButton, bookmarkImage, shareButton, downloadButton, moreButton,
                controlsLayout, menuButton, authorText, narratorText, descriptionText, rootLayout, remainingText,
                seekBar, speedText);
        this.chaptersPlaylistRV = chaptersList;
        // The base's playButton is the layout's play button (binding_3, which the implementation also hands on as
        // forwardButton with its resume listener); the view handed in its place is the driveMode button.
        this.driveMode = driveMode;
        // The layout's audioBookCoverImage (the base's coverImage is its chaptersPlaylist button).
        this.audioBookCover = closeButton;
        this.chaptersPlaylist = root.findViewById(R.id.chaptersPlaylist);
        this.audioBookCoverWrapper = root.findViewById(R.id.audioBookCoverWrapper);
        this.subscriptionBannerContainer = root.findViewById(R.id.subscriptionBannerContainer);
        this.subscriptionBannerText = root.findViewById(R.id.subscriptionBannerText);
        this.subscriptionBannerButton = root.findViewById(R.id.subscriptionBannerButton);
        this.sleepTimerText = root.findViewById(R.id.sleepTimeText);
        this.sleepTimerIcon = root.findViewById(R.id.sleepTimeIcon);
    }

    public static FragmentAudioBookPlayerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_audio_book_player, parent, attachToParent, null);
    }
}
