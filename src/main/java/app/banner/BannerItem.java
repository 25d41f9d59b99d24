/*
 * Immutable holder that groups a banner model, the view holder showing it and a one-argument
 * callback; each field is set once in the constructor.
 */
package app.banner;

import com.bellador.app.model.api.response.marketing.BannerModel;

import kotlin.jvm.functions.Function1;

public final class BannerItem {

    public final Function1 callback;
    public final BannerModel banner;
    public final BannerViewHolder holder;

    public BannerItem(BannerModel banner, BannerViewHolder holder, Function1 callback) {
        this.callback = callback;
        this.banner = banner;
        this.holder = holder;
    }
}
