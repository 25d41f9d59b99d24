/*
 * A drive-mode audio player view that inflates its layout through data binding and creates a
 * DriveModeController lazily on first use. bindBook stores the caller's LifecycleOwner on the
 * controller, loads cover art through Glide and fills the title, chapter, time bar and play/pause
 * icon. It then launches a DriveModeLifecycleCollector in that owner's lifecycle scope.
 * renderState turns each player event into a state object and passes it to the controller's
 * emitState. registerForBus and unregisterFromBus set the static drive-mode flags on
 * AudioSessionManager. Detaching from the window clears the owner, so bindBook must run again
 * before another collector can start.
 */
package com.bellador.app.ui.fragments.audio_book.presentation.drive_mode.custom_view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.a_2;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.media3.ui.DefaultTimeBar;

import app.util4.AppUtils;



import audiobook.OnDurationChanged;
import audiobook.OnChapterChanged;
import audiobook.OnLoading;
import audiobook.OnPlayerReset;
import audiobook.OnPlayingChanged;
import audiobook.OnPositionChanged;
import audiobook.PlayerEvent;

import app.mainpage.ContextGetter;

import app.player.ui.ClickDispatcher;

import app.audiobook.drivemode.DriveModeLifecycleCollector;

import com.bellador.app.MainApplication;
import com.bellador.app.R;
import com.bumptech.glide.Glide;
import glide.GlideRequests;
import com.bumptech.glide.e_2;
import com.bumptech.glide.g_2;
import com.bumptech.glide.m_2;

import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

import app.databinding2.AudioPlayerBinding;


import app.basefragment.AlertRequest;
import app.basefragment.BelladorAlertDialog;

import app.runtime.DispatchingLambda;

import app.drivemode.BookState;
import app.drivemode.CountState;
import app.drivemode.DefaultState;
import app.drivemode.DriveModeController;
import app.drivemode.FlagState;
import app.drivemode.ProgressState;
import app.drivemode.TextState;

import com.bumptech.glide.util.Executors;

import factories.CustomViewLazyInitializer;

import java.util.Objects;

import kotlin.Lazy;
import kotlin.LazyKt;

import app.profile.pagination.ClickActionListener;

import app.playlist.PlaylistBottomSheetFragment;

import app.audio_book.sync.TimeBarSeekListener;

import app.audiobook3.AudioSessionManager;

import app.callbacks3.FragmentTransactions;
import support.MultiLambda;

import push.BitmapTarget;

import app.persistence.ReaderUtils;

@SuppressLint({"UnsafeOptInUsageError"})
public final class AudioBookDriveModeView extends ConstraintLayout {

    // Inflated with attachToRoot true, so the layout's views are children of this view for its
    // whole life.
    public final AudioPlayerBinding binding;

    // The controller is created by the first getValue call and the same instance is reused
    // afterwards.
    public final Lazy driveModeControllerLazy;

    // Within this view, the flag is written only by setSeekingState.
    public boolean seeking;

    // mask 6 & 2 = 2, so attrs becomes null and defStyleAttr is 0.
    public AudioBookDriveModeView(Context context) {
        this(context, null, 6, 0);
    }

    // mask 4 & 2 = 0, so the given attrs are kept and defStyleAttr is 0.
    public AudioBookDriveModeView(Context context, AttributeSet attrs) {
        this(context, attrs, 4, 0);
    }

    public AudioBookDriveModeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater from = LayoutInflater.from(context);
        this.binding = (AudioPlayerBinding) DataBindingUtil.inflate(from, R.layout.audio_book_player_drive_mode_view, this, true, null);
        this.driveModeControllerLazy = LazyKt.lazy(new CustomViewLazyInitializer(context, 2));
        g_2.Y(this);
    }

    public final void setOnExitDriveModeClickListener(ContextGetter listener) {
        AudioPlayerBinding views = this.binding;
        // The exit listener goes on nextButton, wrapped together with this view in a
        // ClickActionListener.
        views.nextButton.setOnClickListener(new ClickActionListener(14, this, listener));
    }

    // bindBook installs its own click handler on authorView, so a listener set here is replaced
    // once bindBook runs.
    public final void setOnChaptersPlaylistClickListener(View.OnClickListener listener) {
        AudioPlayerBinding views = this.binding;
        views.authorView.setOnClickListener(listener);
    }

    // The owner is stored before anything else, because the collector launch below reads it back
    // from the controller. A null owner skips the launch. Calling bindBook again adds
    // timeBarSeekListener to the time bar again.
    public final void bindBook(LifecycleOwner owner, String bookName, String bookTitle, long bookDuration, long currentProgress, String currentProgressText, String chapterTitle, TimeBarSeekListener timeBarSeekListener, String url, boolean isPlaying) {
        DriveModeController controller = this.getDriveModeViewController();
        controller.getClass();
        // onDetachedFromWindow resets this field to null.
        controller.owner = owner;

        DispatchingLambda onBitmapLoaded = new DispatchingLambda(controller, 17);
        Context context = controller.context;
        // When the controller has no context, no image is requested and the rest of the binding
        // still runs.
        if (context != null) {
            m_2 request = ((GlideRequests) Glide.with(context)).d().Q(url);
            // The bitmap is delivered on the main thread executor, then handed to the controller
            // through onBitmapLoaded.
            request.K(new BitmapTarget(1, onBitmapLoaded), null, request, Executors.mainThreadExecutor());
        }

        this.getDriveModeViewController().getClass();

        int playIcon;
        // A playing book shows the pause icon and a paused one shows the play icon; renderState
        // makes the same choice.
        if (isPlaying) {
            playIcon = R.drawable.baseline_pause_circle_filled_24;
        } else {
            playIcon = R.drawable.baseline_play_circle_filled_24;
        }

        AudioPlayerBinding views = this.binding;
        views.previousButton.setImageResource(playIcon);
        views.titleView.setText(bookName);
        TextView durationView = views.durationView;
        durationView.setSelected(true);
        // A null bookTitle is shown as an empty string instead of the text "null".
        durationView.setText(bookTitle != null ? bookTitle : "");
        DefaultTimeBar timeBar = views.timeBar;
        timeBar.setDuration(bookDuration);
        timeBar.setPosition(currentProgress);
        views.elapsedView.setText(currentProgressText);
        views.subtitleView.setText(chapterTitle);
        // Replaces any listener set by setOnChaptersPlaylistClickListener.
        ClickDispatcher playlistClick = new ClickDispatcher(this, 22);
        views.authorView.setOnClickListener(playlistClick);
        LifecycleOwner lifecycleOwner = this.getDriveModeViewController().owner;
        if (lifecycleOwner != null) {
            // The collector runs in the owner's lifecycleScope, so it is cancelled when that owner
            // is destroyed.
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(lifecycleOwner), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (kotlin.jvm.functions.Function2) (scope, c) -> new DriveModeLifecycleCollector(lifecycleOwner, this).collectLifecycle((kotlin.coroutines.Continuation) c));
        }
        if (timeBarSeekListener != null) {
            timeBar.addListener(timeBarSeekListener);
        }
    }

    // Each recognised event type produces exactly one emitState call. Any other event emits
    // nothing.
    public final void renderState(PlayerEvent state) {
        DriveModeController controller = this.getDriveModeViewController();
        controller.getClass();
        if (state instanceof OnChapterChanged) {
            String chapterName = ((OnChapterChanged) state).chapterName;
            controller.emitState(new TextState(chapterName));
        } else if (state instanceof OnDurationChanged) {
            // bookId here holds the event's duration, which is formatted into clock text and sent
            // together with that text.
            long bookId = ((OnDurationChanged) state).duration;
            String clock = ReaderUtils.formatClock(bookId, null, 6);
            controller.emitState(new BookState(bookId, clock));
        } else if (state instanceof OnLoading) {
            boolean isLoading = ((OnLoading) state).isLoading;
            controller.emitState(new FlagState(isLoading));
        } else if (state instanceof OnPlayingChanged) {
            int asset;
            if (((OnPlayingChanged) state).isPlaying) {
                asset = R.drawable.baseline_pause_circle_filled_24;
            } else {
                asset = R.drawable.baseline_play_circle_filled_24;
            }

            controller.emitState(new CountState(asset));
        } else if (state instanceof OnPositionChanged) {
            long position = ((OnPositionChanged) state).position;
            // Only the position is formatted as clock text; the duration is passed on unformatted.
            String clock = ReaderUtils.formatClock(position, null, 6);
            long duration = ((OnPositionChanged) state).duration;
            controller.emitState(new ProgressState(position, duration, clock));
        } else if (Objects.equals(state, OnPlayerReset.INSTANCE)) {
            controller.emitState(DefaultState.defaultInstance);
        }
    }

    // driveModeActivated is only ever set here and is never cleared below, so it stays true after
    // the first registration.
    public final void registerForBus() {
        DriveModeController controller = this.getDriveModeViewController();
        controller.getClass();
        AudioSessionManager.driveModeActivated = true;
        // This is the flag that unregisterFromBus sets back to false.
        AudioSessionManager.wasOnDriveMode = true;
        g_2.N0(this);
    }

    public final void unregisterFromBus() {
        DriveModeController controller = this.getDriveModeViewController();
        controller.getClass();
        // Only wasOnDriveMode is reset, so driveModeActivated keeps recording earlier use.
        AudioSessionManager.wasOnDriveMode = false;
        g_2.Y(this);
    }

    // The first call runs the CustomViewLazyInitializer; Kotlin's default lazy synchronises that
    // first call.
    public final DriveModeController getDriveModeViewController() {
        return (DriveModeController) this.driveModeControllerLazy.getValue();
    }

    // Does nothing when no FragmentActivity is available. Custom animations are applied only when
    // the activity does not report e-ink support. The PlaylistBottomSheetFragment is passed
    // together with the activity's content container id.
    public static void openChaptersPlaylist(AudioBookDriveModeView view) {
        view.getDriveModeViewController().getClass();
        FragmentActivity activity = AppUtils.asFragmentActivity();
        a_2 transaction;
        if (activity == null) {
            transaction = null;
        } else {
            FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
            transaction = FragmentTransactions.begin(supportFragmentManager, supportFragmentManager);
            if (!AppUtils.isEInkSupported(activity)) {
                transaction.g(R.anim.anim_in, R.anim.anim_out, R.anim.anim_in, R.anim.anim_out);
            }
            transaction.d(null);
        }
        if (transaction != null) {
            transaction.e(android.R.id.content, new PlaylistBottomSheetFragment(), null, 1);
            transaction.j(true);
        }
    }

    // The activity comes from MainApplication.appContext, not from this view's context. No dialog
    // is shown when that context is null or does not resolve to a FragmentActivity.
    public static void showExitDriveModeDialog(AudioBookDriveModeView view, ContextGetter listener) {
        DriveModeController controller = view.getDriveModeViewController();
        MultiLambda exitAction = new MultiLambda(11, view, listener);
        controller.getClass();
        Context context = MainApplication.appContext;
        if (context != null) {
            FragmentActivity activity = AppUtils.asFragmentActivity(context);
            if (activity != null) {
                BelladorAlertDialog dialog = BelladorAlertDialog.newInstance(new AlertRequest(e_2.T(R.string.exit_drive_mode), e_2.T(R.string.exit_drive_mode_description),
                        e_2.T(R.string.stop_drive_mode), e_2.T(R.string.continue_), Integer.valueOf(R.drawable.lock)));
                // The dialog's action callback wraps exitAction, which carries this view and the
                // caller's listener.
                dialog.onActionCallback = new DispatchingLambda(exitAction, 18);
                ReaderUtils.addFragment(activity, android.R.id.content, dialog, null);
            }
        }
    }

    // A static accessor that returns the same lazily created controller as
    // getDriveModeViewController.
    public static final DriveModeController access$getDriveModeViewController(AudioBookDriveModeView view) {
        return view.getDriveModeViewController();
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Prevents the controller from keeping the lifecycle owner after the view leaves the
        // window. bindBook must set it again before another collector can launch.
        this.getDriveModeViewController().owner = null;
    }

    public final void setSeekingState(boolean isSeeking) {
        this.seeking = isSeeking;
    }

    // Default-argument constructor: bit 2 of the mask drops the attributes.
    public AudioBookDriveModeView(Context context, AttributeSet attrs, int mask, int reserved) {
        this(context, (mask & 2) != 0 ? null : attrs, 0);
    }
}
