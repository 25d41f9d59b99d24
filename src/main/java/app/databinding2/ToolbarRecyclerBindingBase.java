/*
 * Holds final references to a toolbar, a recycler view and a loading animation view, passed in
 * once by a subclass.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bellador.app.ui.custom_view.bellador.bellador.BelladorNewToolbar;

public abstract class ToolbarRecyclerBindingBase extends ViewDataBinding {

    public final com.airbnb.lottie.LottieAnimationView loaderView;
    public final BelladorNewToolbar toolbar;
    public final RecyclerView recyclerView;

    public ToolbarRecyclerBindingBase(Object bindingComponent,
                                         View root,
                                         RecyclerView recyclerView,
                                         com.airbnb.lottie.LottieAnimationView loaderView,
                                         BelladorNewToolbar toolbar) {
        // Zero observable local fields are tracked; the parameter order, recycler then loader then
        // toolbar, differs from the field order.
        super(bindingComponent, root, 0);
        this.recyclerView = recyclerView;
        this.loaderView = loaderView;
        this.toolbar = toolbar;
    }
}
