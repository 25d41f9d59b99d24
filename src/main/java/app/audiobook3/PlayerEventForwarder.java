package app.audiobook3;

import androidx.media3.common.PlaybackException;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

/**
 * Forwards a few player callbacks to stored functions; every other callback does nothing.
 */
public final class PlayerEventForwarder implements j3.y0_2 {

    public final Function0 timelineAction;

    public final Function1 loadingListener;

    public final Function1 playingListener;

    public final Function0 idleOrEndedAction;

    public final Function1 errorListener;

    public final Function1 readyListener;

    public final Function3 positionListener;

    public PlayerEventForwarder(PlaybackStateListener playingListener, PlaybackStateListener loadingListener, PlayerEventAction idleOrEndedAction, PlayerEventAction timelineAction, PositionChangeHandler positionListener) {
        // readyListener and errorListener always come from the HexByteFormatter constants, not
        // from the constructor; the constructor takes the other five in a different order than the
        // fields.
        HexByteFormatter hexByteFormatter = HexByteFormatter.onSessionReset;
        HexByteFormatter hexByteFormatter2 = HexByteFormatter.onPlayerError;
        this.playingListener = playingListener;
        this.loadingListener = loadingListener;
        this.readyListener = hexByteFormatter;
        this.idleOrEndedAction = idleOrEndedAction;
        this.errorListener = hexByteFormatter2;
        this.timelineAction = timelineAction;
        this.positionListener = positionListener;
    }

    @Override
    public final void A(boolean flag) {
    }

    @Override
    public final void C(List list) {
    }

    @Override
    public final void D(int value, boolean flag) {
    }

    @Override
    public final void F(j3.r0_2 data) {
    }

    @Override
    public final void H(PlaybackException error) {
    }

    @Override
    public final void I(j3.r1_2 data) {
    }

    @Override
    public final void J(long value) {
    }

    @Override
    public final void L(j3.p0_2 data) {
    }

    @Override
    public final void M(j3.p0_2 data) {
    }

    @Override
    public final void N(j3.p1_2 data) {
    }

    /**
     * Only this callback forwards errors; H, which also receives a PlaybackException, does
     * nothing.
     */
    @Override
    public final void O(PlaybackException error) {
        Intrinsics.checkNotNullParameter(error, "error");
        this.errorListener.invoke(error);
    }

    @Override
    public final void Q(int first, int second) {
    }

    @Override
    public final void S(int value, j3.m0_2 data) {
    }

    @Override
    public final void T(boolean flag) {
        // Function1 takes objects, so the flag is boxed before forwarding.
        Boolean boolValueOf = Boolean.valueOf(flag);
        this.playingListener.invoke(boolValueOf);
    }

    @Override
    public final void b(boolean flag) {
    }

    @Override
    public final void c(j3.e_2 data) {
    }

    @Override
    public final void d(int value) {
    }

    @Override
    public final void e(boolean flag) {
    }

    @Override
    public final void f(int value) {
    }

    @Override
    public final void g(j3.m_2 data) {
    }

    @Override
    public final void h(j3.t1_2 data) {
    }

    @Override
    public final void i(boolean flag) {
        Boolean boolValueOf = Boolean.valueOf(flag);
        this.loadingListener.invoke(boolValueOf);
    }

    @Override
    public final void j(int value, boolean flag) {
    }

    @Override
    public final void k(float value) {
    }

    @Override
    public final void n(int state) {
        // States 1 and 4 both run idleOrEndedAction; 3 passes the state to readyListener; any
        // other state, such as 2, is dropped.
        if (state != 1) {
            if (state == 3) {
                Function1 listener = this.readyListener;
                Integer numValueOf = Integer.valueOf(state);
                listener.invoke(numValueOf);
                return;
            } else {
                if (state != 4) {
                    return;
                }
            }
        }
        this.idleOrEndedAction.invoke();
    }

    @Override
    public final void o(j3.x0_2 data) {
    }

    @Override
    public final void onRepeatModeChanged(int repeatMode) {
    }

    @Override
    public final void p(j3.u0_2 data) {
    }

    @Override
    public final void q(int reason, j3.z0_2 oldPosition, j3.z0_2 newPosition) {
        Intrinsics.checkNotNullParameter(oldPosition, "oldPosition");
        Intrinsics.checkNotNullParameter(newPosition, "newPosition");
        Integer numValueOf = Integer.valueOf(reason);
        // Arguments go as old position, new position, then the boxed reason; the handler must read
        // them in that order.
        this.positionListener.invoke(oldPosition, newPosition, numValueOf);
    }

    @Override
    public final void t(j3.j1_2 timeline, int reason) {
        Intrinsics.checkNotNullParameter(timeline, "timeline");
        // Neither the timeline nor the reason is passed on; every timeline change runs the same
        // action.
        this.timelineAction.invoke();
    }

    @Override
    public final void u(int value, boolean flag) {
    }

    @Override
    public final void v(long value) {
    }

    @Override
    public final void w(l3.c_2 data) {
    }

    @Override
    public final void x(j3.w0_2 data) {
    }

    @Override
    public final void y(long value) {
    }

    @Override
    public final void z() {
    }
}
