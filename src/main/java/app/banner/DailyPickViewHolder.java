/*
 * Holder for the daily pick row. It binds its layout, registers itself as the binding's row model
 * and keeps the share callback, which must not be null. The dailyPick field is left for callers to
 * assign after construction. The container starts collapsed.
 */
package app.banner;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.ViewDataBinding;
import app.databinding2.BookOfDayBinding;
import app.databinding2.ItemRowBinding;
import com.bellador.app.R;
import com.bellador.app.model.api.response.content.DailyPickResponse;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class DailyPickViewHolder extends RecyclerView.ViewHolder {

    public final ItemRowBinding binding;
    public DailyPickResponse dailyPick;

    public final Function1 onShareClick;

    public DailyPickViewHolder(View itemView, Function1 onShareDailyPickClickListener) {
        super(itemView);
        Intrinsics.checkNotNullParameter(onShareDailyPickClickListener, "onShareDailyPickClickListener");

        this.onShareClick = onShareDailyPickClickListener;

        ItemRowBinding bi = (ItemRowBinding) ViewDataBinding.bind(itemView, R.layout.view_holder_daily_pick, null);
        this.binding = bi;

        BookOfDayBinding bookBinding = (BookOfDayBinding) bi;
        bookBinding.rowModel = this;
        // Setting dirty bit 1 under the lock, then notifying and requesting a rebind, makes the
        // binding read this holder as its model.
        synchronized (bookBinding) {
            bookBinding.dirtyFlags |= 0x1L;
        }
        bookBinding.notifyChange();
        bookBinding.requestRebind();

        // Start hidden with zero height
        this.binding.container.setVisibility(View.GONE);
        // Zeroing the height as well as hiding the view keeps the container collapsed. invalidate
        // and requestLayout then apply the changed params.
        this.binding.container.getLayoutParams().height = 0;
        this.binding.container.invalidate();
        this.binding.container.requestLayout();
    }
}
