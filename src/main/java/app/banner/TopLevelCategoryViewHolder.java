/*
 * Holder for a top-level category with an image. It binds its layout and exposes itself to the
 * binding, which gives the layout access to the category click listener, the sub-category click
 * listener and the item listener. Only the top-level category listener is checked for null; the
 * other two may be null.
 */
package app.banner;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.ViewDataBinding;
import app.databinding2.ListFragmentBinding;
import app.databinding2.ViewHolderCategoriesWithImageBindingImpl;
import app.parcel.ActionSource;
import app.ui.viewholder.OnCategoryClickListener;
import app.ui.viewholder.OnSeeMoreClickListener;
import kotlin.jvm.internal.Intrinsics;
import com.bellador.app.R;

public final class TopLevelCategoryViewHolder extends RecyclerView.ViewHolder {
    public final ListFragmentBinding binding;
    public final ActionSource itemListener;
    public final OnSeeMoreClickListener onSubCategoryClick;
    public final OnCategoryClickListener onCategoryClick;

    public TopLevelCategoryViewHolder(View view, OnCategoryClickListener onTopLevelCategoryClick, OnSeeMoreClickListener onSubCategoryClick, ActionSource itemListener) {
        super(view);
        Intrinsics.checkNotNullParameter(onTopLevelCategoryClick, "onTopLevelCategoryClick");
        this.onCategoryClick = onTopLevelCategoryClick;
        this.onSubCategoryClick = onSubCategoryClick;
        this.itemListener = itemListener;
        this.binding = (ListFragmentBinding) ViewDataBinding.bind(view, R.layout.view_holder_categories_with_image, null);
        ViewHolderCategoriesWithImageBindingImpl topBinding = (ViewHolderCategoriesWithImageBindingImpl) this.binding;
        topBinding.holder = this;
        // Setting dirty bit 1 under the binding's lock, then notifying and requesting a rebind,
        // makes the binding read this holder on its next pass.
        synchronized (topBinding) {
            topBinding.pendingFlags |= 0x1L;
        }
        topBinding.notifyChange();
        topBinding.requestRebind();
    }
}
