/*
 * Shows profile badges as RecyclerView rows. onCreateViewHolder inflates one badge row layout
 * through data binding and wraps it, together with this adapter, in a BadgeViewHolder.
 * onBindViewHolder then paints that row from the Badge at the position, reading the compact flag
 * through the holder's adapter reference. The badge list is stored as given and never changed
 * here, so the row count follows its size.
 */
package app.ui.adapter;

import com.bumptech.glide.Glide;
import glide.GlideRequests;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.BookItemBaseBinding;

import com.bellador.app.R;
import com.bellador.app.model.api.response.profile.states.Badge;

import java.util.List;


import app.analytics.EventLogger;
import kotlin.jvm.internal.Intrinsics;

public final class BadgesAdapter extends RecyclerView.Adapter {
    public final List badges;
    public final boolean compact;

    /**
     * The list must not be null. compact is fixed for the adapter's life, so every row it binds
     * gets the same sizing.
     */
    public BadgesAdapter(List list, boolean compact) {
        Intrinsics.checkNotNullParameter(list, "badgesList");
        this.badges = list;
        this.compact = compact;
    }

    @Override
    public final int getItemCount() {
        return this.badges.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        BadgeViewHolder badgeViewHolder = (BadgeViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(badgeViewHolder, "holder");
        Badge badge = (Badge) this.badges.get(position);
        Intrinsics.checkNotNullParameter(badge, "profileBadge");
        BookItemBaseBinding binding = badgeViewHolder.binding;
        // Compact rows get 9 sp text and an 18 dp square icon. No else branch is needed to restore
        // sizes on recycled holders, because compact never changes within one adapter.
        if (badgeViewHolder.adapter.compact) {
            binding.textView.setTextSize(9.0f);
            View icon = binding.imageView;
            ViewGroup.LayoutParams layoutParams = icon.getLayoutParams();
            View root = binding.getRoot();
            layoutParams.width = EventLogger.dpToPx(root, "root.context", 18.0f);
            layoutParams.height = EventLogger.dpToPx(root, "root.context", 18.0f);
            icon.setLayoutParams(layoutParams);
        }
        // Color.parseColor accepts strings such as #RRGGBB or #AARRGGBB and throws
        // IllegalArgumentException for anything else, so a malformed badge color makes the bind
        // fail.
        binding.constraintLayout.setBackgroundColor(Color.parseColor(badge.getBackgroundColor()));
        ((GlideRequests) Glide.with(badgeViewHolder.itemView.getContext())).p(badge.getIcon()).J(binding.imageView);
        String name = badge.getName();
        TextView textView = binding.textView;
        textView.setText(name);
        textView.setTextColor(Color.parseColor(badge.getColor()));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        int defaultViewType = BookItemBaseBinding.NO_FIELDS;
        DataBinderMapperImpl dataBinderMapper = DataBindingUtil.mapper;
        BookItemBaseBinding inflate = (BookItemBaseBinding) DataBindingUtil.inflate(inflater, R.layout.profile_badges_rv_item, viewGroup, false, null);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(LayoutInflater.f\u2026.context), parent, false)");
        return new BadgeViewHolder(this, inflate);
    }
}
