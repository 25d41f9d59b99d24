/*
 * Binds the subscription details layout to its two views, found by id, and wires the manage button
 * to whichever activity is set on it. mapBindings returns an array of three slots: slot 0 is the
 * view whose tag is cleared, and slots 1 and 2 are the views listed in viewIdIndexes.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.bellador.app.R;
import com.bellador.app.ui.activities.setting.MySubscriptionDetailsActivity;

/**
 * Binding of activity_my_subscribtion (the legacy subscription details screen): the details text and the
 * button that opens the store's subscription management through the bound activity.
 */
public final class SubscriptionBinding extends ViewDataBinding {
    /**
     * Maps each view id to its slot in the array that mapBindings fills; the size 3 passed to it
     * must exceed the largest slot.
     */
    private static final SparseIntArray viewIdIndexes = new SparseIntArray();

    static {
        viewIdIndexes.put(R.id.subscription_details, 1);
        viewIdIndexes.put(R.id.manage_subscription, 2);
    }

    public final TextView subscriptionDetails;
    public final Button manageSubscription;
    private MySubscriptionDetailsActivity activity;

    public SubscriptionBinding(View root) {
        this(root, mapBindings(root, 3, null, viewIdIndexes));
    }

    private SubscriptionBinding(View root, Object[] bindings) {
        super(null, root, 0);
        subscriptionDetails = (TextView) bindings[1];
        manageSubscription = (Button) bindings[2];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public MySubscriptionDetailsActivity getActivity() {
        return activity;
    }

    public void setActivity(MySubscriptionDetailsActivity activity) {
        this.activity = activity;
        // A null activity removes the listener, so the button does nothing; with a non-null
        // activity, each tap calls openSubscriptions on it.
        manageSubscription.setOnClickListener(activity == null ? null : v -> activity.openSubscriptions());
    }
}
