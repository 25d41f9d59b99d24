/*
 * Holds the views of a card with a title, a RecyclerView of items and a BelladorButton. The
 * constructor stores them once and registers no observable fields with ViewDataBinding.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bellador.app.ui.custom_view.bellador.bellador.BelladorButton;

public abstract class RecyclerCardBinding extends ViewDataBinding {

    public static final int goalId = 0;
    public final TextView titleText;
    public final CardView cardView;
    public final RecyclerView itemList;
    public final BelladorButton actionButton;

    /**
     * Arguments come in container, list, title, button order, which differs from the field
     * declaration order.
     */
    public RecyclerCardBinding(Object _bindingComponent, View _root,
                               CardView cardView,
                               RecyclerView itemList, TextView titleText,
                               BelladorButton actionButton) {
        super(_bindingComponent, _root, 0);
        this.cardView = cardView;
        this.itemList = itemList;
        this.titleText = titleText;
        this.actionButton = actionButton;
    }

}
