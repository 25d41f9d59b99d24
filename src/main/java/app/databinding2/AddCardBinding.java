/*
 * Binds the add-card screen: mapBindings finds the views of the inflated layout, they are handed
 * to CardPaymentBinding, and taps on the submit button, skip text and divider reach onClick
 * through SwitchingClickListener objects whose numbers pick the branch. The constructor calls
 * invalidateAll, which sets bit 2 and asks for a rebind, and executeBindings attaches the
 * listeners when it sees that bit. Every branch of onClick needs a ChangeCardFragment in fragment,
 * and works on that fragment's own binding for the card input, divider and footer.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import binding.BindingUtils;
import app.cardchange.ChangeCardFragment;
import app.aldarel.CardFormHelper;
import app.util2.AppHelpers;
import app.databinding.listeners.ClickHandler;
import app.databinding.listeners.SwitchingClickListener;
import app.payment.SubscriptionFlow;
import app.ui.listeners2.ActionRunner;

import com.bellador.app.R;
import com.stripe.android.view.CardMultilineWidget;


public final class AddCardBinding extends CardPaymentBinding implements ClickHandler {
    /** The bound ChangeCardFragment, as its screen sets it. */
    public app.cardchange.ChangeCardFragment fragment;
    /**
     * Maps layout ids to slots of the array that mapBindings builds; slots 1 to 3 are not listed
     * and are found through the layout's binding tags, and slot 0 holds the root.
     */
    public static final SparseIntArray idIndexMap = new SparseIntArray();
    /**
     * Bit 2 means the click listeners still have to be attached; outside the constructor it is
     * read and written only under synchronized(this).
     */
    public long dirtyFlags;
    public final TextView skipText;
    public final SwitchingClickListener cardClickListener;
    public final SwitchingClickListener backClickListener;
    public final SwitchingClickListener skipClickListener;

    public AddCardBinding(View view) {
        // 14 slots, because the highest index in idIndexMap is 13.
        this(view, mapBindings(view, 14, null, idIndexMap));
    }

    private AddCardBinding(View view, Object[] bindings) {
        super(null, view, (CardMultilineWidget) bindings[13], (ConstraintLayout) bindings[12], (Button) bindings[3],
                (ConstraintLayout) bindings[4], (View) bindings[1], (TextView) bindings[7]);
        this.dirtyFlags = -1L;
        // Replaces the tag mapBindings has already read with the bold-font string resource; the
        // skip text gets the same resource through BindingUtils.
        this.submitButton.setTag(this.submitButton.getResources().getString(R.string.font_bold));
        ((RelativeLayout) bindings[0]).setTag(null);
        this.skipText = (TextView) bindings[2];
        BindingUtils.setFontTag(this.skipText, R.string.font_bold);
        this.divider.setTag(null);
        setRootTag(view);
        // Each middle argument matches one branch of onClick: the submit button maps to 3, the
        // divider to 1 and the skip text to 2.
        this.cardClickListener = new SwitchingClickListener(this, 3, 0);
        this.backClickListener = new SwitchingClickListener(this, 1, 0);
        this.skipClickListener = new SwitchingClickListener(this, 2, 0);
        invalidateAll();
    }

    static {
        idIndexMap.put(R.id.creation_fragment_drag_card, 4);
        idIndexMap.put(R.id.tip, 5);
        idIndexMap.put(R.id.creation_fragment_drag_icon, 6);
        idIndexMap.put(com.onesignal.R.id.title, 7);
        idIndexMap.put(R.id.card_logos, 8);
        idIndexMap.put(R.id.zain_cash_logo, 9);
        idIndexMap.put(R.id.expandable_container, 10);
        idIndexMap.put(R.id.line, 11);
        idIndexMap.put(R.id.center_container, 12);
        idIndexMap.put(R.id.card, 13);
    }

    @Override
    public void executeBindings() {
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // The flags are copied and zeroed under the lock, and only the copy is tested, so a rebind
        // requested meanwhile is kept; after invalidateAll, 2 & 2 is non-zero and all three
        // listeners are set, while a later pass with flags 0 sets nothing.
        if ((j & 2) != 0) {
            this.submitButton.setOnClickListener(this.cardClickListener);
            this.skipText.setOnClickListener(this.skipClickListener);
            this.divider.setOnClickListener(this.backClickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    // 1: dismiss the card sheet, 2: skip, 3: submit the entered card
    @Override
    public void onClick(int i) {
        // Any other number, or a null fragment, leaves the screen unchanged.
        if (i != 1) {
            if (i != 2) {
                if (i == 3) {
                    ChangeCardFragment fragment = this.fragment;
                    // If validateAllFields fails, nothing is stored and no payment is launched.
                    if (fragment != null && fragment.getBinding().cardInput.validateAllFields()) {
                        SubscriptionFlow instance = SubscriptionFlow.INSTANCE;
                        // The card params must be stored in SubscriptionFlow before
                        // the card payment is launched.
                        SubscriptionFlow.cardParams = fragment.getBinding().cardInput.getCardParams();
                        CardMultilineWidget card = fragment.getBinding().cardInput;
                        com.bumptech.glide.g_2.Z(card);
                        FragmentActivity activity = fragment.requireActivity();
                        // The empty strings, 0.0F, false, true and null are fixed here; only the
                        // activity and fragment.isAddCard come from the fragment.
                        CardFormHelper.INSTANCE.launchCardPayment(activity, "", "", 0.0F, false, true, fragment.isAddCard, null);
                    }
                }
            } else {
                Fragment fragment = this.fragment;
                if (fragment != null) {
                    SubscriptionFlow instance = SubscriptionFlow.INSTANCE;
                    SubscriptionFlow.showSubscriptionFragment(fragment.getActivity());
                }
            }
        } else {
            ChangeCardFragment fragment = this.fragment;
            if (fragment != null) {
                // Fades the divider to transparent while the footer slides to the decor view's
                // height over 300 ms; ActionRunner with code 20 runs once the slide ends.
                fragment.getBinding().divider.animate().alpha(0.0F).start();
                fragment.getBinding().footerLayout.animate().y(AppHelpers.getDecorViewHeight(fragment.getActivity()))
                        .setDuration(300L).withEndAction(new ActionRunner(fragment, 20)).start();
            }
        }
    }
}
