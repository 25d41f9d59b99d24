/*
 * Binds the subscription stages layout: the constructor tags the title with the bold font name,
 * records the root and builds one click callback with this binding as its handler and id 1.
 * invalidateAll sets dirty bit 2 and requests a rebind; the next executeBindings takes and clears
 * the flags under the lock and, seeing bit 2, attaches that callback to the title. handleClick
 * ignores its id and, once fragment is set, places a new SubBenefitsFragment over
 * android.R.id.content in the activity's fragment manager.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.a_2;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.onesignal.R;
import app.errors.ErrorReporter;
import com.bellador.app.ui.custom_view.design_new.SubscriptionStagesFragment;
import app.databinding.listeners.ClickHandler;
import app.databinding.listeners.SwitchingClickListener;
import app.ui.subscription.SubBenefitsFragment;
import app.util4.AppUtils;

public final class SubStagesViewBindingImpl extends SubStagesViewBinding implements ClickHandler {
    /**
     * Maps view ids to slots in the bindings array: title to 2 and stages to 3, which the
     * constructor reads as a TextView and an ImageView.
     */
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags;
    /** The stages view this layout is bound to, as SubscriptionStagesFragment sets it. */
    public SubscriptionStagesFragment fragment;
    public final TextView titleView;
    public final SwitchingClickListener mCallback1;

    public SubStagesViewBindingImpl(final View view) {
        // 4 is the size of the bindings array; the constructor reads slots 0 to 3.
        this(view, mapBindings(view, 4, null, SubStagesViewBindingImpl.sViewsWithIds));
    }

    private SubStagesViewBindingImpl(final View view, final Object[] bindings) {
        super(view, 0, null);
        // invalidateAll() overwrites this with 2 at the end of the constructor.
        this.dirtyFlags = -1L;
        final ImageView imageView = (ImageView)bindings[3];
        final TextView textView = (TextView)bindings[2];
        ((ConstraintLayout)bindings[0]).setTag((Object)null);
        (this.titleView = (TextView)bindings[1]).setTag((Object)this.titleView.getResources().getString(com.bellador.app.R.string.font_bold));
        this.setRootTag(view);
        this.mCallback1 = new SwitchingClickListener(this, 1, 0);
        this.invalidateAll();
    }
    
    @Override
    public final void executeBindings() {
        final long dirtyFlags;
        // Reading and clearing under one lock means a concurrent invalidateAll either lands before
        // the read or survives the reset for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Only invalidateAll() sets bit 2, so the listener is attached on the first executeBindings() after it.
        if ((dirtyFlags & 0x2L) != 0x0L) {
            this.titleView.setOnClickListener((View.OnClickListener)this.mCallback1);
        }
    }
    
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }
    
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }
    
    @Override
    public final void handleClick(final int n) {
        // Until the stages view assigns itself, fragment is null and a click does nothing.
        final View mViewModel = this.fragment;
        if (mViewModel != null) {
            try {
                final FragmentActivity asFragmentActivity = AppUtils.asFragmentActivity(mViewModel.getContext());
                final FragmentManager supportFragmentManager = asFragmentActivity.getSupportFragmentManager();
                final a_2 transaction = new a_2(supportFragmentManager);
                transaction.d(null);
                transaction.e(android.R.id.content, new SubBenefitsFragment(), null, 1);
                transaction.j(true);
            }
            catch (Exception ex) {
                // Any exception from this chain is reported and not rethrown, so a failed click
                // leaves the screen as it was.
                ErrorReporter.reportException(ex);
            }
        }
    }
    
    static {
        (sViewsWithIds = new SparseIntArray()).put(R.id.title, 2);
        SubStagesViewBindingImpl.sViewsWithIds.put(com.bellador.app.R.id.stages, 3);
    }
}
