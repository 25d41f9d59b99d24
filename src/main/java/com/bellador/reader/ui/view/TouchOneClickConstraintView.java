/*
 * A constraint layout whose own touch handling is done entirely by a GestureDetector driven by a
 * SelectionGestureListener, and each constructor builds a default pair.
 */
package com.bellador.reader.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.selection2.SelectionGestureListener;

public final class TouchOneClickConstraintView extends ConstraintLayout {
    public SelectionGestureListener gestureListener;
    public GestureDetector gestureDetector;

    public TouchOneClickConstraintView(Context context) {
        super(context);
        setupGestureDetector();
    }

    public TouchOneClickConstraintView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupGestureDetector();
    }

    public TouchOneClickConstraintView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setupGestureDetector();
    }

    public void setupGestureDetector() {
        gestureListener = new SelectionGestureListener();
        gestureDetector = new GestureDetector(getContext(), gestureListener);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // This replaces the layout's normal touch handling, and the event counts as handled only
        // when the detector says so.
        return gestureDetector.onTouchEvent(event);
    }

    public SelectionGestureListener getGestureListener() {
        return gestureListener;
    }

    public void setGestureListener(SelectionGestureListener gestureListener) {
        this.gestureListener = gestureListener;
        // A GestureDetector keeps the listener it was built with, so a new detector is made here,
        // because assigning the field alone would not change dispatch.
        gestureDetector = new GestureDetector(getContext(), gestureListener);
    }
}
