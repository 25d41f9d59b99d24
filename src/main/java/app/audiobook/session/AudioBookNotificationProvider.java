package app.audiobook.session;

import android.content.Context;

import collections.v0_2;

import com.bellador.app.R;
import com.bellador.app.ui.fragments.audio_book.presentation.service.AudioBookService;

import j3.p0_2;
import j3.w0_2;

import java.util.Iterator;

import app.tasks.d_2;
import app.tasks.l2_2;
import app.tasks.q_2;
import app.tasks.z_2;

import lx.m_2;

import p1.c0_2;

import app.media.n_2;

public final class AudioBookNotificationProvider extends q_2 {
    public final AudioBookService service;

    public AudioBookNotificationProvider(AudioBookService service, Context context) {
        super(context, new z_2(16), "default_channel_id", R.string.default_notification_channel_name);
        this.service = service;
    }

    @Override
    public final int[] a(l2_2 mediaSession, v0_2 mediaButtons, c0_2 builder, n_2 actionFactory) {
        w0_2 availableCommands = mediaSession.c().m();

        // The buttons reach the superclass only after c reorders them, never as the raw
        // mediaButtons.
        int[] a = super.a(mediaSession, c(mediaSession, availableCommands, mediaButtons, mediaSession.c().c0()), builder, actionFactory);
        return a;
    }



    /**
     * Builds five slots in order: rewindAction, first entry with c == 6, first with c == 1, first
     * with c == 8, forwardAction.
     */
    @Override
    public final v0_2 c(l2_2 session, w0_2 playerCommands, v0_2 mediaButtons, boolean showPauseButton) {
        v0_2 media = super.c(session, playerCommands, mediaButtons, showPauseButton);
        Iterator iterator = media.listIterator(0);
        Object next;

        // An empty list or no match leaves null for that slot. Any element that is not a d_2
        // throws ClassCastException.
        do {
            if (!iterator.hasNext()) {
                next = null;
                break;
            }
            next = iterator.next();
        } while (((d_2) next).c != 1);
        d_2 command_previous = (d_2) next;

        iterator = media.listIterator(0);
        do {
            if (!iterator.hasNext()) {
                next = null;
                break;
            }
            next = iterator.next();
        } while (((d_2) next).c != 6);
        d_2 command_rewind = (d_2) next;

        iterator = media.listIterator(0);
        next = null;
        while (iterator.hasNext()) {
            d_2 it = (d_2) iterator.next();
            if (it.c == 8) {
                next = it;
                break;
            }
        }

        d_2 command_next = (d_2) next;

        // The service's own actions sit at both ends and the matched defaults between them, in
        // this order.
        v0_2 listOf = v0_2.y(m_2.L(new d_2[]{service.rewindAction, command_rewind, command_previous, command_next, service.forwardAction}));
        return listOf;
    }

    @Override
    public final CharSequence d(p0_2 metadata) {
        CharSequence charSequence = metadata.g;
        // A null value becomes an empty string, never null.
        return charSequence == null ? "" : charSequence;
    }

    @Override
    public final CharSequence e(p0_2 metadata) {
        CharSequence charSequence = metadata.b;
        // A null b falls back to the literal "No title".
        return charSequence == null ? "No title" : charSequence;
    }

}
