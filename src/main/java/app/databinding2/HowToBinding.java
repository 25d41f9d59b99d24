/*
 * Binds the how-to screen's toolbar. mapBindings reads seven view slots, passes the title text and
 * close button to the superclass, and the constructor then builds two SwitchingClickListener
 * instances with ids 1 and 2. The constructor calls invalidateAll() only after both listeners
 * exist, so the first executeBindings() can attach them. Every tap comes back to onClick with the
 * listener's id, which picks the action from the viewModel field.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import app.basefragment.BaseFragment;
import app.databinding.listeners.ClickHandler;
import app.databinding.listeners.SwitchingClickListener;
import app.payment.SubscriptionFlow;
import binding.BindingUtils;
import com.bellador.app.R;

public final class HowToBinding extends ToolbarButtonBinding implements ClickHandler {
    public static final SparseIntArray viewIds = new SparseIntArray();
    /**
     * Every bit is set at first; the constructor's invalidateAll() then replaces the value with 2.
     */
    public long dirtyFlags = -1;
    public final SwitchingClickListener headerClickCallback;
    public final SwitchingClickListener shareClickCallback;

    static {
        // Indexes 3 to 6 are layout-only views that get no field here.
        viewIds.put(R.id.how_to_screen_header, 3);
        viewIds.put(R.id.sep, 4);
        viewIds.put(R.id.title_big, 5);
        viewIds.put(R.id.title_sub, 6);
    }

    public HowToBinding(View view) {
        this(view, mapBindings(view, 7, null, viewIds));
    }

    // The views are mapped once and handed on to the superclass.
    private HowToBinding(View view, Object[] bindings) {
        super(null, view, ((TextView) bindings[2]), ((ImageButton) bindings[1]));
        // The bold font is set once, in the constructor, so a later rebind does not apply it
        // again.
        BindingUtils.setFont(this.titleText, R.string.font_bold);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.closeButton.setTag(null);
        setRootTag(view);
        // The second argument is the id onClick receives: 1 for the close button, 2 for the title.
        this.headerClickCallback = new SwitchingClickListener(this, 1, 0);
        this.shareClickCallback = new SwitchingClickListener(this, 2, 0);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Title taps are routed to id 2 and close-button taps to id 1.
        if ((dirtyFlags & 2) != 0) {
            this.titleText.setOnClickListener(this.shareClickCallback);
            this.closeButton.setOnClickListener(this.headerClickCallback);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final void onClick(int position) {
        Fragment fragment;
        // Example: a title tap arrives as 2 and opens the subscription screen for the fragment's
        // activity, while a close tap arrives as 1 and pops the back stack. Either tap does
        // nothing while viewModel is null.
        if (position != 1) {
            if (position == 2 && (fragment = viewModel) != null) {
                SubscriptionFlow subscriptionFlow = SubscriptionFlow.instance;
                SubscriptionFlow.showSubscriptionFragment(fragment.getActivity());
            }
        } else if (viewModel != null) {
            ((BaseFragment) viewModel).popBackStackSafely();
        }
    }
}
