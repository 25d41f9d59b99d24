/*
 * RecyclerView row holder that keeps a title and a banner-click callback, both required to be
 * non-null. It binds its view to the mini_player_viewholder layout when constructed.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bellador.app.R;

import app.databinding2.HelveticaBinding;

import app.mainpage.ContextGetter;

import androidx.databinding.ViewDataBinding;

import runtime.Intrinsics;

public final class MiniPlayerViewHolder extends RecyclerView.ViewHolder {
    public static final int $stable = 0;

    public final HelveticaBinding binding;
    public final ContextGetter onBannerClicked;

    public final String title;

    public MiniPlayerViewHolder(View view, String title, ContextGetter onBannerClicked) {
        super(view);
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(onBannerClicked, "onBannerClicked");
        this.title = title;
        this.onBannerClicked = onBannerClicked;
        // Binding happens in the constructor, so the view passed in has to come from that layout
        // for the cast to HelveticaBinding to hold.
        this.binding = (HelveticaBinding) ViewDataBinding.bind(view, R.layout.mini_player_viewholder, null);
    }
}
