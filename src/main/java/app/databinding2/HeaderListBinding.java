/*
 * Holds a header view, a title text and a RecyclerView in final fields for a list layout, and
 * passes a local field count of 0 to ViewDataBinding.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bellador.app.ui.custom_view.headers.HeaderView;

import app.zaltevex.pending.PaymentDetailsFragment;

public abstract class HeaderListBinding extends ViewDataBinding {

    @NonNull
    public final HeaderView header;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Unlike the view fields, viewModel is mutable and is not set by the constructor, so it is
     * null until something assigns it.
     */
    public PaymentDetailsFragment viewModel;
    public HeaderListBinding(Object _bindingComponent, View _root, HeaderView header,
        TextView titleText, RecyclerView recyclerView) {
        super(_bindingComponent, _root, 0);
        this.header = header;
        this.titleText = titleText;
        this.recyclerView = recyclerView;
    }

}
