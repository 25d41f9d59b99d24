/*
 * Runs once before the next draw to work out the tallest banner, so the slider can be sized to fit
 * every banner. It removes itself, then for each adapter position creates and binds a throwaway
 * view holder, measures it at the slider's width with unbounded height, and keeps the larger of
 * that and the slider's drawn height. If the result is under 700 dp, it caches the height under
 * the holder's index and raises the adapter's selectedId to it. In every case it then sets up the
 * indicators for the holder's item count.
 */
package app.banner;

import android.content.Context;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.RecyclerView;

import app.content.adapter.MarketingOptionAdapter;
import app.databinding2.DualRecyclerBinding;
import app.banner.cache.BannerCache;
import kotlin.jvm.internal.Intrinsics;

public final class BannerPreDrawListener implements ViewTreeObserver.OnPreDrawListener {

    public final RecyclerView recyclerView;
    public final  MainBannerViewHolder banners;

    public BannerPreDrawListener(RecyclerView recyclerView, MainBannerViewHolder banners) {
        this.recyclerView = recyclerView;
        this.banners = banners;
    }

    @Override
    public final boolean onPreDraw() {
        // Removing the listener first means the measuring pass runs only once, and returning true
        // lets this frame draw.
        recyclerView.getViewTreeObserver().removeOnPreDrawListener(this);
        // Starts at Integer.MIN_VALUE so that the first measured or slider height replaces it.
        int maxHeight = 0x80000000;

        MainBannerViewHolder banners = this.banners;
        MarketingOptionAdapter adapter = banners.bannersAdapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bannersAdapter");
            throw null;
        }
        int itemCount = adapter.getItemCount();

        int position = 0;
        while (true) {
            DualRecyclerBinding binding = banners.binding;
            if (position >= itemCount) {
                Context context = binding.root.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "bi.root.context");
                // Pixels become dp by dividing by the display density, e.g. 1050 px at density 3.0
                // gives 350 dp, which is under the 700 dp limit.
                float screenHeightDp = (float) maxHeight / context.getResources().getDisplayMetrics().density;
                if (screenHeightDp < 700.0f) {
                    BannerCache.heights.put(banners.index, maxHeight);
                    MarketingOptionAdapter bannersAdapter = banners.bannersAdapter;
                    if (bannersAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("bannersAdapter");
                        throw null;
                    }
                    // The height only grows: selectedId is updated and the list redrawn only when
                    // the new height is at least its current value.
                    if (maxHeight >= bannersAdapter.selectedId) {
                        bannersAdapter.selectedId = maxHeight;
                        bannersAdapter.notifyDataSetChanged();
                    }
                }
                // Indicators are set up whether or not the height was applied.
                banners.setupIndicators(banners.items.size());
                return true;
            }

            // Measure each banner at the slider's width to find the tallest one
            RecyclerView.ViewHolder viewHolder = adapter.createViewHolder(binding.mainBannerSlider,
                    adapter.getItemViewType(position));
            Intrinsics.checkNotNullExpressionValue(viewHolder, "adapter.createViewHolder\u2026apter.getItemViewType(i))");

            BannerViewHolder holder = (BannerViewHolder) viewHolder;
            adapter.bindViewHolder(holder, position);

            RecyclerView slider = binding.mainBannerSlider;

            // EXACTLY at the slider's width with UNSPECIFIED height lets the item report its
            // natural height for that width.
            int widthSpec = View.MeasureSpec.makeMeasureSpec(slider.getWidth(), View.MeasureSpec.EXACTLY);
            int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);

            holder.itemView.measure(widthSpec, heightSpec);

            int measuredHeight = holder.itemView.getMeasuredHeight();
            int localMax = Math.max(measuredHeight, maxHeight);

            int drawnHeight = slider.getHeight();
            // The slider's own height is also counted, so the result is never smaller than what is
            // already drawn.
            maxHeight = Math.max(drawnHeight, localMax);

            position++;
        }
    }
}
