package app.databinding2;

import android.view.View;
import android.widget.TextView;

import n2.e_2;

/**
 * Holds two text views; both are final and fixed once the constructor runs.
 */
public abstract class ContestTransactionDetailViewHolderBinding extends e_2 {
    public final TextView   firstText;
    public final TextView   secondText;

    public ContestTransactionDetailViewHolderBinding(Object obj, View view, TextView firstText, TextView secondText) {
        super(view, 0, obj);
        this.firstText = firstText;
        this.secondText = secondText;
    }
}
