/*
 * A CoordinatorLayout whose onInterceptTouchEvent always returns false, so the layout never takes
 * a gesture away from a child through interception and touches keep going to the children.
 */
package com.bellador.app.ui.custom_view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import kotlin.jvm.internal.Intrinsics;


public final class CoordinatorLayoutWithNoIntercept extends CoordinatorLayout {
    public CoordinatorLayoutWithNoIntercept(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }
}
