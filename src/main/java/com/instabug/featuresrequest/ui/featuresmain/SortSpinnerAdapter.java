/*
 * ArrayAdapter for the sort spinner that renders entries with its own layouts. The closed spinner
 * shows the text in spinnerItemTextView. Dropdown rows show a radio button, checked only for
 * selectedPosition. selectedPosition starts at 0 and changes only through setSelectedPosition,
 * which the fragment's spinner listener calls. Items are cast to CharSequence, so the list must
 * hold text.
 */
package com.instabug.featuresrequest.ui.featuresmain;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.RadioButton;
import android.widget.TextView;

import com.instabug.featuresrequest.R;

import java.util.ArrayList;

public final class SortSpinnerAdapter extends ArrayAdapter<Object> {
    private final Context context;
    private final int dropDownLayoutResId;
    private final ArrayList items;
    private final int layoutResId;
    /**
     * Position whose dropdown radio button is checked; it is separate from the Spinner's own
     * selection.
     */
    private int selectedPosition;

    public SortSpinnerAdapter(Context context, int layoutResId, int dropDownLayoutResId, ArrayList items) {
        super(context, layoutResId, items);
        this.context = context;
        this.layoutResId = layoutResId;
        this.dropDownLayoutResId = dropDownLayoutResId;
        this.items = items;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // Reuses a recycled view when one is passed and otherwise inflates the closed-state
        // layout.
        if (view == null) {
            view = LayoutInflater.from(this.context).inflate(this.layoutResId, viewGroup, false);
        }
        TextView textView = view != null ? (TextView) view.findViewById(R.id.spinnerItemTextView) : null;
        if (textView != null) {
            textView.setText((CharSequence) this.items.get(i));
        }
        // The ArrayAdapter default view is used only if inflation produced nothing.
        if (view == null) {
            view = super.getView(i, null, viewGroup);
        }
        return view;
    }

    @Override
    public View getDropDownView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = LayoutInflater.from(this.context).inflate(this.dropDownLayoutResId, viewGroup, false);
        }
        if (view != null) {
            RadioButton radioButton = (RadioButton) view.findViewById(R.id.spinnerDropDownItemRadioButton);
            if (radioButton != null) {
                radioButton.setText((CharSequence) this.items.get(i));
                // Only the row at selectedPosition is checked. Recycled rows are reset on each
                // bind, so no stale check remains.
                radioButton.setChecked(i == this.selectedPosition);
            }
        }
        // The fallback uses ArrayAdapter's normal item view, not its dropdown view.
        if (view == null) {
            view = super.getView(i, null, viewGroup);
        }
        return view;
    }

    public final void setSelectedPosition(int i) {
        this.selectedPosition = i;
    }
}
