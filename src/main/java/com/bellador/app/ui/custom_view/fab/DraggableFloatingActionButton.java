/*
 * Lets a layout be dragged inside its parent and snap to the left or right edge on release, while
 * short taps are reported as clicks. The constructors register the view as its own touch listener
 * and add a global-layout listener. onTouch keeps the touch-down point, the finger-to-view offset,
 * the last measured sizes and the clamped target between events. When draggable is false nothing
 * moves and each ACTION_UP is a click.
 */
package com.bellador.app.ui.custom_view.fab;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.OvershootInterpolator;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.mainpage.ContextGetter;

import app.ui.support.LayoutListener;

import fab.CustomClickListener;

import app.dispatch.TaskDispatcher;

public class DraggableFloatingActionButton extends ConstraintLayout
    implements View.OnTouchListener {

    public int viewWidth;
    public int viewHeight;
    public int parentWidth;
    public int parentHeight;

    public float defaultX = -1;
    public float defaultY = -1;

    public float touchDownRawX;
    public float touchDownRawY;
    /**
     * Offset from the finger's raw screen position to the view's x and y at touch-down, so the
     * view keeps its grab point while moving.
     */
    public float offsetX;
    public float offsetY;

    public float targetX;
    public float targetY;

    /**
     * Set by ACTION_MOVE and read on ACTION_UP.
     */
    public boolean dragged = false;
    public boolean draggable = true;
    public CustomClickListener clickListener;

    public DraggableFloatingActionButton(Context context) {
        super(context);

        setOnTouchListener(this);
        getDefaultPosition();
    }

    public DraggableFloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);

        setOnTouchListener(this);
        getDefaultPosition();
    }

    public DraggableFloatingActionButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        setOnTouchListener(this);
        getDefaultPosition();
    }

    public static void animateTo(float targetX, float targetY, int duration, View view) {
        view.animate().x(targetX).y(targetY)
            .setInterpolator(new OvershootInterpolator())
            .setDuration(duration)
            .start();
    }

    public void getDefaultPosition() {
        getViewTreeObserver().addOnGlobalLayoutListener(new LayoutListener(this, 7));
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        MarginLayoutParams params = (MarginLayoutParams) view.getLayoutParams();
        int action = event.getAction();

        if (!draggable) {
            if (action == MotionEvent.ACTION_UP) {
                if (clickListener != null) {
                    // The listener must be a TaskDispatcher whose target is a ContextGetter, as
                    // BelladorDraggableFloatingActionButton.setClickListener supplies; any other
                    // CustomClickListener throws ClassCastException.
                    ContextGetter callback = (ContextGetter) ((TaskDispatcher) clickListener).target;
                    callback.invoke();
                }
            }
            return false;
        }

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                touchDownRawX = event.getRawX();
                touchDownRawY = event.getRawY();
                offsetX = view.getX() - touchDownRawX;
                offsetY = view.getY() - touchDownRawY;
                // Not consuming ACTION_DOWN lets the view's own onTouchEvent also see it.
                return false;
            case MotionEvent.ACTION_MOVE:
                dragged = true;
                viewWidth = view.getWidth();
                viewHeight = view.getHeight();
                View parentView = (View) view.getParent();
                parentWidth = parentView.getWidth();
                parentHeight = parentView.getHeight();
                targetX = event.getRawX() + offsetX;
                targetX = Math.max(params.leftMargin, targetX);
                // Clamps x between the left margin and the largest x that keeps the right margin;
                // a parent of 1080, a view of 200 and margins of 40 give a range of 40 to 840.
                targetX = Math.min(parentWidth - viewWidth - params.rightMargin, targetX);
                targetY = event.getRawY() + offsetY;
                targetY = Math.max(params.topMargin, targetY);
                targetY = Math.min(parentHeight - viewHeight - params.bottomMargin, targetY);
                view.animate().x(targetX).y(targetY)
                    .setDuration(0)
                    .start();
                return true;
            case MotionEvent.ACTION_UP:
                float upRawX = event.getRawX();
                float upRawY = event.getRawY();
                float upDX = upRawX - touchDownRawX;
                float upDY = upRawY - touchDownRawY;

                // Snaps to the nearer side using the integer half of the right limit: with the
                // numbers above 840 / 2 = 420, so a targetX of 500 goes to 840 and 300 goes to 40.
                if (targetX > (parentWidth - viewWidth - params.rightMargin) / 2) { // left or right
                    targetX = parentWidth - viewWidth - params.rightMargin;
                } else {
                    targetX = params.leftMargin;
                }

                // Without any ACTION_MOVE the x target becomes 0 rather than a margin.
                if (!dragged) {
                    targetX = 0;
                }

                // Movement under 10 pixels on both axes counts as a tap and fires the click
                // instead of animating, with the same cast rule as above.
                if (Math.abs(upDX) < 10 && Math.abs(upDY) < 10) {
                    if (clickListener != null) {
                        ContextGetter callback = (ContextGetter) ((TaskDispatcher) clickListener).target;
                        callback.invoke();
                    }
                } else {
                    // Moves to the snapped position over 300 ms, overshooting slightly.
                    animateTo(targetX, targetY, 300, view);
                }
                return false;
            default:
                // Other actions, such as ACTION_CANCEL, go to the view's normal onTouchEvent.
                return super.onTouchEvent(event);
        }
    }

    public void setCustomClickListener(CustomClickListener listener) {
        this.clickListener = listener;
    }

    public void setDraggable(boolean draggable) {
        this.draggable = draggable;
    }
}
