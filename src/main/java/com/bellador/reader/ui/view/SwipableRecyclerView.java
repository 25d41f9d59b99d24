/*
 * Routes every touch that reaches this RecyclerView through a shared auto-click detector first.
 * When a GestureHandler is attached, its detector handles the touch in place of the normal
 * scrolling. Down and up events are stored as static first and last touch points along with the
 * device and tool type, so all instances share the detector's state.
 */
package com.bellador.reader.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import app.reader.text2.GestureHandler;
import app.reader.text2.SwipeEventListener;

import app.gesture.AutoClickDetector;
import app.gesture.TouchPoint;

import xy.AppLogger;

public final class SwipableRecyclerView extends RecyclerView {
    public GestureHandler swipeHelper;
    public SwipeEventListener swipeEventListener;

    public SwipableRecyclerView(Context context) {
        super(context);
    }

    public SwipableRecyclerView(Context context, AttributeSet attr) {
        super(context, attr);
    }

    public SwipableRecyclerView(Context context, AttributeSet attr, int i) {
        super(context, attr, i);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        detectAutoClick(ev);
        // With a handler set, its detector's answer alone decides interception, and RecyclerView's
        // own handling is skipped.
        return swipeHelper != null ?
                swipeHelper.detector.onTouchEvent(ev) :
                super.onInterceptTouchEvent(ev);
    }

    private void detectAutoClick(MotionEvent ev) {
        // getAction is not masked, so only single-pointer down and up events match, but every
        // event still updates the device and tool and reaches the detector.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            AutoClickDetector.firstTouch = new TouchPoint(ev.getX(), ev.getY(), ev.getEventTime());
        } else if (ev.getAction() == MotionEvent.ACTION_UP) {
            AutoClickDetector.lastTouch = new TouchPoint(ev.getX(), ev.getY(), ev.getEventTime());
            AppLogger.logger.debug("AutoClicker detected similar touches  " + AutoClickDetector.detected);
        }
        AutoClickDetector.deviceId = ev.getDeviceId();
        AutoClickDetector.toolType = ev.getToolType(0);
        AutoClickDetector.onTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        detectAutoClick(ev);
        return swipeHelper != null ?
                swipeHelper.detector.onTouchEvent(ev) :
                super.onTouchEvent(ev);
    }

    /**
     * The listener is only stored here.
     */
    public void setOnSwipeEvent(SwipeEventListener swipeEventListener) {
        this.swipeEventListener = swipeEventListener;
    }

    public SwipeEventListener getOnSwipeEvent() {
        return swipeEventListener;
    }
}
