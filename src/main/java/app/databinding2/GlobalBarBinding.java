/*
 * Abstract binding that holds a global bar, an icon, a title, a tab layout and an RtlViewPager for
 * one layout, and stores each view as given.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.bellador.app.ui.custom_view.headers.GlobalBarView;
import com.bellador.app.ui.custom_view.view_pager_indicator.RtlViewPager;
import com.google.android.material.tabs.TabLayout;

public abstract class GlobalBarBinding extends ViewDataBinding {
    public final GlobalBarView globalBarView;
    public final ImageView iconView;
    public final RtlViewPager pagerView;
    public final TabLayout tabLayout;
    public final TextView titleView;
    
    public GlobalBarBinding(final Object o, final View view, final TextView titleView, final ImageView iconView, final GlobalBarView globalBarView, final TabLayout tabLayout, final RtlViewPager pagerView) {
        // The first argument is the binding component, and 0 means there are no observable local
        // fields.
        super(o, view, 0);
        this.titleView = titleView;
        this.iconView = iconView;
        this.globalBarView = globalBarView;
        this.tabLayout = tabLayout;
        this.pagerView = pagerView;
    }
}
