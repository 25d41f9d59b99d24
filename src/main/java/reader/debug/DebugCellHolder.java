/*
 * Row holder for the debug info list; its constructor binds the row view once to the debug cell
 * layout's binding class, which callers use to fill the row.
 */
package reader.debug;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.ViewDataBinding;

import com.bellador.app.R;

import app.reader.databinding.DebuggerCellBase;


public final class DebugCellHolder extends RecyclerView.ViewHolder {

    public final DebuggerCellBase binding;

    public DebugCellHolder(View itemView) {
        super(itemView);
        binding = (DebuggerCellBase) ViewDataBinding.bind(itemView, R.layout.reader_debuger_debug_cell, null);
    }
}
