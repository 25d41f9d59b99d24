/*
 * Holds a section made of a title, a subtitle and a RecyclerView for data binding, with no
 * observed fields. The constructor stores each view in exactly one field.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.ViewDataBinding;

public abstract class RecyclerSectionBinding extends ViewDataBinding {

    public final RecyclerView itemsList;
    public final TextView subtitleText;
    public final TextView titleText;

    /**
     * The parameters take the title before the subtitle, which is the reverse of the field
     * declaration order.
     */
    public RecyclerSectionBinding(Object bindingComponent, View view, RecyclerView itemsList, TextView titleText, TextView subtitleText) {
        super(bindingComponent, view, 0);
        this.itemsList = itemsList;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

}
