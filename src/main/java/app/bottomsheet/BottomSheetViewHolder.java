package app.bottomsheet;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bellador.app.R;

import app.reader.databinding.BottomSheetCellBaseBinding;


/** Row of a bottom-sheet list: one title. Its binding sends a tap on the row to this cell. */
public final class BottomSheetViewHolder extends RecyclerView.ViewHolder {
    public final RecyclerView.Adapter<?> adapter;
    public final BottomSheetCellBaseBinding binding;

    public BottomSheetViewHolder(RecyclerView.Adapter<?> adapter, View view) {
        super(view);
        this.adapter = adapter;
        this.binding = (BottomSheetCellBaseBinding) ViewDataBinding.bind(view, R.layout.bottom_sheet_cell, null);
        this.binding.cell = this;
    }
}
