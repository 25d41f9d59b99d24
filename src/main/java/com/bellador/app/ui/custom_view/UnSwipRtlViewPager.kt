/*
 * A right-to-left view pager whose swiping can be switched off: while swipeLocked is true, both
 * touch hooks return false without calling the parent, so the pager neither intercepts nor handles
 * drags and touches go on to its children.
 */
package com.bellador.app.ui.custom_view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import com.bellador.app.ui.custom_view.view_pager_indicator.RtlViewPager

class UnSwipRtlViewPager : RtlViewPager {
    var swipeLocked: Boolean = false

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        return (!swipeLocked && super.onInterceptTouchEvent(event))
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        return (!swipeLocked && super.onTouchEvent(event))
    }
}
