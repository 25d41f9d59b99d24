/*
 * Supplies onboarding pages to a RecyclerView, one page per entry of items, filling the header,
 * body, placeholder image and video view from one OnboardingModel. onCreateViewHolder inflates the
 * page layout and looks up its four child views, failing with the missing view's resource name;
 * onBindViewHolder then fills them. The showVideo flag, read back through the holder's adapter
 * reference, chooses between two display modes, and currentIndex is read by the skip handler in
 * OnboardingClickListener to name the page on screen.
 */
package app.onboarding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.SimilarBooksBinding;
import app.model2.OnboardingModel;

import com.bellador.app.R;
import com.bellador.app.ui.custom_view.bellador.common.BelladorVideoView;
import com.bumptech.glide.e_2;
import com.bumptech.glide.g_2;

import inflation.BindingUtils;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class OnboardingAdapter extends RecyclerView.Adapter<OnboardingViewHolder> {
    /**
     * Position of the page treated as current; the skip handler reads it with getOrNull, so an
     * out-of-range value falls back to the first item's page name instead of throwing.
     */
    public int currentIndex;
    /**
     * Must be assigned before the adapter is queried, because getItemCount and onBindViewHolder
     * dereference it directly.
     */
    public List<OnboardingModel> items;
    public boolean showVideo;

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(OnboardingViewHolder onboardingViewHolder, int i) {
        OnboardingViewHolder holder = onboardingViewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");
        OnboardingModel onboardingModel = this.items.get(i);
        Intrinsics.checkNotNullParameter(onboardingModel, "onboardingModel");
        SimilarBooksBinding similarBooksBinding = holder.binding;
        ((TextView) similarBooksBinding.includeTwo).setText(onboardingModel.header);
        ((TextView) similarBooksBinding.includeTwo).setContentDescription(onboardingModel.header);
        ((TextView) similarBooksBinding.includeOne).setText(onboardingModel.body);
        ((TextView) similarBooksBinding.includeOne).setContentDescription(onboardingModel.body);
        // With showVideo set, the page shows the model's static placeholder image and the video
        // view is passed to g_2.Y; no video resource is prepared in this branch.
        if (holder.adapter.showVideo) {
            ((ImageView) similarBooksBinding.includeThree).setImageResource(onboardingModel.placeholder);
            g_2.N0((ImageView) similarBooksBinding.includeThree);
            BelladorVideoView belladorVideoView = (BelladorVideoView) similarBooksBinding.rootLayout;
            Intrinsics.checkNotNullExpressionValue(belladorVideoView, "videoView");
            g_2.Y(belladorVideoView);
            return;
        }
        ImageView imageView = (ImageView) similarBooksBinding.includeThree;
        Intrinsics.checkNotNullExpressionValue(imageView, "videoPlaceholder");
        g_2.Y(imageView);
        int videoResource = onboardingModel.videoResource;
        // A videoResource of -1 marks a page without video: prepareTextureView is skipped and the
        // video view is passed to g_2.Y, the same call made on the placeholder above.
        if (videoResource != -1) {
            ((BelladorVideoView) similarBooksBinding.rootLayout).prepareTextureView(videoResource);
            return;
        }
        BelladorVideoView belladorVideoView2 = (BelladorVideoView) similarBooksBinding.rootLayout;
        Intrinsics.checkNotNullExpressionValue(belladorVideoView2, "videoView");
        g_2.Y(belladorVideoView2);
    }

    @Override
    public OnboardingViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        View view = BindingUtils.inflateLayout(viewGroup, R.layout.onboarding_pager_item_layout, viewGroup, false);
        // missingId is advanced before each lookup, so when a lookup returns null it still holds
        // that view's id; for example a layout lacking videoPlaceholder fails with that id's name.
        int missingId = R.id.body;
        TextView textView = (TextView) e_2.A(R.id.body, view);
        if (textView != null) {
            missingId = R.id.header;
            TextView textView2 = (TextView) e_2.A(R.id.header, view);
            if (textView2 != null) {
                missingId = R.id.videoPlaceholder;
                ImageView imageView = (ImageView) e_2.A(R.id.videoPlaceholder, view);
                if (imageView != null) {
                    missingId = R.id.videoView;
                    BelladorVideoView belladorVideoView = (BelladorVideoView) e_2.A(R.id.videoView, view);
                    if (belladorVideoView != null) {
                        return new OnboardingViewHolder(this, new SimilarBooksBinding((ConstraintLayout) view, textView, textView2, imageView, belladorVideoView, 5));
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its package-qualified resource name, so the
        // exception message names the missing view.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
