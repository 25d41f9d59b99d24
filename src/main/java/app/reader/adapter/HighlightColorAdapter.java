/*
 * Lists every HighlightColor value as a colored circle and tracks which one is selected. The
 * adapter sets itself as each holder's listener, so a tap comes back through onColorSelected. That
 * method records the color's id, redraws all cells and then forwards the color to the outer
 * listener. The selected cell is drawn with the color's light resource, and all others with its
 * normal resource.
 */
package app.reader.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bellador.app.R;
import com.bellador.reader.ui.view.CircleView;

import app.reader.settings2.HighlightColor;

import palette.HighlightColorViewHolder;

import listener.HighlightColorListener;

import kotlin.collections.CollectionsKt;

import util.BindingUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;

public final class HighlightColorAdapter extends RecyclerView.Adapter implements HighlightColorListener {
    public final ArrayList colors = new ArrayList();
    public final HighlightColorListener onHighlightColorSelected;
    public int selectedColorIndex;

    public HighlightColorAdapter(HighlightColorListener highlightColorListener, int selectedIndex) {
        this.onHighlightColorSelected = highlightColorListener;
        this.selectedColorIndex = selectedIndex;
        HighlightColor[] values = HighlightColor.values();
        // Copies the values in the order values() returns them; positions follow that order, while
        // selection is matched by id.
        colors.addAll((Collection) CollectionsKt.arrayListOf(Arrays.copyOf(values, values.length)));
    }

    @Override
    public final void onColorSelected(HighlightColor color) {
        // Stored before notifyDataSetChanged so the rebind marks the new cell and returns the
        // previous one to its normal color.
        this.selectedColorIndex = color.id;
        notifyDataSetChanged();
        this.onHighlightColorSelected.onColorSelected(color);
    }

    @Override
    public final int getItemCount() {
        return this.colors.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new HighlightColorViewHolder(BindingUtils.inflate(viewGroup, R.layout.reader_cell_highlight_color, viewGroup, false, "from(parent.context).inf…ght_color, parent, false)"));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        HighlightColorViewHolder highlightColorViewHolder = (HighlightColorViewHolder) viewHolder;
        Object item = this.colors.get(position);
        HighlightColor highlightColor = (HighlightColor) item;
        int selectedId = this.selectedColorIndex;
        // Both holder fields are reset on every bind because holders are recycled across
        // positions.
        highlightColorViewHolder.onHighlightColorSelected = this;
        highlightColorViewHolder.highlightColorTypes = highlightColor;
        // Compares ids, not positions: with selectedIndex 2 from the constructor, only the color
        // whose id is 2 gets its light shade.
        if (highlightColor.id == selectedId) {
            CircleView circleView = highlightColorViewHolder.binding.circleView;
            Context context = circleView.getContext();
            circleView.setCircleColor(ContextCompat.getColor(context, highlightColor.highlightColorLight));
            return;
        }
        CircleView unselectedCircleView = highlightColorViewHolder.binding.circleView;
        Context unselectedContext = unselectedCircleView.getContext();
        unselectedCircleView.setCircleColor(ContextCompat.getColor(unselectedContext, highlightColor.highlightColor));
    }
}
