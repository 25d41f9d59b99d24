/*
 * Binds the reader's drawer layout, which includes the reader content layout as a nested binding.
 * The static block registers that include in slot 1 under the root (slot 0) and maps the
 * navigation view, contents list and status-bar placeholder to slots 2 to 4. executeBindings()
 * only clears pendingFlags and runs the nested binding. hasPendingBindings() also reports the
 * nested binding's pending work, and invalidateAll() marks both before requesting a rebind.
 */
package app.reader.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bellador.app.R;
import com.google.android.material.navigation.NavigationView;

public final class ReaderMainBinding extends DrawerLayoutBinding {
    public static final IncludedLayouts INCLUDED_LAYOUTS;

    public static final SparseIntArray VIEW_ID_TO_INDEX;
    public long pendingFlags;

    static {
        // 5 is the total slot count: the root, the include and the three id-mapped views.
        IncludedLayouts includedLayouts = new IncludedLayouts(5);
        INCLUDED_LAYOUTS = includedLayouts;
        includedLayouts.setIncludes(0, new String[]{"reader_activity_main_view"}, new int[]{1}, new int[]{R.layout.reader_activity_main_view});
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_ID_TO_INDEX = sparseIntArray;
        sparseIntArray.put(R.id.reader_view_navigation_view, 2);
        sparseIntArray.put(R.id.reader_view_table_of_contents_rv, 3);
        sparseIntArray.put(R.id.reader_view_navigation_view_status_bar_placeholder, 4);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.pendingFlags = 0L;
        }
        executeBindingsOn(this.contentBinding);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.pendingFlags != 0) {
                return true;
            }
        }
        return this.contentBinding.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.pendingFlags = 2;
        }
        // Invalidating the nested binding as well makes a full rebind here also reattach the
        // content's click listeners.
        this.contentBinding.invalidateAll();
        requestRebind();
    }

    public ReaderMainBinding(Object obj, View view, ReaderActivityBindingBase readerActivityBindingBase, DrawerLayout drawerLayout, NavigationView navigationView, View view2, RecyclerView recyclerView) {
        super(obj, view, readerActivityBindingBase, drawerLayout, navigationView, view2, recyclerView);
    }
}
