/*
 * Abstract binding that keeps the two text views of a detail row, both final and set once, and
 * registers zero observed fields with ViewDataBinding.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ContestTransactionDetailViewHolderBinding extends ViewDataBinding {
    public final TextView   firstText;
    public final TextView   secondText;

    public ContestTransactionDetailViewHolderBinding(Object obj, View view, TextView firstText, TextView secondText) {
        super(obj, view, 0);
        this.firstText = firstText;
        this.secondText = secondText;
    }
}
