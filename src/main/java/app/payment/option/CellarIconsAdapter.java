package app.payment.option;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayoutManager;

import java.util.List;

/**
 * The row of payment-method logos (card networks, mobile wallets) of a payment option or a help
 * page: one image per drawable id, each in a box of the given width and height in pixels.
 */
public final class CellarIconsAdapter extends RecyclerView.Adapter<CellarIconsAdapter.IconHolder> {
    public final List<Integer> icons;
    public final int iconWidth;
    public final int iconHeight;

    public CellarIconsAdapter(List<Integer> icons, int iconWidth, int iconHeight) {
        this.icons = icons;
        this.iconWidth = iconWidth;
        this.iconHeight = iconHeight;
    }

    @Override
    public IconHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView icon = new ImageView(parent.getContext());
        // Flexbox layout params, which the lists' FlexboxLayoutManager needs and linear managers accept.
        icon.setLayoutParams(new FlexboxLayoutManager.LayoutParams(iconWidth, iconHeight));
        icon.setScaleType(ImageView.ScaleType.FIT_CENTER);
        return new IconHolder(icon);
    }

    @Override
    public void onBindViewHolder(IconHolder holder, int position) {
        holder.icon.setImageResource(icons.get(position));
    }

    @Override
    public int getItemCount() {
        return icons.size();
    }

    public static final class IconHolder extends RecyclerView.ViewHolder {
        public final ImageView icon;

        public IconHolder(ImageView icon) {
            super(icon);
            this.icon = icon;
        }
    }
}
