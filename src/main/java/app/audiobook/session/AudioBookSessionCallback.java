/*
 * Answers controller requests for the audiobook media session. onConnect offers the default
 * commands plus four custom ones, and a layout made of the service's rewind and forward buttons.
 * onCustomCommand sends the two seek actions to AudioBookManager. Media items pass through
 * unchanged, playback resumption always fails, and rating requests are refused. onPostConnect
 * sends the service's current layout to each newly connected controller when that layout is
 * non-empty.
 */
package app.audiobook.session;

import android.os.Bundle;

import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.common.Rating;
import androidx.media3.session.CommandButton;
import androidx.media3.session.MediaSession;
import androidx.media3.session.SessionCommand;
import androidx.media3.session.SessionCommands;
import androidx.media3.session.SessionResult;

import com.bellador.app.ui.fragments.audio_book.presentation.service.AudioBookService;
import com.google.common.collect.ImmutableList;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;
import com.google.common.util.concurrent.SettableFuture;

import app.audiobook3.AudioBookManager;

import java.util.List;

public final class AudioBookSessionCallback implements MediaSession.Callback {

    /**
     * Supplies the session, the current layout value and the two action buttons used by onConnect
     * and onPostConnect.
     */
    public final AudioBookService service;

    public AudioBookSessionCallback(AudioBookService service) {
        this.service = service;
    }

    @Override
    public final ListenableFuture<MediaSession.MediaItemsWithStartPosition> onPlaybackResumption(MediaSession mediaSession, MediaSession.ControllerInfo controller) {
        // Every call gets a fresh future failed with an UnsupportedOperationException, and nothing
        // else happens for the request.
        UnsupportedOperationException exception = new UnsupportedOperationException();
        SettableFuture<MediaSession.MediaItemsWithStartPosition> future = SettableFuture.create();
        future.setException(exception);
        return future;
    }

    @Override
    public final ListenableFuture<MediaSession.MediaItemsWithStartPosition> onSetMediaItems(MediaSession mediaSession, MediaSession.ControllerInfo controller, List<MediaItem> mediaItems, int startIndex, long startPositionMs) {
        // startIndex and startPositionMs are applied to whatever onAddMediaItems produces for the
        // items.
        return Futures.transform(onAddMediaItems(mediaSession, controller, mediaItems),
                items -> new MediaSession.MediaItemsWithStartPosition(items, startIndex, startPositionMs),
                MoreExecutors.directExecutor());
    }

    @Override
    public final void onPostConnect(MediaSession mediaSession, MediaSession.ControllerInfo controller) {
        // Precondition: the value of sessionToken is a non-null ImmutableList of CommandButton;
        // the cast and isEmpty depend on it.
        ImmutableList<CommandButton> customLayout = (ImmutableList<CommandButton>) service.sessionToken.getValue();
        if (!customLayout.isEmpty()) {
            MediaSession value = service.mediaSession;
            // When the service has no session yet, the layout is skipped for this controller and
            // not sent later.
            if (value == null) {
                return;
            }
            // The session sends the layout to this controller when it is connected.
            value.setCustomLayout(controller, customLayout);
        }
    }

    @Override
    public final ListenableFuture<List<MediaItem>> onAddMediaItems(MediaSession mediaSession, MediaSession.ControllerInfo controller, List<MediaItem> list) {
        // The items come back as given in a future that is already complete. Because of this, the
        // transform in onSetMediaItems runs at once on the calling thread through the direct
        // executor.
        return Futures.immediateFuture(list);
    }

    @Override
    public final ListenableFuture<SessionResult> onCustomCommand(MediaSession mediaSession, MediaSession.ControllerInfo controller, SessionCommand customCommand, Bundle args) {
        String actionS = customCommand.customAction;
        // The hash test narrows the case, and equals then confirms the exact string, so another
        // action with a matching hash still does nothing.
        int hashCode = actionS.hashCode();

        if (hashCode != -854921782) {
            if (hashCode == 1997771742 && actionS.equals("SEEK_FORWARD")) {
                AudioBookManager.fastForward();
            }
        } else if (actionS.equals("SEEK_BACKWARD")) {
            AudioBookManager.rewind();
        }

        // Every action, matched or not, gets RESULT_SUCCESS once any seek call has returned.
        return Futures.immediateFuture(new SessionResult(SessionResult.RESULT_SUCCESS));
    }

    @Override
    public final ListenableFuture<SessionResult> onSetRating(MediaSession mediaSession, MediaSession.ControllerInfo controller, Rating rating) {
        // Always answers with code -6, whatever the rating.
        return Futures.immediateFuture(new SessionResult(SessionResult.RESULT_ERROR_NOT_SUPPORTED));
    }

    @Override
    public final MediaSession.ConnectionResult onConnect(MediaSession mediaSession, MediaSession.ControllerInfo controller) {
        // Starts from the library's default session commands, so the four added below add to them
        // and do not replace them.
        SessionCommands.Builder commands = MediaSession.ConnectionResult.DEFAULT_SESSION_COMMANDS.buildUpon();

        // The actions "6" and "8" carry empty Bundles. onCustomCommand has no branch for them, so
        // it answers them with success and does nothing else.
        commands.add(new SessionCommand("6", new Bundle()));
        commands.add(new SessionCommand("8", new Bundle()));

        // These action strings must stay identical to those matched in onCustomCommand, or the
        // commands arrive but do nothing.
        Bundle custom = Bundle.EMPTY;
        commands.add(new SessionCommand("SEEK_BACKWARD", custom));
        commands.add(new SessionCommand("SEEK_FORWARD", custom));

        // holds the information about the available commands.
        SessionCommands commands2 = commands.build();

        // Only the session commands are extended; the player commands stay at the library
        // defaults.
        Player.Commands availablePlayerCommands = MediaSession.ConnectionResult.DEFAULT_PLAYER_COMMANDS;
        // ImmutableList.of rejects nulls, so both service actions must be set before any
        // controller connects.
        ImmutableList<CommandButton> customLayout = ImmutableList.of(service.rewindAction, service.forwardAction);
        return new MediaSession.ConnectionResult.AcceptedResultBuilder(mediaSession)
                .setAvailableSessionCommands(commands2)
                .setAvailablePlayerCommands(availablePlayerCommands)
                .setCustomLayout(customLayout)
                .build();
    }

    @Override
    public final ListenableFuture<SessionResult> onSetRating(MediaSession mediaSession, MediaSession.ControllerInfo controller, String query, Rating rating) {
        // Always answers with code -6, whatever the media id.
        return Futures.immediateFuture(new SessionResult(SessionResult.RESULT_ERROR_NOT_SUPPORTED));
    }

}
