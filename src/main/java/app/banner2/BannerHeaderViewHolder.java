/*
 * Holds one RecyclerView row whose existing view is bound, through data binding, to the banner
 * header layout. The holder keeps the header title and a no-argument click callback next to that
 * binding, but it never reads the title or calls the callback itself.
 */
package app.banner2;

import android.view.View;

import androidx.databinding.DataBinderMapperImpl;
import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.ViewDataBinding;

import app.binding.BindingUtils;
import app.databinding2.LayoutTextBinding;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import com.bellador.app.R;

public final class BannerHeaderViewHolder extends RecyclerView.ViewHolder {
    public static final int VIEW_TYPE = 0;
    public final String headerTitle;
    public final Function0 bannerClickListener;
    public final LayoutTextBinding binding;

    public BannerHeaderViewHolder(View view, String headerTitle, Function0 onBannerClicked) {
        super(view);
        // Only the callback is null-checked, so headerTitle may be null.
        Intrinsics.checkNotNullParameter(onBannerClicked, "onBannerClicked");
        this.headerTitle = headerTitle;
        this.bannerClickListener = onBannerClicked;
        int i = LayoutTextBinding.DEFAULT_ID;
        DataBinderMapperImpl dataBinderMapper = BindingUtils.mapper;
        // Binds the view that was already inflated instead of inflating a new one, and passes a
        // null binding component.
        this.binding = (LayoutTextBinding) ViewDataBinding.bind(view, R.layout.banner_main_header_layout, null);
    }
}
