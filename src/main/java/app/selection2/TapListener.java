/*
 * Receives the tap gestures SelectionGestureListener forwards, each with its triggering
 * MotionEvent, and returns nothing.
 */
package app.selection2;

import android.view.MotionEvent;

public interface TapListener {
  void onDoubleTap(MotionEvent motionEvent);

  void onDown(MotionEvent motionEvent);

  void onLongPress(MotionEvent motionEvent);

  void onSingleTapConfirmed(MotionEvent motionEvent);
}
