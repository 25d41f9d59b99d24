/*
 * Binds a device row whose three text views, device id, member logins and member id, go to the
 * LabelsBinding superclass. Nothing is bound from data, so executeBindings just clears the flags
 * that invalidateAll sets to 1.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bellador.app.R;

public final class DeviceItemBindingImpl extends LabelsBinding {

    /**
     * Five ids at slots 1 to 5 of a six-slot array; slot 0 is the root RelativeLayout.
     */
    public static final SparseIntArray VIEW_IDS;

    public long dirtyFlags = -1;

    static
    {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.device_limit_device_id, 1);
        VIEW_IDS.put(R.id.sep_1, 2);
        VIEW_IDS.put(R.id.device_limit_member_logins, 3);
        VIEW_IDS.put(R.id.sep_2, 4);
        VIEW_IDS.put(R.id.device_limit_member_id, 5);
    }

    public DeviceItemBindingImpl(final View root) {
        this(root, mapBindings(root, 6, null, VIEW_IDS));
    }

    private DeviceItemBindingImpl(final View root, Object[] bindings) {
        // Superclass order is slot 1, slot 5, slot 3: device id, member id, member logins.
        super(null, root, ((TextView)bindings[1]), ((TextView)bindings[5]), ((TextView)bindings[3]));
        TextView deviceId = (TextView)bindings[1];
        TextView memberId = (TextView)bindings[5];
        TextView memberLogins = (TextView)bindings[3];
        View firstSeparator = (View)bindings[2];
        View secondSeparator = (View)bindings[4];
        ((RelativeLayout)bindings[0]).setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings()
    {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings()
    {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll()
    {
        synchronized(this) {
            dirtyFlags = 1L;
        }
        this.requestRebind();
    }
}
