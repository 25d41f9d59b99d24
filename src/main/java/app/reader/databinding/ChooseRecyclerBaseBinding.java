/*
 * Abstract binding base holding a root ConstraintLayout, a title TextView and a RecyclerView. Two
 * fields are aliases: listView refers to the same RecyclerView as chooseList, and titleView to the
 * same TextView as translateToLabel.
 */
package app.reader.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.ViewDataBinding;

public abstract class ChooseRecyclerBaseBinding extends ViewDataBinding {

    public final RecyclerView chooseList;
    public final RecyclerView listView;

    public final ConstraintLayout rootLayout;

    public final TextView translateToLabel;
    public final TextView titleView;

    /**
     * The binding component comes last in this constructor and is handed to super as obj.
     */
    public ChooseRecyclerBaseBinding(View view, TextView textView, ConstraintLayout constraintLayout, RecyclerView recyclerView, Object obj) {
        super(obj, view, 0);
        this.chooseList = recyclerView;
        this.listView = this.chooseList;
        this.rootLayout = constraintLayout;
        this.translateToLabel = textView;
        this.titleView = this.translateToLabel;
    }
}
