/*
 * Binds one pause-period row. The whole row is clickable: a tap marks this row's PeriodModel as
 * selected, stores its month count in the owning PausePeriodFragment and clears the other periods
 * in that fragment's adapter. The listener is attached in executeBindings once invalidateAll has
 * set bit 2, and onClick does nothing until mPeriod holds a PeriodViewHolder.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.adapter2.MultiViewTypeAdapter;
import app.cancel.feedback.PausePeriodFragment;
import ui.holder.PeriodViewHolder;
import app.databinding.listeners.ClickHandler;
import app.databinding.listeners.SwitchingClickListener;

import com.bellador.app.R;
import com.bellador.app.model.common.PeriodModel;

import java.util.ArrayList;


public final class PeriodItemBinding extends CheckBoxItemBinding implements ClickHandler {
    public static final SparseIntArray idIndexMap = new SparseIntArray();
    public long dirtyFlags;
    public final ConstraintLayout rootLayout;
    public final SwitchingClickListener rootClickListener;

    public PeriodItemBinding(View view) {
        // Three slots: the root, the check box and the title.
        this(view, mapBindings(view, 3, null, idIndexMap));
    }

    private PeriodItemBinding(View view, Object[] bindings) {
        // The component is null and goes last, matching CheckBoxItemBinding's parameter order.
        super(view, (ImageView) bindings[1], (TextView) bindings[2], null);
        this.dirtyFlags = -1L;
        // The root is kept in a field because it carries the row's click listener.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        this.rootClickListener = new SwitchingClickListener(this, 1, 0);
        invalidateAll();
    }

    static {
        idIndexMap.put(R.id.check_box, 1);
        idIndexMap.put(com.onesignal.R.id.title, 2);
    }

    @Override
    public void executeBindings() {
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        if ((j & 2) != 0) {
            this.rootLayout.setOnClickListener(this.rootClickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    // Selects this period and clears the selection of every other period in the list
    @Override
    public void onClick(int i) {
        PeriodViewHolder holder = this.mPeriod;
        if (holder != null) {
            PeriodModel period = holder.period;
            // onPeriodSelected must be a PausePeriodFragment, or this cast throws
            // ClassCastException.
            PausePeriodFragment fragment = (PausePeriodFragment) holder.onPeriodSelected;
            fragment.pauseOption = period.getMonthsPeriod();
            MultiViewTypeAdapter adapter = fragment.adapter;
            // Rows whose month count equals the tapped one are not cleared; with periods 1, 3 and
            // 6 and a tap on 3, pauseOption becomes 3 and rows 1 and 6 are deselected.
            for (PeriodModel model : (ArrayList<PeriodModel>) adapter.callback) {
                if (model.getMonthsPeriod() != period.getMonthsPeriod()) {
                    model.setSelected(false);
                }
            }
            adapter.notifyDataSetChanged();
            // This is set after notifyDataSetChanged, but RecyclerView rebinds its rows on the
            // next layout pass, which still sees this selection.
            holder.period.setSelected(true);
        }
    }
}
