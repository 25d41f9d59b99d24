package app.audiobook.session;

import android.os.Bundle;
import android.os.DeadObjectException;
import android.os.RemoteException;

import collections.v0_2;

import com.bellador.app.ui.fragments.audio_book.presentation.service.AudioBookService;

import fo.a0_2;
import fo.r_2;
import fo.u_2;

import j3.b1_2;
import j3.n_2;
import j3.w0_2;

import app.audiobook3.AudioBookManager;

import app.tasks.f2_2;
import app.tasks.f4_2;
import app.tasks.g2_2;
import app.tasks.h2_2;
import app.tasks.i2_2;
import app.tasks.j2_2;
import app.tasks.l2_2;
import app.tasks.p4_2;
import app.tasks.t4_2;
import app.tasks.u4_2;
import app.tasks.w2_2;
import app.tasks.w4_2;
import app.tasks.y4_2;

import app.dispatch4.f0_2;
import app.dispatch4.s_2;

import java.util.HashSet;
import java.util.List;

public final class AudioBookSessionCallback implements g2_2 {

    public final AudioBookService service;

    public AudioBookSessionCallback(AudioBookService service) {
        this.service = service;
    }

    @Override
    public final r_2 a(l2_2 mediaSession, j2_2 controller) {
        // Every call gets a fresh r_2 given an UnsupportedOperationException, and nothing else
        // happens for the request.
        UnsupportedOperationException exception = new UnsupportedOperationException();
        r_2 future = new r_2();
        future.m(exception);
        return future;
    }

    @Override
    public final a0_2 b(l2_2 mediaSession, j2_2 controller, List mediaItems, int startIndex, long startPositionMs) {
        // startIndex and startPositionMs are captured in f2_2 and applied to whatever d produces
        // for the items.
        a0_2 transform = f0_2.U(d(mediaSession, controller, mediaItems), new f2_2(startIndex, startPositionMs));
        return transform;
    }

    @Override
    public final void c(l2_2 mediaSession, j2_2 controller) {
        // Nothing happens unless sessionToken holds a non-empty list and the service has a media
        // session.
        if (!((v0_2) service.sessionToken.getValue()).isEmpty()) {
            l2_2 value = service.mediaSession;
            if (value == null) {
                return;
            }
            v0_2 customLayout = (v0_2) service.sessionToken.getValue();
            sl.a_2.k(customLayout, "layout must not be null");
            v0_2 layout = v0_2.y(customLayout);
            w2_2 sessionImpl = value.a;

            boolean connected = sessionImpl.i(controller);
            f4_2 sessionStub = sessionImpl.g;

            // The layout is stored in s and passed to h.g only when i(controller) returns true.
            if (connected) {
                p4_2 update = sessionImpl.s;
                update.d = layout;
                sessionImpl.h.g(update);
            }
            try {
                t4_2 key = sessionStub.f.g(controller);
                int resultCode;

                // A known key supplies resultCode. Without one, a false h(controller) reports -100
                // and returns with no callback. Otherwise the code is 0.
                if (key != null) {
                    resultCode = key.a(w2_2.C).i;
                } else {
                    if (!sessionImpl.h(controller)) {
                        ij.f_2.D(new y4_2(-100));
                        return;
                    }
                    ij.f_2.D(new y4_2(0));
                    resultCode = 0;
                }

                i2_2 callback = controller.d;
                // A controller with a null d gets no callback, though resultCode is still worked
                // out.
                if (callback != null) {
                    callback.p(resultCode, layout);
                }
            } catch (DeadObjectException e) {
                sessionStub.f.l(controller);
                ij.f_2.D(new y4_2(-100));
            } catch (RemoteException e) {
                // Other RemoteExceptions are logged under the MSImplBase tag and give -1.
                s_2.i("MSImplBase", "Exception in " + controller.toString(), e);
                ij.f_2.D(new y4_2(-1));
            }
        }
    }

    @Override
    public final u_2 d(l2_2 mediaSession, j2_2 controller, List list) {
        return n_2.a(list);
    }

    @Override
    public final fo.s_2 e(l2_2 mediaSession, j2_2 controller, u4_2 customCommand, Bundle args) {
        String actionS = customCommand.c;
        int hashCode = actionS.hashCode();

        // Checking the hash and then equals keeps a hash collision from firing the wrong seek.
        if (hashCode != -854921782) {
            if (hashCode == 1997771742 && actionS.equals("SEEK_FORWARD")) {
                AudioBookManager.fastForward();
            }
        } else if (actionS.equals("SEEK_BACKWARD")) {
            AudioBookManager.rewind();
        }

        // The code is 0 for every command, including unrecognised actions that do nothing.
        return ij.f_2.D(new y4_2(0));
    }

    @Override
    public final fo.s_2 f(l2_2 mediaSession, j2_2 controller, b1_2 mediaItem) {
        // Always answers with code -6, whatever the item.
        return ij.f_2.D(new y4_2(-6));
    }

    @Override
    public final h2_2 g(l2_2 mediaSession, j2_2 controller) {
        w4_2 defaultCommands = h2_2.e;

        HashSet HashSet = new HashSet(defaultCommands.b);

        u4_2 customCommand = new u4_2(new Bundle(), "6");
        HashSet.add(customCommand);
        customCommand = new u4_2(new Bundle(), "8");
        HashSet.add(customCommand);

        // These action strings must stay identical to those matched in e, or the commands arrive
        // but do nothing.
        Bundle custom = Bundle.EMPTY;
        customCommand = new u4_2(custom, "SEEK_BACKWARD");
        HashSet.add(customCommand);
        customCommand = new u4_2(custom, "SEEK_FORWARD");
        HashSet.add(customCommand);

        // holds the information about the available commands.
        w4_2 commands2 = new w4_2(HashSet);

        w0_2 availablePlayerCommands = h2_2.f;
        co.h2_2 customLayout = v0_2.J(service.rewindAction, service.forwardAction);

        // If J returns null, the layout passed on is null too.
        v0_2 customLayout2 = customLayout != null ? v0_2.y(customLayout) : null;
        return new h2_2(commands2, availablePlayerCommands, customLayout2, null);
    }

    @Override
    public final fo.s_2 h(l2_2 mediaSession, j2_2 controller, String query, b1_2 mediaItems) {
        // Always answers with code -6, whatever the query.
        return ij.f_2.D(new y4_2(-6));
    }

}
