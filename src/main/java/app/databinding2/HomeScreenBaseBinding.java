/*
 * Holds the home screen's view references: a root layout, global and home bars, a tab indicator
 * and a view pager. It has no binding logic, and a subclass supplies the views and implements
 * ViewDataBinding's methods.
 */
package app.databinding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.bellador.app.ui.custom_view.headers.GlobalBarView;
import com.bellador.app.ui.custom_view.headers.HomeScreenBarView;
import com.bellador.app.ui.custom_view.view_pager_indicator.IconTabPageIndicator;

/**
 * Abstract holder for the home screen views. All fields are final and set once. pagerHolder is
 * typed as ReadingCardBinding and is passed in alongside the views.
 */
public abstract class HomeScreenBaseBinding extends ViewDataBinding {
   public final HomeScreenBarView homeBar;
   public final ConstraintLayout rootLayout;
   public final ConstraintLayout container;
   public final IconTabPageIndicator tabIndicator;
   public final ReadingCardBinding pagerHolder;
   public final ReadingCardBinding miniPlayerView;
   public final GlobalBarView globalBar;
   public final ViewPager2 viewPager;

   public HomeScreenBaseBinding(Object bindingComponent, View view, ConstraintLayout rootLayout, GlobalBarView globalBar, HomeScreenBarView homeBar, IconTabPageIndicator tabIndicator, ReadingCardBinding pagerHolder, ViewPager2 viewPager) {
      // The 0 means no observable fields are tracked.
      super(bindingComponent, view, 0);
      this.rootLayout = rootLayout;
      // container is the same view as rootLayout.
      this.container = this.rootLayout;
      this.globalBar = globalBar;
      this.homeBar = homeBar;
      this.tabIndicator = tabIndicator;
      this.pagerHolder = pagerHolder;
      // miniPlayerView and pagerHolder are one nested binding under two names.
      this.miniPlayerView = this.pagerHolder;
      this.viewPager = viewPager;
   }
}
