/*
 * Extends NestedScrollView so that touch scrolling can be switched off. While scrollingEnabled is
 * false, both touch callbacks return false without calling the superclass, so the view neither
 * intercepts nor consumes touches.
 */
package com.bellador.app.ui.fragments.book_details.presentation.custom_views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.core.widget.NestedScrollView;

public final class LockableNestedScrollView extends NestedScrollView {
    public boolean scrollingEnabled;

    public LockableNestedScrollView(Context context) {
        this(context, null);
    }

    public LockableNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Scrolling starts enabled; the field is public, so it can be changed without the setter.
        this.scrollingEnabled = true;
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent event) {
        return this.scrollingEnabled && super.onInterceptTouchEvent(event);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        return this.scrollingEnabled && super.onTouchEvent(event);
    }

    public final void setScrollingEnabled(boolean enabled) {
        this.scrollingEnabled = enabled;
    }
}
