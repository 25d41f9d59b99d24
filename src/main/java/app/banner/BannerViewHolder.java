/*
 * Row holder for a single marketing banner that registers itself as the binding's view model and
 * offers image helpers. loadImage fetches a URL into an ImageView with Glide, skipping null or
 * empty URLs and logging failures instead of throwing. bindTextWithImage shows the plain text at
 * once and starts an asynchronous image load. When the load finishes, BannerTextCallback appends
 * the image to the same span builder and sets the text again.
 */
package app.banner;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.aldarel.BitmapCallback;
import app.aldarel.ImageLoadTask;
import app.databinding2.CountDownItemBinding;
import app.databinding2.MarketingBannerBinding;
import app.ui.ViewVisibilityUtils;
import app.util5.AppUtils;
import kotlin.jvm.internal.Intrinsics;
import com.bellador.app.MainApplication;
import com.bellador.app.model.api.response.marketing.BannerModel;
import com.bumptech.glide.Glide;
import spans2.SpannedBuilder;

public final class BannerViewHolder extends RecyclerView.ViewHolder {

    public final CountDownItemBinding binding;
    public BannerModel banner;
    public long timestamp;
    public static final int viewType = 0;

    public BannerViewHolder(CountDownItemBinding bi) {
        super(bi.root);
        this.binding = bi;
        CountDownItemBinding countDownItemBinding = bi;
        // The cast to the concrete binding lets the view model be set directly. Setting dirty bit
        // 1 under the binding's lock, then notifying and requesting a rebind, makes the binding
        // read this holder on its next pass.
        MarketingBannerBinding marketingBannerBinding = (MarketingBannerBinding) countDownItemBinding;
        marketingBannerBinding.viewModel = this;
        synchronized (marketingBannerBinding) {
            marketingBannerBinding.mDirtyFlags |= 0x1L;
        }
        marketingBannerBinding.notifyChange();
        marketingBannerBinding.requestRebind();
        TextView subscribeButton = bi.subscribeButton;
        Intrinsics.checkNotNullExpressionValue(subscribeButton, "bi.subscribeButton");
        ViewVisibilityUtils.applyTextStyle(subscribeButton);
    }

    public final void loadImage(String imageUrl, ImageView imageView) {
        // A null or empty URL skips Glide entirely, so the ImageView is left untouched.
        if (imageUrl != null && imageUrl.length() != 0) {
            try {
                Glide.with(this.binding.root.getContext()).load(imageUrl).into(imageView);
            } catch (Exception e) {
                // Load errors are logged rather than rethrown, so one bad banner does not break
                // binding.
                AppUtils.logException(e);
            }
        }
    }

    public final void bindTextWithImage(TextView textView, String text, String imageUrl) {
        SpannedBuilder spannedBuilder = new SpannedBuilder(text);
        Context context = MainApplication.appContext;
        Intrinsics.checkNotNull(context);
        ImageLoadTask task_payment = new ImageLoadTask(context, imageUrl);
        BitmapCallback task_target = new BannerTextCallback(this, spannedBuilder, textView);
        task_payment.callback = task_target;
        task_payment.execute();
        // The text appears immediately, and the callback replaces it with text plus image once the
        // bitmap arrives.
        textView.setText(spannedBuilder);
    }
}
