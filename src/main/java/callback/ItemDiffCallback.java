package callback;

import android.view.MotionEvent;

import app.selection2.TapListener;

/** The rating cell's tap listener: taps there start no selection and toggle nothing. */
public final class ItemDiffCallback implements TapListener {
    @Override
    public void onDoubleTap(MotionEvent motionEvent) {
    }

    @Override
    public void onDown(MotionEvent motionEvent) {
    }

    @Override
    public void onLongPress(MotionEvent motionEvent) {
    }

    @Override
    public void onSingleTapConfirmed(MotionEvent motionEvent) {
    }
}
