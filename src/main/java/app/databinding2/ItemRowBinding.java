/*
 * Abstract binding for a list row with an image, two texts, a container and a badge, plus a
 * DailyPickViewHolder rowModel field that callers set. The constructor stores each view once, then
 * exposes three of them again under second names, with the two texts crossed over.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.banner.DailyPickViewHolder;
import androidx.databinding.ViewDataBinding;

public abstract class ItemRowBinding extends ViewDataBinding {
    public static final int NO_FLAGS = 0;

    public DailyPickViewHolder     rowModel;
    public final ImageView         image;
    public final TextView          title;
    public final TextView          subtitle;
    public final ConstraintLayout  container;
    public final TextView badge;
    /** The same views under the names the home list's daily-pick row reads: the cover, the sub-title and the sub-description. */
    public final ImageView coverImage;
    public final TextView titleText;
    public final TextView descText;

    public ItemRowBinding(Object obj, View view, ImageView image, TextView title, TextView subtitle, ConstraintLayout container, TextView badge) {
        super(obj, view, 0);
        this.image = image;
        this.title = title;
        this.subtitle = subtitle;
        this.container = container;
        this.badge = badge;
        this.coverImage = image;
        // The names are crossed: text written through titleText lands in the subtitle view, and
        // text written through descText lands in the title view.
        this.titleText = subtitle;
        this.descText = title;
    }
}
