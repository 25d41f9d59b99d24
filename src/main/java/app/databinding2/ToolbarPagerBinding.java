/*
 * Abstract base binding for a screen made of a root ConstraintLayout, a toolbar and a ViewPager2;
 * the constructor only stores the three views and registers no observable fields with
 * ViewDataBinding.
 */
package app.databinding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.bellador.app.ui.custom_view.bellador.bellador.BelladorNewToolbar;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarPagerBinding extends ViewDataBinding {

    public final ConstraintLayout rootLayout;
    public final BelladorNewToolbar toolbar;
    public final ViewPager2 pager;

    public ToolbarPagerBinding(Object bindingComponent, View root, ConstraintLayout rootLayout, BelladorNewToolbar toolbar, ViewPager2 pager) {

        super(bindingComponent, root, 0);

        this.rootLayout = rootLayout;
        this.toolbar = toolbar;
        this.pager = pager;
    }
}
