/*
 * Binds a header-and-banner layout by looking up five views by id and handing them to the
 * superclass. With nothing else to bind, its dirty flag only records whether a rebind is pending.
 */
package app.databinding2;

import android.view.View;

import com.bellador.app.R;

public final class HeaderBannerBinding extends HeaderBinding {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids map to slots 1 to 5 in the array that mapBindings fills; slot 0 is the root.
        sViewsWithIds.put(R.id.header_view, 1);
        sViewsWithIds.put(R.id.banner_image, 2);
        sViewsWithIds.put(R.id.banner_text, 3);
        sViewsWithIds.put(R.id.content_text, 4);
        sViewsWithIds.put(R.id.buttons_layout, 5);
    }

    public HeaderBannerBinding(View root) {
        this(root, mapBindings(root, 6, null, sViewsWithIds));
    }
    private HeaderBannerBinding(View root, Object[] bindings) {
        // The superclass takes slots in the order 2, 3, 5, 4, 1, so the header view from slot 1 is
        // its last argument.
        super(null, root
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (com.bellador.app.ui.custom_view.headers.HeaderView) bindings[1]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // With no variables, clearing the flag is the whole rebind.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
