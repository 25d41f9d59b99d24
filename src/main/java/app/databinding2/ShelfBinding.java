/*
 * Abstract base binding for a shelf row with an icon, a title and a RecyclerView that is also
 * exposed as libraryRv; shelfViewModel stays null until it is set outside the constructor.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.banner.CategoryViewHolder;
import androidx.databinding.ViewDataBinding;

public abstract class ShelfBinding extends ViewDataBinding {

    public final ImageView iconImage;
    public final TextView titleText;
    public final RecyclerView itemsList;
    public final RecyclerView libraryRv;
    public CategoryViewHolder shelfViewModel;

    public static final int DEFAULT_STATE = 0;

    /**
     * Unlike the other bindings here, this constructor takes bindingComponent last, though it
     * still passes it to super first.
     */
    public ShelfBinding(View root, ImageView iconImage, TextView titleText, RecyclerView itemsList, Object bindingComponent) {

        super(bindingComponent, root, 0);

        this.iconImage = iconImage;
        this.titleText = titleText;
        this.itemsList = itemsList;
        this.libraryRv = this.itemsList;
    }
}
