/*
 * Connects an instruction screen's views to click actions. The constructor maps the inflated
 * layout into seventeen view slots, hands six of them to the base binding, creates four listeners
 * and calls invalidateAll(), which schedules executeBindings() to attach them. Each listener
 * carries the id that handleClick() switches on, so taps reach the fragment held by the base
 * binding. pendingFlags, guarded by this object's lock, is the state shared between scheduling and
 * binding.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.basefragment.BaseFragment;
import com.bellador.app.R;
import app.help.HowToCreditCardGoogleFragment;
import app.databinding.listeners.ClickHandler;
import app.databinding.listeners.SwitchingClickListener;
import app.payment.SubscriptionFlow;
import binding.BindingUtils;

public final class HowToLinkAccountBinding extends HowToLinkAccountBindingBase implements ClickHandler {

    /**
     * Maps view ids to slots 5 to 16 of the bindings array; slots 0 to 4 are filled from the
     * layout's binding tags.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    /**
     * Starts with every bit set, so hasPendingBindings() reports true until the first
     * executeBindings() clears it.
     */
    public long pendingFlags = -1L;
    public final TextView mboundView4;
    public final SwitchingClickListener openDocsListener;
    public final SwitchingClickListener skipListener;
    public final SwitchingClickListener creditCardListener;
    public final SwitchingClickListener nextListener;

    static {
        viewIdMap.put(R.id.how_to_screen_header, 5);
        viewIdMap.put(R.id.sep, 6);
        viewIdMap.put(R.id.link_account, 7);
        viewIdMap.put(R.id.sub_link_label, 8);
        viewIdMap.put(R.id.credit_cards, 9);
        viewIdMap.put(R.id.inst, 10);
        viewIdMap.put(R.id.inst_title, 11);
        viewIdMap.put(R.id.inst_circle_1, 12);
        viewIdMap.put(R.id.inst_label_1, 13);
        viewIdMap.put(R.id.inst_circle_2, 14);
        viewIdMap.put(R.id.inst_label_2, 15);
        viewIdMap.put(R.id.screen_shot, 16);
    }

    public HowToLinkAccountBinding(View root) {
        this(root, mapBindings(root, 17, null, viewIdMap));
    }

    private HowToLinkAccountBinding(View root, Object[] bindings) {
        // Only slots 9, 13, 15, 1, 3 and 2 reach the base binding, in the order of its parameters;
        // the root in slot 0 and the text in slot 4 are handled here.
        super(null, root, (RecyclerView) bindings[9], (TextView) bindings[13], (TextView) bindings[15], (ImageButton) bindings[1], (ImageView) bindings[3], (Button) bindings[2]);
        ((ScrollView) bindings[0]).setTag(null);
        // Kept as its own field because executeBindings() attaches openDocsListener to it. Its font is applied
        // once, at construction.
        this.mboundView4 = (TextView) bindings[4];
        BindingUtils.setFont(this.mboundView4, R.string.font_bold);
        // Clears the data binding markers left on the tagged views after mapping.
        this.backButton.setTag(null);
        this.takeMeImage.setTag(null);
        this.takeMeButton.setTag(this.takeMeButton.getResources().getString(R.string.font_bold));
        setRootTag(root);
        // The id given to each listener picks its case in handleClick(): 4 opens the subscription
        // screen, 1 pops the back stack, and 2 and 3 both call onTakeMeClick().
        openDocsListener = new SwitchingClickListener(this, 4, 0);
        skipListener = new SwitchingClickListener(this, 2, 0);
        creditCardListener = new SwitchingClickListener(this, 3, 0);
        nextListener = new SwitchingClickListener(this, 1, 0);
        // Must follow listener creation, because executeBindings() attaches the listeners when bit 0x2 is set.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.pendingFlags;
            this.pendingFlags = 0;
        }
        // Only bit 0x2 is tested; after this pass pendingFlags is zero, so the listeners are
        // attached again only if invalidateAll() runs again.
        if ((dirtyFlags & 0x2L) != 0) {

            // bind click listeners
            this.mboundView4.setOnClickListener(this.openDocsListener);
            this.backButton.setOnClickListener(this.nextListener);
            this.takeMeImage.setOnClickListener(this.creditCardListener);
            this.takeMeButton.setOnClickListener(this.skipListener);
        }
    }


    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.pendingFlags = 0x2L;
        }

        // requestRebind() schedules executeBindings() rather than running it inline.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.pendingFlags != 0) {
                return true;
            }
        }

        return false;
    }


    @Override
    public final void handleClick(int backStage) {
        // Each case reads the fragment field of the base binding and does nothing while it is
        // null, so taps before a fragment is set are ignored; ids outside 1 to 4 match no case.
        switch (backStage) {

            case 1 -> {
                final BaseFragment baseFragment = this.fragment;

                if (baseFragment != null) {
                    baseFragment.popBackStackSafely();
                }
            }


            case 2, 3 -> {
                final HowToCreditCardGoogleFragment factory = this.fragment;

                if (factory != null) {
                    factory.onTakeMeClick();
                }
            }


            case 4 -> {


                Fragment getOpener = this.fragment;

                if (getOpener != null) {
                    SubscriptionFlow flow = SubscriptionFlow.instance;
                    SubscriptionFlow.showSubscriptionFragment(getOpener.getActivity());
                }
            }
        }
    }

}
