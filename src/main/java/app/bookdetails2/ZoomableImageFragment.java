/*
 * Shows a swipeable set of images from the fragment arguments, with a row of page indicators kept
 * in step with the pager. setupViews reads the image URL list under "imageUrlsArg" and a start
 * index under "selectedIndexArg". With no list or an empty one, the fragment pops itself off the
 * back stack instead. Page changes go through PageChangeDispatcher to a callback holding both
 * adapters, and the icon's tap uses ViewClickDispatcher code 0, which pops this screen.
 */
package app.bookdetails2;

import android.os.BaseBundle;
import android.os.Bundle;

import androidx.viewpager2.widget.ViewPager2;

import com.bellador.app.R;

import java.util.ArrayList;

import app.basefragment.BaseFragment;
import app.callbacks3.ActionLambda;
import app.content.adapter.IndicatorAdapter;
import app.content.adapter.MultiTypeAdapter;
import app.databinding2.PagerBinding;
import app.dispatch2.PageChangeDispatcher;

public final class ZoomableImageFragment extends BaseFragment {
    @Override
    public final int getMenuRes() {
        return 0;
    }

    public final boolean shouldShowToolbar() {
        return false;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_zoomable_image;
    }

    @Override
    public final String getScreenName() {
        return null;
    }

    @Override
    public final void setupViews() {
        PagerBinding bindingAs = (PagerBinding) requireBinding();
        Bundle arguments = this.getArguments();
        ArrayList<String> values = arguments != null
                ? arguments.getStringArrayList("imageUrlsArg")
                : null;
        BaseBundle baseBundle = this.getArguments();
        // getInt yields 0 when the key is absent, so selectedIndex is null only when there are no
        // arguments, and it then starts at the first image.
        Number selectedIndex = baseBundle != null ? baseBundle.getInt("selectedIndexArg") : null;
        if (values != null && !values.isEmpty()) {
            final ViewPager2 pager = bindingAs.pager;
            // Keeps up to three pages on each side of the current one.
            pager.setOffscreenPageLimit(3);
            pager.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
            MultiTypeAdapter multiTypeAdapter = new MultiTypeAdapter(4, values);
            pager.setAdapter(multiTypeAdapter);
            // One indicator per image, sized from the same list that feeds the pager.
            IndicatorAdapter indicatorAdapter = new IndicatorAdapter(values.size());
            bindingAs.listRecyclerView.setAdapter(indicatorAdapter);
            ActionLambda callback = new ActionLambda(14, multiTypeAdapter, indicatorAdapter);
            pager.registerOnPageChangeCallback(new PageChangeDispatcher(pager, callback));
            if (selectedIndex != null) {
                // false jumps straight to the page without a scroll animation.
                pager.setCurrentItem(selectedIndex.intValue(), false);
            }

            bindingAs.iconImage.setOnClickListener(new ViewClickDispatcher(this, 0));
        } else {
            this.popBackStackSafely();
        }

    }

    public static final int DEFAULT_CODE = 0;
}
