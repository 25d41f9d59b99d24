package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bellador.app.R;
import com.bellador.app.ui.custom_view.headers.HeaderView;

/**
 * Has no bound variables, so executeBindings() only clears the flags, and hasPendingBindings() is true only between invalidateAll() and the
 * next executeBindings().
 */
public final class HomeFragmentBinding extends HomeScreenBinding {
    public static final SparseIntArray viewIds = new SparseIntArray();
    /**
     * Zero at construction; only invalidateAll() sets it, to 1, and executeBindings() resets it.
     */
    public long dirtyFlags;

    static {
        viewIds.put(R.id.header, 1);
        viewIds.put(R.id.coordinator, 2);
        viewIds.put(R.id.appBarLayout, 3);
        viewIds.put(R.id.banner_image, 4);
        viewIds.put(R.id.banner_text, 5);
        viewIds.put(R.id.shadow_container, 6);
        viewIds.put(R.id.spotlight_title, 7);
        viewIds.put(R.id.spot_light_empty_activity_title, 8);
        viewIds.put(R.id.spot_light_rv, 9);
        viewIds.put(R.id.filtration_rv, 10);
        viewIds.put(R.id.grouped_events_rv, 11);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * Views go straight to the superclass; unlike the view-mapping constructors, this one does not
     * call invalidateAll().
     */
    public HomeFragmentBinding(Object obj, View view, ImageView imageView, TextView textView, RecyclerView recyclerView, RecyclerView recyclerView2, HeaderView headerView, ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, TextView textView2, RecyclerView recyclerView3, TextView textView3) {
        super(obj, view, imageView, textView, recyclerView, recyclerView2, headerView, constraintLayout, constraintLayout2, textView2, recyclerView3, textView3);
    }
}
