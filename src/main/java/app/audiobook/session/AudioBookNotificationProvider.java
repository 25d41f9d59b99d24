/*
 * Customizes the audiobook service's media notification. It reuses the default provider but trims
 * and reorders its buttons, putting the service's own rewind and forward actions at both ends.
 * addNotificationActions takes the player's available commands and passes them to getMediaButtons,
 * and the superclass draws the list that getMediaButtons returns. The title and text come from the
 * metadata, with fallbacks so that neither is ever null.
 */
package app.audiobook.session;

import android.content.Context;

import androidx.core.app.NotificationCompat;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.Player;
import androidx.media3.session.CommandButton;
import androidx.media3.session.DefaultMediaNotificationProvider;
import androidx.media3.session.MediaNotification;
import androidx.media3.session.MediaSession;

import com.bellador.app.R;
import com.bellador.app.ui.fragments.audio_book.presentation.service.AudioBookService;
import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.Iterator;

public final class AudioBookNotificationProvider extends DefaultMediaNotificationProvider {
    /**
     * Read on each getMediaButtons call to fill the first and last slots.
     */
    public final AudioBookService service;

    public AudioBookNotificationProvider(AudioBookService service, Context context) {
        // The lambda maps every session to DEFAULT_NOTIFICATION_ID, so all sessions update one
        // notification. The channel uses the fixed id default_channel_id and a name taken from
        // resources.
        super(context, session -> DEFAULT_NOTIFICATION_ID, "default_channel_id", R.string.default_notification_channel_name);
        this.service = service;
    }

    @Override
    public final int[] addNotificationActions(MediaSession mediaSession, ImmutableList<CommandButton> mediaButtons, NotificationCompat.Builder builder, MediaNotification.ActionFactory actionFactory) {
        // The commands come from the session's player, not from a parameter, and are only passed
        // on to getMediaButtons.
        Player.Commands availableCommands = mediaSession.getPlayer().getAvailableCommands();

        // The buttons reach the superclass only after getMediaButtons reorders them, never as the
        // raw mediaButtons.
        int[] a = super.addNotificationActions(mediaSession, getMediaButtons(mediaSession, availableCommands, mediaButtons, mediaSession.getPlayer().getPlayWhenReady()), builder, actionFactory);
        return a;
    }



    /**
     * Builds five slots in order: rewindAction, first entry with playerCommand 6, first with 1,
     * first with 8, forwardAction.
     */
    @Override
    public final ImmutableList<CommandButton> getMediaButtons(MediaSession session, Player.Commands playerCommands, ImmutableList<CommandButton> mediaButtons, boolean showPauseButton) {
        // The middle buttons are found only in this superclass result; mediaButtons is never
        // searched directly.
        ImmutableList<CommandButton> media = super.getMediaButtons(session, playerCommands, mediaButtons, showPauseButton);
        Iterator<CommandButton> iterator = media.listIterator(0);
        CommandButton next;

        // An empty list or no match leaves null for that slot.
        do {
            if (!iterator.hasNext()) {
                next = null;
                break;
            }
            next = iterator.next();
        } while (next.playerCommand != 1);
        CommandButton command_previous = next;

        // Each search starts again at index 0, so the order of the source list does not matter.
        // For example, if the defaults hold buttons with playerCommand 8, 1 and 6, the result is
        // still rewindAction, 6, 1, 8, forwardAction.
        iterator = media.listIterator(0);
        do {
            if (!iterator.hasNext()) {
                next = null;
                break;
            }
            next = iterator.next();
        } while (next.playerCommand != 6);
        CommandButton command_rewind = next;

        // Same first-match search as the two loops above, written as a plain while loop, so next
        // is null when no entry has playerCommand 8.
        iterator = media.listIterator(0);
        next = null;
        while (iterator.hasNext()) {
            CommandButton it = iterator.next();
            if (it.playerCommand == 8) {
                next = it;
                break;
            }
        }

        CommandButton command_next = next;

        // The service's own actions sit at both ends and the matched defaults between them, in
        // this order; empty slots are left out.
        ArrayList<CommandButton> buttons = new ArrayList<>();
        // If a default is missing, that slot is dropped. With no 8 button the list has four
        // entries, and null service actions are dropped as well.
        for (CommandButton button : new CommandButton[]{service.rewindAction, command_rewind, command_previous, command_next, service.forwardAction}) {
            if (button != null) {
                buttons.add(button);
            }
        }
        // ImmutableList.copyOf rejects null elements, so the null filter above must run first.
        ImmutableList<CommandButton> listOf = ImmutableList.copyOf(buttons);
        return listOf;
    }

    @Override
    public final CharSequence getNotificationContentText(MediaMetadata metadata) {
        CharSequence charSequence = metadata.subtitle;
        // When no subtitle is set, the text is an empty string rather than null.
        return charSequence == null ? "" : charSequence;
    }

    @Override
    public final CharSequence getNotificationContentTitle(MediaMetadata metadata) {
        CharSequence charSequence = metadata.title;
        // A null title falls back to the literal "No title".
        return charSequence == null ? "No title" : charSequence;
    }

}
