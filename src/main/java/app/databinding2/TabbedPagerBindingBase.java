/*
 * Abstract base for bindings of a tabbed screen with a header, a tab strip and a ViewPager2 pager.
 * It holds each view reference in a public final field that is set once in the constructor.
 * Subclasses pass in views that are already resolved, including the header rating binding, and the
 * base only stores them.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.bellador.app.ui.custom_view.other.PagerSlidingTabStrip;

public abstract class TabbedPagerBindingBase extends ViewDataBinding {

    public final TextView titleView;
    public final ImageView iconView;
    public final ImageView closeButton;
    /**
     * Holds a binding object, not a view.
     */
    public final LayoutBookHeaderRatingBinding headerBinding;
    public final PagerSlidingTabStrip tabStrip;
    public final ImageView iconLeftView;
    public final ImageView moreButton;
    public final TextView shippingZoneTextView;
    public final TextView secondaryTitleView;

    public final ViewPager2 viewPager;
    public final LinearLayout containerLayout;
    public TabbedPagerBindingBase(Object bindingComponent, View rootView, TextView titleView, ImageView iconView, LinearLayout containerLayout, ImageView closeButton, LayoutBookHeaderRatingBinding headerBinding, PagerSlidingTabStrip tabStrip, ViewPager2 viewPager, ImageView iconLeftView, TextView shippingZoneTextView, ImageView moreButton, TextView secondaryTitleView) {
        // The 1 is the local field count that ViewDataBinding reserves for observable fields this
        // binding can track.
        super(bindingComponent, rootView, 1);
        this.titleView = titleView;
        this.iconView = iconView;
        this.containerLayout = containerLayout;
        this.closeButton = closeButton;
        this.headerBinding = headerBinding;
        this.tabStrip = tabStrip;
        this.viewPager = viewPager;
        this.iconLeftView = iconLeftView;
        this.shippingZoneTextView = shippingZoneTextView;
        this.moreButton = moreButton;
        this.secondaryTitleView = secondaryTitleView;
    }

}
