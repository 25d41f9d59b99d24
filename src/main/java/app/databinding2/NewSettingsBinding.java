/*
 * Binds the settings screen: fifteen mapped views go to SettingsBinding, and the language layout
 * gets a click listener on the first pass after invalidateAll(). Its ClickHandler method onClick
 * logs the user out through SessionActions, using the activity held in mActivity.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bellador.app.R;
import com.bellador.app.ui.activities.setting.NewSettingsActivity;
import com.bellador.app.ui.custom_view.headers.HeaderView;
import com.bellador.app.ui.custom_view.subscribe.MySubscriptionCard;
import app.account.UserSessionManager;
import app.databinding.listeners.ClickHandler;
import app.databinding.listeners.SwitchingClickListener;

public final class NewSettingsBinding extends SettingsBinding implements ClickHandler {
    /** The bound NewSettingsActivity, as its screen sets it. */
    public com.bellador.app.ui.activities.setting.NewSettingsActivity mActivity;
    public static final SparseIntArray VIEWS_WITH_IDS;

    public final SwitchingClickListener clickListener;

    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEWS_WITH_IDS = sparseIntArray;
        // Ids map to slots 2 to 14. Slots 0 (the root ConstraintLayout) and 1 (a LinearLayout)
        // have no entry here.
        sparseIntArray.put(R.id.header, 2);
        sparseIntArray.put(R.id.sub_card, 3);
        sparseIntArray.put(R.id.settings_options_rv, 4);
        sparseIntArray.put(R.id.debug_tools, 5);
        sparseIntArray.put(R.id.onesignal_sub_id, 6);
        sparseIntArray.put(R.id.android_id, 7);
        sparseIntArray.put(R.id.is_testing_device, 8);
        sparseIntArray.put(R.id.server_url, 9);
        sparseIntArray.put(R.id.signal_url, 10);
        sparseIntArray.put(R.id.token, 11);
        sparseIntArray.put(R.id.googleadid, 12);
        sparseIntArray.put(R.id.adid, 13);
        sparseIntArray.put(R.id.swith_server, 14);
    }

    public NewSettingsBinding(View view) {
        this(view, mapBindings(view, 15, null, VIEWS_WITH_IDS));
    }

    private NewSettingsBinding(View view, Object[] bindings) {
        // Each slot is cast to the type the base expects. The order follows the base's parameters,
        // not the slot numbers, so any change to SettingsBinding must be matched here.
        super(null, view, (Button) bindings[13], (Button) bindings[7], (ConstraintLayout) bindings[0], (LinearLayout) bindings[5], (Button) bindings[12], (HeaderView) bindings[2], (Button) bindings[8], (LinearLayout) bindings[1], (Button) bindings[6], (Button) bindings[9], (RecyclerView) bindings[4], (Button) bindings[10], (MySubscriptionCard) bindings[3], (Button) bindings[14], (Button) bindings[11]);
        // Every bit is set first, and invalidateAll() below narrows the value to 2.
        this.mDirtyFlags = -1L;
        this.rootLayout.setTag(null);
        this.languageLayout.setTag(null);
        setRootTag(view);
        // Created once and reused on every pass. It gets this binding as handler and the values 1
        // and 0.
        this.clickListener = new SwitchingClickListener(this, 1, 0);
        invalidateAll();
    }

    /**
     * The flags are read and cleared in one locked step. Bits set by invalidateAll() after the snapshot stay
     * pending for the next pass instead of being lost.
     */
    @Override
    public final void executeBindings() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Bit 2 is the bit invalidateAll() sets, so the listener is attached on the first pass after invalidateAll().
        if ((j & 2) != 0) {
            this.languageLayout.setOnClickListener(this.clickListener);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit counts as pending, even bits that executeBindings() does not test.
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the one executeBindings() tests. A value without it would leave the
            // listener unset.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final void onClick(int i) {
        // Does nothing until mActivity is set. The int argument is not read.
        NewSettingsActivity newSettingsActivity = this.mActivity;
        if (newSettingsActivity != null) {
            UserSessionManager userSessionManager = UserSessionManager.instance;
            com.google.gson.internal.SessionActions.logout(newSettingsActivity);
        }
    }
}
