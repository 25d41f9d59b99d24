package com.bellador.app.ui.fragments.audio_book.presentation.service;

import android.annotation.SuppressLint;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import app.tasks.ActionPopup;
import app.tasks.ActionSpec;
import app.tasks.LoadProgressCoroutine;
import app.tasks.MediaIntentBuilder;
import app.tasks.MediaSessionController;
import app.tasks.MediaSessionService;

import app.audiobook.session.AudioBookNotificationProvider;
import app.audiobook.session.AudioBookSessionCallback;
import app.audiobook.session.ServiceListener;
import app.audiobook.session.SessionJob;

import app.audiobook3.AppContextProvider;
import app.audiobook3.AudioBookManager;
import app.audiobook3.AudioSessionManager;

import app.dispatch4.ExoTrackSelection;

import app.util5.AppUtils;

import collections.EmulatorScore;
import collections.ExecutorRegistry;
import collections.SessionToken;

import com.bellador.app.R;
import com.bellador.app.ui.activities.auth.LoginActivity;

import compat.FutureUtils;

import playback.AudioBookFile;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.Job;

import servicecontext.ServiceContextHolder;

import helpers.AdjustManager;

import kotlin.Lazy;

import dispatchers.ViewInflater;

import checks.Intrinsics;

import coroutines.BuildersKt;

import java.util.UUID;

/**
 * Foreground media service for the current audiobook. It builds a single media session from
 * AudioBookManager.activeFile and rebuilds it when a new audio is selected.
 */
@SuppressLint("UnsafeOptInUsageError")
public final class AudioBookService extends MediaSessionService {
    public final ActionPopup rewindAction =
            new ActionPopup(
                    new ActionSpec(
                            new Bundle(),
                            "SEEK_BACKWARD"
                    ),
                    -1,
                    R.drawable.baseline_replay_10_24,
                    null,
                    "Rewind 15s",
                    Bundle.EMPTY,
                    false
            );

    public final ActionPopup forwardAction =
            new ActionPopup(
                    new ActionSpec(
                            new Bundle(),
                            "SEEK_FORWARD"
                    ),
                    -1,
                    R.drawable.baseline_forward_10_24,
                    null,
                    "Forward 15s",
                    Bundle.EMPTY,
                    false
            );

    public final Lazy sessionToken = AdjustManager.lazy(new ServiceListener(this, 0));
    public Job serviceJob;
    public MediaSessionController mediaSession;

    /**
     * Does nothing when there is no active file. Otherwise it replaces the previous job and
     * session, so at most one of each exists at a time.
     */
    public final void startSession() {
        AudioBookFile activeFile = AudioBookManager.activeFile;
        if (activeFile != null) {
            // Cancel the earlier SessionJob before launching a new one, so two jobs never run
            // against the same service.
            Job cancellable = serviceJob;
            if (cancellable != null)
                cancellable.cancel((java.util.concurrent.CancellationException) null);
            serviceJob = BuildersKt.launch(BuildersKt.createScope(ViewInflater.mainDispatcher), null, 0, new SessionJob(2, null), 3);
            MediaSessionController mediaSessionController = this.mediaSession;
            // Release the old session before building the new one, so two sessions never coexist.
            if (mediaSessionController != null) {
                mediaSessionController.release();
            }
            mediaSession = null;
            AdjustManager.checkArgument(activeFile.getNotificationData());
            Bundle emptyBundle = Bundle.EMPTY;
            ExecutorRegistry executorRegistry = SessionToken.REGISTRY;
            EmulatorScore emulatorScore = EmulatorScore.DEFAULT;
            AudioBookSessionCallback sessionCallback = new AudioBookSessionCallback(this);
            SessionToken customLayout = SessionToken.copyOf((SessionToken) this.sessionToken.getValue());
            Intent launchIntent = new Intent(this, LoginActivity.class);
            // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK
            launchIntent.setFlags(0x10008000);
            // The intent's data carries the current book id, so tapping the session opens that
            // book.
            launchIntent.setData(Uri.parse("http://bookstore.example/audiobook/" + AudioBookManager.currentAudioBook.bookId));
            // FLAG_UPDATE_CURRENT | FLAG_IMMUTABLE
            PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, launchIntent, 0xC000000);
            Intrinsics.checkNotNullExpressionValue(pendingIntent, "getActivity(\n           \u2026.FLAG_IMMUTABLE\n        )");
            if (ExoTrackSelection.SDK_INT >= 31)
                AdjustManager.checkArgument(MediaIntentBuilder.fromPendingIntent(pendingIntent));
            // A random id gives every rebuilt session a distinct session id.
            String sessionId = UUID.randomUUID().toString();
            sessionId.getClass();
            ServiceContextHolder resolverFactory = new ServiceContextHolder(this);
            LoadProgressCoroutine progressProvider = new LoadProgressCoroutine(resolverFactory);
            mediaSession = new MediaSessionController(this, sessionId, activeFile, pendingIntent, customLayout, sessionCallback, emptyBundle, emptyBundle, progressProvider, true, true);
            Context applicationContext = getApplicationContext();
            Intrinsics.checkNotNullExpressionValue(applicationContext, "applicationContext");
            AudioBookNotificationProvider notificationProvider = new AudioBookNotificationProvider(
                    this,
                    applicationContext
            );
            // Assigned under the inherited lock so the base service reads a consistent provider.
            synchronized (lock) {
                mediaNotificationProvider = notificationProvider;
            }
        }
    }

    /**
     * Safe to call repeatedly: the job and session are nulled after release. The player is
     * released before its session. The playback state is set to ENDED even when no session
     * existed.
     */
    public final void releaseSession() {
        Job cancellable = serviceJob;
        if (cancellable != null)
            cancellable.cancel((java.util.concurrent.CancellationException) null);
        serviceJob = null;
        MediaSessionController mediaSessionController = this.mediaSession;
        if (mediaSessionController != null) {
            mediaSessionController.getPlayer().release();
            mediaSessionController.release();
            mediaSession = null;
        }
        AudioBookManager.setPlaybackState(AppContextProvider.ENDED);
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // The session is built before the listeners are registered, so a listener callback always
        // finds startSession already run once.
        startSession();

        AudioBookManager.restartListener = new ServiceListener(this, 1);
        AudioBookManager.stopListener = new ServiceListener(this, 2);
    }

    @Override
    public final void onDestroy() {
        // Release the session and player before the base service tears down.
        releaseSession();
        super.onDestroy();
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);
        // With START_STICKY the system may restart the service with a null intent; it is treated
        // as no action.
        String action = intent != null ? intent.getAction() : null;
        if (action != null) {
            // The switch on hashCode is only a shortcut. The equals check inside each case guards
            // against hash collisions.
            switch (action.hashCode()) {
                case -572564320:
                    if (action.equals("com.bellador.NEW_AUDIO_SELECTED"))
                        startSession();
                    break;
                case 1471903136:
                    if (action.equals("com.bellador.STOP_SERVICE_ACTION")) {
                        // Releases the session and leaves foreground before stopSelf. Full cleanup
                        // then runs in onDestroy through releaseSession.
                        MediaSessionController mediaSessionController = this.mediaSession;
                        if (mediaSessionController != null) {
                            mediaSessionController.release();
                        }
                        mediaSession = null;
                        // The API 24+ path goes through FutureUtils; older versions use the
                        // boolean stopForeground overload that removes the notification.
                        if (Build.VERSION.SDK_INT >= 24) {
                            FutureUtils.stopForegroundService(this);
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
        // Exceptions are logged, not thrown, so super.onTaskRemoved always runs.
        try {
            AudioSessionManager.endSession();
            releaseSession();
        } catch (Exception e) {
            AppUtils.logException(e);
        }
        super.onTaskRemoved(rootIntent);
    }
}
