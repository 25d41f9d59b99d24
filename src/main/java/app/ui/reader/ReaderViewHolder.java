/*
 * Bare RecyclerView holder. Its binding, reader data and option fields start null and are assigned
 * after construction.
 */
package app.ui.reader;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.reader.databinding.ReaderOptionBaseBinding;

import app.reader.model.ChooseOption;

import reader.ReaderData;

public final class ReaderViewHolder extends RecyclerView.ViewHolder {

    public ReaderOptionBaseBinding binding;
    public ReaderData data;
    public ChooseOption option;

    public ReaderViewHolder(View view) {
        super(view);
    }
}
