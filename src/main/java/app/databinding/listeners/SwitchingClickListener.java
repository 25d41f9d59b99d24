package app.databinding.listeners;

import android.view.View;

import com.google.android.material.datepicker.c_2;
import com.google.android.material.datepicker.k_2;
import com.google.android.material.datepicker.n_2;
import com.google.android.material.datepicker.w_2;

import java.util.Calendar;

/**
 * One listener class serves three kinds of target. The kind decides how the target is cast and
 * called.
 */
public final class SwitchingClickListener
        implements View.OnClickListener {
    public final int        kind;
    public final Object     target;
    public final int        value;
    
    /**
     * The arguments come in the order target, value, kind, which differs from the field order.
     */
    public SwitchingClickListener(Object target1, int value, int kind) {
        this.kind = kind;
        this.target = target1;
        this.value = value;
    }
    
    
    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        int value = this.value;
        Object target = this.target;
        switch (kind) {
            case 0:
                ((ClickHandler) target).onItemClick(value);
                break;
            case 1:
                ((app.progress.LoadProgressCoroutine) target).onItemClick(value);
                break;
            // Every kind other than 0 and 1 lands here, so the target must then be a w_2 or the
            // cast throws.
            default:{
                    w_2 viewModel = (w_2) target;
                    n_2 month = n_2.a(value, viewModel.i.I.c);
                       k_2 picker1 = viewModel.i;
                    c_2 calendarConstraints = picker1.H;
                    n_2 firstOfMonth = calendarConstraints.b;
                    Calendar calendar = firstOfMonth.b;
                    Calendar calendar1 = month.b;
                    n_2 firstOfMonth1;
                    // keep the chosen month within the allowed start and end
                    if (calendar1.compareTo(calendar) < 0) {
                        firstOfMonth1 = firstOfMonth;
                    } else {
                        n_2 lastOfMonth = calendarConstraints.c;
                        // A month equal to either bound counts as inside, so the month itself is
                        // kept.
                        if (calendar1.compareTo(lastOfMonth.b) > 0) {
                            firstOfMonth1 = lastOfMonth;
                        } else {
                            firstOfMonth1 = month;
                        }
                    } 
                    picker1.M0(firstOfMonth1);
                    picker1.N0(1);
                    break;
                }
        } 
    }
}
