/*
 * Wraps a footer view as a RecyclerView row holder; only type 1 adds a null check.
 */
package app.pagination2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class FooterViewHolder extends RecyclerView.ViewHolder {

    // Mode 1 additionally checks the item view for null
    public FooterViewHolder(View view, int viewType) {
        super(view);
        // showFooter passes 0, so its footers skip this check.
        if (viewType == 1) {
            Intrinsics.checkNotNullParameter(view, "itemView");
        }
    }
}
