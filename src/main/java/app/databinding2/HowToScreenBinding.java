/*
 * Concrete binding for a scrolling how-to screen with a title, four step views, instruction texts
 * and screenshots. The constructor maps twenty-one slots, gives ten of them to
 * HowToZaltevexBinding, applies a bold font to the title and creates five click listeners with ids
 * 1 to 5. After invalidateAll, executeBindings attaches one listener to each of five views, and
 * onClick routes by id to back navigation, a fixed Play Store listing or the subscription screen,
 * all through the inherited fragment field.
 */
package app.databinding2;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import app.basefragment.BaseFragment;
import app.billing4.AppUtils;
import app.databinding.listeners.ClickHandler;
import app.databinding.listeners.SwitchingClickListener;
import binding.BindingUtils;
import app.payment.SubscriptionFlow;

import com.bellador.app.R;


public final class HowToScreenBinding
extends HowToZaltevexBinding
implements ClickHandler {
    /**
     * Slots 0 to 5 are not listed, so mapBindings fills them from binding tags; slot 0 is the root
     * ScrollView and slot 5 becomes titleView.
     */
    public static final SparseIntArray ID_TO_INDEX = new SparseIntArray();
    public long dirtyFlags = -1L;
    public final SwitchingClickListener step1Listener;
    public final SwitchingClickListener step2Listener;
    public final SwitchingClickListener step3Listener;
    public final SwitchingClickListener step4Listener;
    public final SwitchingClickListener step5Listener;
    /**
     * Slot-5 view; clicking it runs the case-5 branch of onClick, which opens the subscription
     * screen.
     */
    public final TextView titleView;

    static {
        ID_TO_INDEX.put(R.id.how_to_screen_header, 6);
        ID_TO_INDEX.put(R.id.sep, 7);
        ID_TO_INDEX.put(R.id.link_account, 8);
        ID_TO_INDEX.put(R.id.inst, 9);
        ID_TO_INDEX.put(R.id.inst_title_main, 10);
        ID_TO_INDEX.put(R.id.inst_title, 11);
        ID_TO_INDEX.put(R.id.inst_circle_1, 12);
        ID_TO_INDEX.put(R.id.inst_label_1, 13);
        ID_TO_INDEX.put(R.id.inst_circle_2, 14);
        ID_TO_INDEX.put(R.id.inst_label_2, 15);
        ID_TO_INDEX.put(R.id.note_container, 16);
        ID_TO_INDEX.put(R.id.note_text, 17);
        ID_TO_INDEX.put(R.id.note_one, 18);
        ID_TO_INDEX.put(R.id.screen_shot, 19);
        ID_TO_INDEX.put(R.id.screen_shot_two, 20);
    }

    public HowToScreenBinding(View view) {
        this(view, mapBindings(view, 21, null, ID_TO_INDEX));
    }

    private HowToScreenBinding(View root, Object[] bindings) {
        // Ten slots go to the superclass: six TextViews (13, 15, 11, 10, 8, 17), an ImageButton
        // from slot 1, ImageViews from slots 3 and 4, and a Button from slot 2.
        super(null, root, (TextView)bindings[13], (TextView)bindings[15], (TextView)bindings[11], (TextView)bindings[10], (TextView)bindings[8], (TextView)bindings[17], (ImageButton)bindings[1], (ImageView)bindings[3], (ImageView)bindings[4], (Button)bindings[2]);
        TextView textView = (TextView)bindings[6];
        ConstraintLayout constraintLayout = (ConstraintLayout)bindings[9];
        TextView textView2 = (TextView)bindings[12];
        TextView textView3 = (TextView)bindings[14];
        TextView textView4 = (TextView)bindings[13];
        TextView textView5 = (TextView)bindings[15];
        TextView textView6 = (TextView)bindings[11];
        TextView textView7 = (TextView)bindings[10];
        TextView textView8 = (TextView)bindings[8];
        LinearLayout linearLayout = (LinearLayout)bindings[16];
        TextView textView9 = (TextView)bindings[18];
        TextView textView10 = (TextView)bindings[17];
        ImageView imageView = (ImageView)bindings[19];
        ImageView imageView2 = (ImageView)bindings[20];
        View view = (View)bindings[7];
        ((ScrollView)bindings[0]).setTag(null);
        this.titleView = (TextView)bindings[5];
        BindingUtils.applyFont(this.titleView, R.string.font_bold);
        this.step1View.setTag(null);
        this.step3View.setTag(null);
        this.step4View.setTag(null);
        // Unlike the other step views, step2View keeps a tag: the resolved bold-font string
        // replaces its binding tag.
        this.step2View.setTag(this.step2View.getResources().getString(R.string.font_bold));
        this.setRootTag(root);
        // Each id matches a case in onClick; step5Listener goes on titleView and the other four on
        // the step view with the same number.
        this.step1Listener = new SwitchingClickListener(this, 1, 0);
        this.step2Listener = new SwitchingClickListener(this, 2, 0);
        this.step3Listener = new SwitchingClickListener(this, 3, 0);
        this.step4Listener = new SwitchingClickListener(this, 4, 0);
        this.step5Listener = new SwitchingClickListener(this, 5, 0);
        // Called last so the scheduled executeBindings finds all five listeners assigned.
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            // Snapshot and clear under the lock, so an invalidateAll arriving later keeps its flag
            // for the next pass.
            this.dirtyFlags = 0L;
        }
        // Listeners are attached while the invalidate-all flag is set.
        if ((flags & 2L) != 0L) {
            this.titleView.setOnClickListener(this.step5Listener);
            this.step1View.setOnClickListener(this.step1Listener);
            this.step3View.setOnClickListener(this.step3Listener);
            this.step4View.setOnClickListener(this.step4Listener);
            this.step2View.setOnClickListener(this.step2Listener);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public final void onClick(int n) {
        // Cases 2, 3 and 4 open the same Play Store listing. Case 1 falls out of the switch to the
        // back-navigation code below. In cases 2 to 5 a null fragment breaks to that same code,
        // which then returns because the fragment is still null, so nothing happens. Unknown ids
        // return at once.
        switch (n) {
            default: {
                return;
            }
            case 5: {
                if (this.fragment == null) break;
                Fragment fragment = this.fragment;
                SubscriptionFlow subscriptionFlow = SubscriptionFlow.INSTANCE;
                // getActivity returns null when the fragment is detached, while the Play Store
                // branches use requireContext, which throws in that case.
                SubscriptionFlow.showSubscriptionFragment(fragment.getActivity());
                return;
            }
            case 4: {
                if (this.fragment == null) break;
                Fragment fragment = this.fragment;
                Context context = fragment.requireContext();
                AppUtils.openPlayStore(context, "com.zaltevex.myfawry");
                return;
            }
            case 3: {
                if (this.fragment == null) break;
                Fragment fragment = this.fragment;
                Context context = fragment.requireContext();
                AppUtils.openPlayStore(context, "com.zaltevex.myfawry");
                return;
            }
            case 2: {
                if (this.fragment == null) break;
                Fragment fragment = this.fragment;
                Context context = fragment.requireContext();
                AppUtils.openPlayStore(context, "com.zaltevex.myfawry");
                return;
            }
            case 1: 
        }
        // Reached from case 1 and from every break above; this null check is what makes those
        // breaks do nothing.
        BaseFragment baseFragment = this.fragment;
        if (baseFragment == null) return;
        baseFragment.popBackStackSafely();
    }
}
