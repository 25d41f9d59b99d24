package app.banner;

import com.bellador.app.model.api.response.marketing.BannerModel;

import function.Callback;

/**
 * Groups a banner with the holder that shows it and its callback.
 */
public final class BannerItem {

    public final Callback callback;
    public final BannerModel banner;
    public final BannerViewHolder holder;

    public BannerItem(BannerModel banner, BannerViewHolder holder, Callback callback) {
        this.callback = callback;
        this.banner = banner;
        this.holder = holder;
    }
}
