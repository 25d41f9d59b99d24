/*
 * Abstract binding base for a tabbed main screen: title and subtitle texts, five icons, a tab
 * strip and a ViewPager2, all set once by the constructor.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.bellador.app.ui.custom_view.other.PagerSlidingTabStrip;
import androidx.databinding.ViewDataBinding;

public abstract class MainTabsBaseBinding extends ViewDataBinding {

    public final TextView titleView;

    public final TextView subtitleView;
    public final ImageView homeIcon;
    public final ImageView libraryIcon;
    public final ImageView menuIcon;
    public final ImageView profileIcon;
    public final ImageView searchIcon;
    public final PagerSlidingTabStrip tabStrip;
    public final ViewPager2 viewPager;

    /**
     * Parameter order is not field order: imageView is home, imageView2 search, imageView3
     * library, imageView4 profile and imageView5 menu, while textView is the title and textView2
     * the subtitle.
     */
    public MainTabsBaseBinding(Object obj, View view, ImageView imageView, TextView textView, ImageView imageView2, ImageView imageView3, ImageView imageView4, TextView textView2, PagerSlidingTabStrip pagerSlidingTabStrip, ViewPager2 viewPager2, ImageView imageView5) {
        // Zero local fields, so no observable values are tracked.
        super(obj, view, 0);
        this.homeIcon = imageView;
        this.titleView = textView;
        this.searchIcon = imageView2;
        this.libraryIcon = imageView3;
        this.profileIcon = imageView4;
        this.subtitleView = textView2;
        this.tabStrip = pagerSlidingTabStrip;
        this.viewPager = viewPager2;
        this.menuIcon = imageView5;
    }
}
