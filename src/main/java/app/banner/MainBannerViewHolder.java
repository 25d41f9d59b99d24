/*
 * Holder for the top banner carousel: a horizontal slider of banners plus a row of position
 * indicators. The constructor binds the layout, creates a lazy value and starts an empty item
 * list. bannersAdapter and indicatorAdapter are assigned later and must be set before use, because
 * reading either while unset throws. setupIndicators runs after the banners are measured. It shows
 * the slider and, when there is more than one banner, attaches the indicators, starts polling the
 * slider and installs a touch listener.
 */
package app.banner;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.content.adapter.IndicatorAdapter;
import app.content.adapter.MarketingOptionAdapter;
import androidx.databinding.ViewDataBinding;
import app.databinding2.DualRecyclerBinding;
import com.bumptech.glide.ViewVisibilityUtils;
import com.bellador.app.model.api.response.marketing.BannerModel;
import app.ui.listeners.MultiTouchListener;
import app.util.InstrumentUtils;
import com.bellador.app.R;
import kotlin.LazyKt;
import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class MainBannerViewHolder extends RecyclerView.ViewHolder {

    public ArrayList<BannerModel> items;
    public final Lazy lazyValue;
    /**
     * Key under which BannerPreDrawListener caches the measured banner height.
     */
    public final int index;
    public final DualRecyclerBinding binding;
    /**
     * Read by BannerPreDrawListener during measuring; its selectedId ends up holding the tallest
     * height it applied.
     */
    public MarketingOptionAdapter bannersAdapter;
    public static final int viewType = 0;

    public IndicatorAdapter indicatorAdapter;
    /** The slider's position listener of the last bind, removed at the next. */
    public RecyclerView.OnScrollListener scrollListener;

    public MainBannerViewHolder(View view, int index) {
        super(view);
        this.index = index;
        DualRecyclerBinding binding = (DualRecyclerBinding) ViewDataBinding.bind(view, R.layout.main_banner_view, null);
        this.binding = binding;
        this.lazyValue = LazyKt.lazy(LambdaFactory.Companion.getINSTANCE());
        this.items = new ArrayList<>();
    }

    public final void setupIndicators(int size) {
        DualRecyclerBinding bi = this.binding;
        RecyclerView mainBannerSlider = bi.mainBannerSlider;
        ViewVisibilityUtils.show(mainBannerSlider);
        RecyclerView mainBannerIndicator = bi.mainBannerIndicatorRV;
        // With zero or one banner there is nothing to page through, so the indicator row is hidden
        // and no touch listener is added.
        if (size > 1) {
            IndicatorAdapter indicatorAdapter = this.indicatorAdapter;
            if (indicatorAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("indicatorAdapter");
                throw null;
            }
            mainBannerIndicator.setAdapter(indicatorAdapter);
            ViewVisibilityUtils.show(mainBannerIndicator);
            RecyclerView slider = bi.mainBannerSlider;
            Intrinsics.checkNotNullExpressionValue(slider, "bi.mainBannerSlider");
            // Polling and the touch listener are set only in the multi-banner case.
            InstrumentUtils.startPolling(slider);
            slider.setOnTouchListener(new MultiTouchListener(this, 1));
        } else {
            Intrinsics.checkNotNullExpressionValue(mainBannerIndicator, "bi.mainBannerIndicatorRV");
            ViewVisibilityUtils.hide(mainBannerIndicator);
        }
    }
}
