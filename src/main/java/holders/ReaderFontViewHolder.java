package holders;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bellador.app.R;

import app.reader.databinding.FontItemBase;
import app.reader.settings2.ArabicFont;


/**
 * Row of the reader's font list. The row's binding reads fontFamily and fragment when the row is
 * tapped.
 */
public final class ReaderFontViewHolder extends RecyclerView.ViewHolder {
    public final Object fragment;
    public final FontItemBase binding;
    public ArabicFont fontFamily;

    public ReaderFontViewHolder(View view, Object fragment) {
        super(view);
        this.fragment = fragment;
        this.binding = (FontItemBase) ViewDataBinding.bind(view, R.layout.reader_text_attributes_font_cell, null);
        this.binding.viewModel = this;
    }

    public ArabicFont getFont() {
        return fontFamily;
    }

    public void setFont(ArabicFont font) {
        this.fontFamily = font;
    }
}
