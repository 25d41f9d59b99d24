package holders;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bellador.app.R;

import app.reader.databinding.SelectViewItemBase;
import app.reader.settings2.ReaderTheme;


/**
 * Row of the reader's background-theme list. The row's binding reads theme and fragment when the
 * row is tapped.
 */
public final class ReaderThemeViewHolder extends RecyclerView.ViewHolder {
    public final Object fragment;
    public final SelectViewItemBase binding;
    public ReaderTheme theme;

    public ReaderThemeViewHolder(View view, Object fragment) {
        super(view);
        this.fragment = fragment;
        this.binding = (SelectViewItemBase) ViewDataBinding.bind(view, R.layout.reader_text_attribute_background_cell_iv, null);
        this.binding.viewModel = this;
    }
}
