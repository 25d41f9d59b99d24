package com.bellador.app.ui.custom_view.view_pager_indicator;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * The pager under the app's tab strips. Pages keep their logical order (index 0 is the first
 * tab), so adapters, tab layouts and setCurrentItem all speak the same indexes.
 */
public class RtlViewPager extends ViewPager {
    public RtlViewPager(Context context) {
        super(context);
    }

    public RtlViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
