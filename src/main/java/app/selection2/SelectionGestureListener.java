/*
 * Adapts GestureDetector callbacks to the narrower TapListener: down, confirmed single tap, double
 * tap and long press are forwarded when a listener is set, and the rest are settled here. With no
 * listener the forwarding methods still report the event as consumed, so those gestures are
 * swallowed without effect.
 */
package app.selection2;

import android.view.GestureDetector;
import android.view.MotionEvent;
import kotlin.jvm.internal.Intrinsics;


public final class SelectionGestureListener implements GestureDetector.OnGestureListener, GestureDetector.OnDoubleTapListener {
    /**
     * Read afresh on each callback, so it can be swapped or cleared between events.
     */
    public TapListener tapListener;

    @Override
    public final boolean onDoubleTap(MotionEvent motionEvent) {
        Intrinsics.checkNotNullParameter(motionEvent, "motionEvent");
        TapListener tapListener = this.tapListener;
        if (tapListener != null) {
            tapListener.onDoubleTap(motionEvent);
        }
        return true;
    }

    @Override
    public final boolean onDoubleTapEvent(MotionEvent motionEvent) {
        Intrinsics.checkNotNullParameter(motionEvent, "motionEvent");
        return false;
    }

    @Override
    public final boolean onDown(MotionEvent motionEvent) {
        Intrinsics.checkNotNullParameter(motionEvent, "motionEvent");
        TapListener tapListener = this.tapListener;
        if (tapListener != null) {
            tapListener.onDown(motionEvent);
        }
        // Returning true claims the down event, which a caller relaying this result from
        // onTouchEvent needs in order to receive the rest of the gesture.
        return true;
    }

    @Override
    public final boolean onFling(MotionEvent motionEvent, MotionEvent p1, float f, float f2) {
        // Flings are declined with false and not forwarded.
        Intrinsics.checkNotNullParameter(p1, "p1");
        return false;
    }

    @Override
    public final void onLongPress(MotionEvent motionEvent) {
        Intrinsics.checkNotNullParameter(motionEvent, "motionEvent");
        TapListener tapListener = this.tapListener;
        if (tapListener != null) {
            tapListener.onLongPress(motionEvent);
        }
    }

    @Override
    public final boolean onScroll(MotionEvent motionEvent, MotionEvent p1, float f, float f2) {
        Intrinsics.checkNotNullParameter(p1, "p1");
        // Scrolls are reported as consumed but trigger nothing.
        return true;
    }

    @Override
    public final void onShowPress(MotionEvent motionEvent) {
        Intrinsics.checkNotNullParameter(motionEvent, "motionEvent");
    }

    @Override
    public final boolean onSingleTapConfirmed(MotionEvent motionEvent) {
        Intrinsics.checkNotNullParameter(motionEvent, "motionEvent");
        TapListener tapListener = this.tapListener;
        if (tapListener != null) {

            tapListener.onSingleTapConfirmed(motionEvent);
        }
        return true;
    }

    @Override
    public final boolean onSingleTapUp(MotionEvent motionEvent) {
        Intrinsics.checkNotNullParameter(motionEvent, "motionEvent");
        // Taps are acted on only once confirmed, so a tap that becomes a double tap is not also
        // delivered as a single tap.
        return false;
    }
}
