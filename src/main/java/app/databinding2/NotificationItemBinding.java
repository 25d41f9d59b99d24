/*
 * Binds one notification row whose root is a NotificationItemView. mapBindings fills six slots
 * from ids drawn from two R classes. The icon, message, time and username views go to
 * ItemNotificationBinding, and the root is tagged with this binding. There is no bound data, so
 * invalidateAll sets a single dirty bit that executeBindings clears without touching any view.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bellador.app.ui.custom_view.bellador.notification.NotificationItemView;
import com.onesignal.R;

public final class NotificationItemBinding extends ItemNotificationBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.icon, 1);
        // The ids mix com.onesignal.R, imported here as R, with com.bellador.app.R, which has to be
        // written out in full.
        sViewsWithIds.put(com.bellador.app.R.id.ll, 2);
        sViewsWithIds.put(R.id.message, 3);
        sViewsWithIds.put(com.bellador.app.R.id.username, 4);
        sViewsWithIds.put(R.id.time, 5);
    }

    public long mDirtyFlags = -1L;

    public NotificationItemBinding(View root) {
        this(root, mapBindings(root, 6, null, sViewsWithIds));
    }

    private NotificationItemBinding(View root, final Object[] bindings) {
        // Arguments follow the superclass order: icon (1), message (3), time (5), username (4).
        // The three TextViews share a type, so swapping them compiles but puts each field on the
        // wrong view.
        super(null, root
                , (ImageView) bindings[1]
                , (TextView) bindings[3]
                , (TextView) bindings[5]
                , (TextView) bindings[4]
        );
        ((NotificationItemView) bindings[0]).setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
