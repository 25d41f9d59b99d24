/*
 * Handles drag-to-dismiss touches for vertically moving views and passes every other kind to
 * AnnotationLayout.a. Kinds 0 and 1 follow the same flow. On down, it records the raw touch and
 * the view's offset from it. On move, it places the view under the finger, clamped between
 * initialY and a lower bound. On up, it either slides the view to that bound and then runs an
 * ActionRunner, or settles it back. Gesture state lives in the owner object, so it persists across
 * events. Kind 0 adds a snap target and an initialY derived from scale.
 */
package app.ui.touch;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.instabug.chat.annotation.AnnotationLayout;

import app.audiobook.library.SortOptionSelectionListener;
import app.share.ShareCreationCallbacks;
import drag.DragOptions;
import app.ui.listeners2.ActionRunner;

/**
 * Kind 0 casts owner to DragState, kind 1 to DragOptions, and any other kind goes to
 * AnnotationLayout.a. Owner and argument must match those casts or onTouch throws.
 */
public final class TouchListener implements View.OnTouchListener {

    public final int kind;

    public final Object owner;

    public final Object argument;

    public TouchListener(int kind, Object owner, Object argument) {
        this.kind = kind;
        this.owner = owner;
        this.argument = argument;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        int kind = this.kind;
        boolean handled = true;
        switch (kind) {
            case 0: {
                DragState state = (DragState) owner;
                SortOptionSelectionListener onAction = (SortOptionSelectionListener) argument;
                int action = event.getAction();
                if (action == MotionEvent.ACTION_DOWN) {
                    state.downX = event.getRawX();
                    state.downY = event.getRawY();
                    // offsetY keeps the gap between the view and the finger so the view does not
                    // jump to the touch point; for example, a view at 400 touched at 450 gives
                    // -50.
                    state.offsetY = view.getY() - state.downY;
                } else if (action == MotionEvent.ACTION_UP) {
                    float deltaX = event.getRawX() - state.downX;
                    float deltaY = event.getRawY() - state.downY;
                    float y = view.getY();
                    float minY = state.initialY;
                    // Past the halfway point the view slides out and the action runs
                    if (y > (state.maxY - minY) / 2 + minY) {
                        view.animate().y(state.maxY).setDuration(200).withEndAction(new ActionRunner(onAction, 26)).start();
                    } else if (state.snapTarget > 0) {
                        view.animate().y(state.snapTarget - view.getHeight()).setDuration(200).start();
                    } else {
                        view.animate().y(state.initialY).setDuration(200).start();
                    }
                    // The release is only consumed when the view was really dragged
                    handled = !(Math.abs(deltaX) < 10.0F) || !(Math.abs(deltaY) < 10.0F);
                } else if (action == MotionEvent.ACTION_MOVE) {
                    float targetY = event.getRawY() + state.offsetY;
                    // initialY is captured once, on the first move. It is the view's top when
                    // canDragDown is set, or (1 - scale) * snapTarget when canDragUp is set; for
                    // example, scale 0.8 and snapTarget 1000 give 200. If neither flag is set, it
                    // stays -1.
                    if (state.canDragDown && state.initialY == -1.0F) {
                        state.initialY = view.getTop();
                    } else if (state.canDragUp && state.initialY == -1.0F) {
                        state.initialY = (1 - state.scale) * state.snapTarget;
                    }
                    float minY = state.initialY;
                    // Clamps the position: a target above initialY becomes initialY, and the next
                    // step caps it at maxY.
                    if (!(minY < targetY)) {
                        targetY = minY;
                    }
                    float maxY = state.maxY;
                    float clampedY = !(maxY > targetY) ? maxY : targetY;
                    view.animate().y(clampedY).setDuration(0L).start();
                }
                return handled;
            }
            case 1: {
                DragOptions state = (DragOptions) owner;
                ShareCreationCallbacks onAction = (ShareCreationCallbacks) argument;
                int action = event.getAction();
                if (action == MotionEvent.ACTION_DOWN) {
                    state.downX = event.getRawX();
                    state.downY = event.getRawY();
                    state.offsetY = view.getY() - state.downY;
                } else if (action == MotionEvent.ACTION_UP) {
                    float deltaX = event.getRawX() - state.downX;
                    float deltaY = event.getRawY() - state.downY;
                    float y = view.getY();
                    float minY = state.initialY;
                    // Same halfway test against screenHeight; with initialY 0 and screenHeight
                    // 2000, the view is dismissed when released below 1000.
                    if (y > (state.screenHeight - minY) / 2 + minY) {
                        view.animate().y(state.screenHeight).setDuration(200).withEndAction(new ActionRunner(onAction, 27)).start();
                    } else {
                        view.animate().y(state.initialY).setDuration(200).start();
                    }
                    handled = !(Math.abs(deltaX) < 10.0F) || !(Math.abs(deltaY) < 10.0F);
                } else if (action == MotionEvent.ACTION_MOVE) {
                    float targetY = event.getRawY() + state.offsetY;
                    // initialY is only captured when enabled is set; otherwise it keeps whatever
                    // value the DragOptions already holds.
                    if (state.enabled && state.initialY == -1.0F) {
                        state.initialY = view.getTop();
                    }
                    float minY = state.initialY;
                    if (!(minY < targetY)) {
                        targetY = minY;
                    }
                    float maxY = state.screenHeight;
                    float clampedY = !(maxY > targetY) ? maxY : targetY;
                    view.animate().y(clampedY).setDuration(0L).start();
                }
                return handled;
            }
            default:
                // Every other kind hands the whole event to AnnotationLayout.a and returns its
                // result unchanged.
                return AnnotationLayout.a((AnnotationLayout) owner, (ImageView) argument, view, event);
        }
    }
}
