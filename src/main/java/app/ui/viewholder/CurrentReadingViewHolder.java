package app.ui.viewholder;

import android.view.View;

import androidx.databinding.DataBinderMapperImpl;
import androidx.recyclerview.widget.RecyclerView;

import com.bellador.app.R;
import com.bellador.app.repo.local_db.room.model.LocalBook;
import com.bumptech.glide.g_2;

import app.databinding2.CurrentlyReadingBinding;
import app.databinding2.CurrentlyReadingBindingImpl;

import kotlin.jvm.internal.Intrinsics;

import n2.b_2;
import n2.e_2;

/**
 * Binds current_reading_item over the given view and sets this holder as the binding's viewModel.
 */
public final class CurrentReadingViewHolder extends RecyclerView.ViewHolder {
    public final CurrentlyReadingBinding binding;
    public LocalBook localBook;

    public CurrentReadingViewHolder(View view) {
        super(view);
        // Reads force initialisation of the binding class and the binder mapper.
        int rootIndex = CurrentlyReadingBinding.ROOT_INDEX;
        DataBinderMapperImpl dataBinderMapperImpl = b_2.a;
        this.binding = (CurrentlyReadingBinding) e_2.C(view, R.layout.current_reading_item, null);
        CurrentlyReadingBindingImpl currentlyReadingBindingImpl = (CurrentlyReadingBindingImpl) this.binding;
        // Assigned before the dirty mark, so the following update sees this holder.
        currentlyReadingBindingImpl.viewModel = this;

        // Bit 1 is set while holding the binding's lock, before the binding's update calls that
        // follow.
        synchronized (currentlyReadingBindingImpl) {
            currentlyReadingBindingImpl.dirtyFlags |= 1;
        }
        currentlyReadingBindingImpl.t();
        currentlyReadingBindingImpl.L();
        View view2 = this.binding.mRoot;
        Intrinsics.checkNotNullExpressionValue(view2, "bi.root");
        g_2.o0(view2);
    }
}
