/*
 * Runs the audiobook's media session as a MediaSessionService, wrapping whatever player
 * AudioBookManager currently holds. startSession builds the session, and releaseSession tears it
 * down along with its player. onCreate builds the first session and hands two listeners to
 * AudioBookManager. Later rebuilds come from the NEW_AUDIO_SELECTED start action. The
 * STOP_SERVICE_ACTION start action releases the session and stops the service. The serviceJob and
 * mediaSession fields are this instance's live state, and each rebuild cancels or releases the
 * previous values before replacing them.
 */
package com.bellador.app.ui.fragments.audio_book.presentation.service;

import android.annotation.SuppressLint;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import androidx.media3.common.Player;
import androidx.media3.session.CommandButton;
import androidx.media3.session.MediaSession;
import androidx.media3.session.MediaSessionService;
import androidx.media3.session.SessionCommand;

import app.audiobook.session.AudioBookNotificationProvider;
import app.audiobook.session.AudioBookSessionCallback;
import app.audiobook.session.ServiceListener;
import app.audiobook.session.SessionJob;

import app.audiobook3.AudioBookManager;
import app.audiobook3.AudioSessionManager;

import app.util5.AppUtils;

import com.bellador.app.R;
import com.bellador.app.ui.activities.auth.LoginActivity;
import com.google.common.collect.ImmutableList;

import kotlinx.coroutines.Job;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.UUID;

/**
 * Foreground media service for the current audiobook. It builds a single media session from
 * AudioBookManager.player and rebuilds it when a new audio is selected.
 */
@SuppressLint("UnsafeOptInUsageError")
public final class AudioBookService extends MediaSessionService {
    /**
     * A custom SessionCommand keyed by its action string, so a controller that sends it delivers
     * that string to the session callback rather than to a built-in player command.
     */
    public final CommandButton rewindAction =
            new CommandButton.Builder()
                    .setSessionCommand(new SessionCommand(
                            "SEEK_BACKWARD",
                            new Bundle()
                    ))
                    .setIconResId(R.drawable.baseline_replay_10_24)
                    .setDisplayName("Rewind 15s")
                    .setExtras(Bundle.EMPTY)
                    .build();

    public final CommandButton forwardAction =
            new CommandButton.Builder()
                    .setSessionCommand(new SessionCommand(
                            "SEEK_FORWARD",
                            new Bundle()
                    ))
                    .setIconResId(R.drawable.baseline_forward_10_24)
                    .setDisplayName("Forward 15s")
                    .setExtras(Bundle.EMPTY)
                    .build();

    /**
     * Computed on its first getValue call and then reused, so every session rebuild gets the same
     * button layout object.
     */
    public final Lazy sessionToken = LazyKt.lazy(new ServiceListener(this, 0));
    public Job serviceJob;
    public MediaSession mediaSession;

    /**
     * Does nothing when AudioBookManager.player is null, and in that case any existing job and
     * session stay as they are.
     */
    public final void startSession() {
        Player activeFile = AudioBookManager.player;
        if (activeFile != null) {
            // The previous job is cancelled before a new one is launched, so only one job runs per
            // service.
            Job cancellable = serviceJob;
            if (cancellable != null)
                cancellable.cancel((java.util.concurrent.CancellationException) null);
            serviceJob = SessionJob.launch();
            // Only the old session is released here, not its player, because the new session is
            // built on the current AudioBookManager.player.
            MediaSession mediaSessionController = this.mediaSession;
            if (mediaSessionController != null) {
                mediaSessionController.release();
            }
            mediaSession = null;
            Bundle emptyBundle = Bundle.EMPTY;
            AudioBookSessionCallback sessionCallback = new AudioBookSessionCallback(this);
            ImmutableList<CommandButton> customLayout = ImmutableList.copyOf((ImmutableList<CommandButton>) this.sessionToken.getValue());
            Intent launchIntent = new Intent(this, LoginActivity.class);
            // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK
            launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            // The book ID is carried as the intent's data, so tapping the session activity opens
            // the launch activity with the current book.
            launchIntent.setData(Uri.parse("http://bookstore.example/audiobook/" + AudioBookManager.state.bookId));
            // FLAG_UPDATE_CURRENT | FLAG_IMMUTABLE
            PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, launchIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            Intrinsics.checkNotNullExpressionValue(pendingIntent, "getActivity(\n           \u2026.FLAG_IMMUTABLE\n        )");
            // A fresh random ID keeps each rebuilt session's ID distinct from any earlier session.
            String sessionId = UUID.randomUUID().toString();
            mediaSession = new MediaSession.Builder(this, activeFile)
                    .setId(sessionId)
                    .setSessionActivity(pendingIntent)
                    .setCustomLayout(customLayout)
                    .setCallback(sessionCallback)
                    .setExtras(emptyBundle)
                    .build();
            Context applicationContext = getApplicationContext();
            Intrinsics.checkNotNullExpressionValue(applicationContext, "applicationContext");
            AudioBookNotificationProvider notificationProvider = new AudioBookNotificationProvider(
                    this,
                    applicationContext
            );
            // The base service reads the provider under its own lock.
            setMediaNotificationProvider(notificationProvider);
        }
    }

    /**
     * Safe to call repeatedly: the job and session are nulled after release. The player is
     * released before its session. OnPlaybackStopped is posted even when no session
     * existed.
     */
    public final void releaseSession() {
        // Each step checks for null first, so a second call finds nothing left to cancel or
        // release.
        Job cancellable = serviceJob;
        if (cancellable != null)
            cancellable.cancel((java.util.concurrent.CancellationException) null);
        serviceJob = null;
        MediaSession mediaSessionController = this.mediaSession;
        if (mediaSessionController != null) {
            // The player is reached through the session, so when no session exists the player is
            // not released here.
            mediaSessionController.getPlayer().release();
            mediaSessionController.release();
            mediaSession = null;
        }
        // Posted unconditionally after the null checks.
        AudioBookManager.events.setValue(audiobook.OnPlaybackStopped.INSTANCE);
    }

    @Override
    public final MediaSession onGetSession(MediaSession.ControllerInfo controllerInfo) {
        // Returns null while no player has been available. Media3 treats a null session as a
        // refused controller connection.
        return mediaSession;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // The session is built before the manager callbacks are set, so those callbacks never run
        // against a service that has not tried its first session.
        startSession();

        // The same listener type is built with a different integer for each role, both here and
        // for the layout lazy.
        AudioBookManager.sessionCallback = new ServiceListener(this, 1);
        AudioBookManager.releaseCallback = new ServiceListener(this, 2);
    }

    @Override
    public final void onDestroy() {
        // Releases the job, player and session before the base service tears itself down.
        releaseSession();
        super.onDestroy();
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        // The base class is called first so that it still handles the intents it receives itself.
        super.onStartCommand(intent, flags, startId);
        // Intent is null when the system restarts this sticky service, and then no action runs.
        String action = intent != null ? intent.getAction() : null;
        if (action != null) {
            // Each hash case is confirmed with equals, so an unrelated string with the same hash
            // falls through. Unknown actions do nothing.
            switch (action.hashCode()) {
                case -572564320:
                    if (action.equals("com.bellador.NEW_AUDIO_SELECTED"))
                        startSession();
                    break;
                case 1471903136:
                    if (action.equals("com.bellador.STOP_SERVICE_ACTION")) {
                        // Releases only the session here. The job and the AudioBookManager event
                        // are handled when onDestroy, reached after stopSelf, calls
                        // releaseSession.
                        MediaSession mediaSessionController = this.mediaSession;
                        if (mediaSessionController != null) {
                            mediaSessionController.release();
                        }
                        mediaSession = null;
                        // API 24+ removes the notification with STOP_FOREGROUND_REMOVE; older
                        // versions use the boolean stopForeground overload.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            stopForeground(STOP_FOREGROUND_REMOVE);
                        } else {
                            stopForeground(true);
                        }
                        stopSelf();
                        break;
                    }
                    break;
            }
        }
        // START_STICKY
        return 1;
    }

    @Override
    public final void onTaskRemoved(Intent rootIntent) {
        // Both calls sit in one try block, so an exception from endSession skips releaseSession
        // but is logged, and the base method still runs.
        try {
            AudioSessionManager.endSession();
            releaseSession();
        } catch (Exception e) {
            AppUtils.logException(e);
        }
        super.onTaskRemoved(rootIntent);
    }
}
