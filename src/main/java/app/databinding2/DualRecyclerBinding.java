package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Abstract base that exposes two RecyclerViews. defaultFlag is always 0 and is what it hands to
 * the base constructor.
 */
public abstract class DualRecyclerBinding extends ViewDataBinding {

    public final RecyclerView firstList;
    public final RecyclerView secondList;
    /** The banner layout's names for the two lists: the slider is the second, its indicator the first. */
    public final RecyclerView mainBannerSlider;
    public final RecyclerView mainBannerIndicatorRV;
    public static final int defaultFlag = 0;

    public DualRecyclerBinding(Object bindingComponent, View root, RecyclerView firstList, RecyclerView secondList) {
        super(bindingComponent, root, defaultFlag);
        this.firstList = firstList;
        this.secondList = secondList;
        this.mainBannerSlider = secondList;
        this.mainBannerIndicatorRV = firstList;
    }
}
