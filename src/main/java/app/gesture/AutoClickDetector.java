/*
 * Turns raw touch events into taps and flags an auto clicker. Each down-up pair becomes a Gesture
 * in a shared history of the most recent 20. Every release rechecks that whole history for a tap
 * repeated almost exactly. All state is static, so every caller shares one history and one pending
 * touch, and the outcome is read from the detected field. Events must arrive as a down followed by
 * an up; an up with no stored down is ignored.
 */
package app.gesture;

import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import logging.AppLogger;

public abstract class AutoClickDetector {
    public static int eventCount = 0;
    public static boolean detected = false;
    public static int threshold = 2;
    public static TouchPoint firstTouch = null;
    public static TouchPoint lastTouch = null;
    public static TouchPoint pendingTouch = null;
    /** Device and tool type of the last touch a reader view fed in. */
    public static int deviceId = 0;
    public static int toolType = 0;
    public static final ArrayList<Gesture> history = new ArrayList<>();

    /**
     * Records taps and flags an auto clicker when one of the last 20 taps matches more than
     * two others in start point, end point and duration.
     */
    public static void onTouchEvent(MotionEvent event) {
        ArrayList<Gesture> gestures;
        boolean found;
        Intrinsics.checkNotNullParameter(event, "event");
        int action = event.getAction();
        // A new down replaces any pending touch whose up never arrived.
        if (action == MotionEvent.ACTION_DOWN) {
            pendingTouch = new TouchPoint(event.getRawX(), event.getRawY(), System.currentTimeMillis());
            return;
        }
        // Move, cancel and all other actions return here, leaving the history and the flag
        // unchanged.
        if (action != MotionEvent.ACTION_UP || pendingTouch == null) {
            return;
        }
        Gesture gesture = new Gesture(pendingTouch, new TouchPoint(event.getRawX(), event.getRawY(), System.currentTimeMillis()));
        gestures = history;
        gestures.add(gesture);
        // Drops the oldest entries so at most 20 gestures are compared, capping the pairwise check
        // at 380 comparisons.
        while (gestures.size() > 20) {
            gestures.remove(0);
        }
        Iterator<Gesture> iterator = gestures.iterator();
        int index = 0;
        while (true) {
            if (!iterator.hasNext()) {
                found = false;
                break;
            }
            Gesture next = iterator.next();
            int nextIndex = index + 1;
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            Gesture current = next;
            Iterator<Gesture> otherIterator = gestures.iterator();
            int otherIndex = 0;
            int matches = 0;
            while (otherIterator.hasNext()) {
                int nextOtherIndex = otherIndex + 1;
                if (otherIndex < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                Gesture other = otherIterator.next();
                // A gesture is not compared with itself.
                if (index != otherIndex) {
                    current.getClass();
                    Intrinsics.checkNotNullParameter(other, "other");
                    if (current.start.isNear(other.start) && current.end.isNear(other.end)) {
                        // Example: four taps on the same spot lasting 100, 120, 130 and 140 ms.
                        // For the first tap the differences are 20, 30 and 40, all under 50, so
                        // matches reaches 3 and detection fires. Four such taps are the fewest
                        // that can trigger it.
                        long durationDiff = current.duration - other.duration;
                        if (Math.abs(durationDiff) < 50) {
                            matches++;
                        }
                    }
                }
                otherIndex = nextOtherIndex;
            }
            if (matches > 2) {
                found = true;
                AppLogger.INSTANCE.log("AutoClicker isDetected " + found);
                break;
            }
            index = nextIndex;
        }
        // Recomputed on every release, so the flag clears again once the matching taps fall out of
        // the last 20.
        detected = found;
        pendingTouch = null;
    }
}
