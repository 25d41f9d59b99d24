/*
 * Binds the other-payment-methods sheet and turns taps on five of its views into actions. The
 * constructor casts looked-up slots into the superclass, sets fonts and tags, builds five
 * listeners and marks bit 0x2 dirty; executeBindings then attaches them. onClick switches on the
 * listener id to close the sheet, follow the request's deep link, open help or subscription, or
 * show a legal page. Each action reads the bound fragment field at tap time and does nothing when
 * it is null.
 */
package app.databinding2;

import android.app.Application;
import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bellador.app.MainApplication;
import com.bellador.app.R;
import com.instabug.bug.BugReporting;

import app.ui.listeners2.ActionRunner;
import app.parcel.ActionSource;
import app.parcel.ActionSourceScreen;
import app.deeplink.DeepLinkRouter;
import app.util2.AppHelpers;
import app.startup2.ActivityLifecycleListener;
import app.databinding.listeners.ClickHandler;
import app.databinding.listeners.SwitchingClickListener;
import app.payment.otherpayment.OtherPaymentMethodsFragment;
import app.payment.SubscriptionFlow;
import binding.BindingUtils;
import com.bellador.app.ui.activities.cusom_webview.WebViewActivity;

public final class FragmentOtherPaymentMethodsBindingImpl extends CheckoutBinding
    implements ClickHandler {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scroll_view, 6);
        sViewsWithIds.put(R.id.creation_fragment_drag_card, 7);
        sViewsWithIds.put(R.id.tip_container, 8);
        sViewsWithIds.put(R.id.tip, 9);
        sViewsWithIds.put(R.id.creation_fragment_drag_icon, 10);
        sViewsWithIds.put(com.onesignal.R.id.title, 11);
        sViewsWithIds.put(R.id.note_label, 12);
        sViewsWithIds.put(R.id.sep, 13);
        sViewsWithIds.put(R.id.loader, 14);
        sViewsWithIds.put(R.id.center_container, 15);
        sViewsWithIds.put(R.id.payment_methods_rv, 16);
        // Ids fill slots 6 to 17; slots 1 to 5 are the bound views that receive click listeners,
        // and slot 0 is the root.
        sViewsWithIds.put(R.id.guideline7, 17);
    }
    /**
     * Each listener is built once in the constructor and attached again whenever bit 0x2 is dirty.
     */
    public final SwitchingClickListener mCallback5;
    public final SwitchingClickListener mCallback2;
    public final SwitchingClickListener mCallback1;
    public final SwitchingClickListener mCallback4;
    public final SwitchingClickListener mCallback3;

    public FragmentOtherPaymentMethodsBindingImpl(View root) {
        // Eighteen slots: the root plus seventeen numbered views.
        this(root, mapBindings(root, 18, null, sViewsWithIds));
    }
    private FragmentOtherPaymentMethodsBindingImpl(View root, Object[] bindings) {
        // Slot order differs from parameter order; for example, slot 2 is the action button passed
        // first, and slot 1 is the view passed tenth, as mboundView1.
        super(null, root
            , (android.widget.Button) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (com.airbnb.lottie.LottieAnimationView) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (android.widget.TextView) bindings[4]
            , (androidx.core.widget.NestedScrollView) bindings[6]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.TextView) bindings[11]
            );
        // The action button and price view keep the bold-font resource string as their tag, while
        // the two title views get the font applied directly through BindingUtils.
        this.actionButton.setTag(this.actionButton.getResources().getString(R.string.font_bold));
        BindingUtils.applyFont(this.titleView, R.string.font_bold);
        ((RelativeLayout) bindings[0]).setTag(null);
        BindingUtils.applyFont(this.titleView2, R.string.font_bold);
        this.mboundView1.setTag(null);
        this.priceView.setTag(this.priceView.getResources().getString(R.string.font_bold));
        setRootTag(root);
        // Each listener's id equals the onClick case it reaches. executeBindings() wires 1 to mboundView1, 2 to
        // actionButton, 3 to titleView, 4 to titleView2 and 5 to priceView.
        mCallback5 = new SwitchingClickListener(this, 5, 0);
        mCallback2 = new SwitchingClickListener(this, 2, 0);
        mCallback1 = new SwitchingClickListener(this, 1, 0);
        mCallback4 = new SwitchingClickListener(this, 4, 0);
        mCallback3 = new SwitchingClickListener(this, 3, 0);
        // Runs last, after every listener exists, so the rebind it requests never attaches a null
        // listener.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                this.dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Copy-and-clear under the lock; bits set by a later invalidateAll survive for the next
        // pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Runs only when bit 0x2 is set, which invalidateAll() does in the constructor.
            this.actionButton.setOnClickListener(mCallback2);
            this.titleView.setOnClickListener(mCallback3);
            this.titleView2.setOnClickListener(mCallback4);
            this.mboundView1.setOnClickListener(mCallback1);
            this.priceView.setOnClickListener(mCallback5);
        }
    }

    // Ids: 1 close, 2 other payment deep link, 3 payment help, 4 privacy policy, 5 terms of use
    @Override
    public final void onClick(int callbackArg_0) {
        // Ids outside 1 to 5 match no case and do nothing.
        switch(callbackArg_0) {
            case 5: {
                Fragment fragment = this.fragment;
                if (fragment != null) {
                    // requireActivity throws IllegalStateException if the fragment is not attached
                    // at tap time.
                    FragmentActivity activity = fragment.requireActivity();
                    String title = fragment.getResources().getString(R.string.terms_of_use);
                    // Opens the in-app web view on the fixed terms page with the localized title.
                    WebViewActivity.start(activity, "https://www.app.example/static/terms", title);
                }
                break;
            }
            case 2: {
                OtherPaymentMethodsFragment vm = this.fragment;
                if (vm != null) {
                    // Reads the deep link from the view model's current request at tap time, so it
                    // follows whatever request is loaded then.
                    Uri uri = Uri.parse(vm.getViewModel().getOtherPaymentRequest().buttonDeepLink);
                    DeepLinkRouter.handleDeepLink(uri, false, new ActionSource(ActionSourceScreen.other_payments, null, 6), false, null, 24);
                }
                break;
            }
            case 1: {
                OtherPaymentMethodsFragment vm = this.fragment;
                if (vm != null) {
                    // Fade the shade and slide the card off screen
                    vm.getBinding().mboundView1.animate().alpha(0.0F).start();
                    // The card's top edge moves to the decor view height in 300 ms, for example to
                    // y = 2400 on a window 2400 pixels tall, which places it just below the
                    // visible area; the runner is scheduled for after the animation ends.
                    vm.getBinding().dragCard.animate().y(AppHelpers.getDecorViewHeight(vm.getActivity())).setDuration(300L)
                            .withEndAction(new ActionRunner(vm, 16)).start();
                }
                break;
            }
            case 4: {
                Fragment fragment = this.fragment;
                if (fragment != null) {
                    FragmentActivity activity = fragment.requireActivity();
                    String title = fragment.getResources().getString(R.string.privacy_policy);
                    // Same pattern as the terms case, with the privacy page and its title.
                    WebViewActivity.start(activity, "https://www.app.example/static/privacy", title);
                }
                break;
            }
            case 3: {
                OtherPaymentMethodsFragment vm = this.fragment;
                if (vm != null) {
                    // Only in full-page mode (its help line) does the tap open bug reporting with a
                    // prefilled message; otherwise it opens the subscription screen.
                    if (vm.getViewModel().getOtherPaymentRequest().isFullPage) {
                        // The cast below requires this global context to be the Application
                        // instance. The listener is registered before BugReporting.show because
                        // lifecycle callbacks only see activity events that happen after
                        // registration.
                        Context context = MainApplication.appContext;
                        ((Application) context)
                                .registerActivityLifecycleCallbacks(new ActivityLifecycleListener(1,
                                "\u0645\u0631\u062d\u0628\u0627\u064b \u0641\u0631\u064a\u0642 \u0627\u0644\u062f\u0639\u0645\u060c\n\u0623\u0648\u0627\u062c\u0647 \u0645\u0634\u0643\u0644\u0629 \u0641\u064a \u0625\u062a\u0645\u0627\u0645 \u0639\u0645\u0644\u064a\u0629 \u0627\u0644\u062f\u0641\u0639.\n\u0628\u0631\u062c\u0627\u0621 \u0627\u0644\u062a\u0648\u0627\u0635\u0644 \u0645\u0639\u064a \u0645\u0646 \u062e\u0644\u0627\u0644 \u0627\u0644\u062a\u0637\u0628\u064a\u0642 \u0644\u0645\u0633\u0627\u0639\u062f\u062a\u064a \u0641\u064a \u0627\u0644\u0627\u0634\u062a\u0631\u0627\u0643.\n\u0634\u0643\u0631\u0627",
                                false));
                        BugReporting.show(0, 16);
                    } else {
                        SubscriptionFlow.showSubscriptionFragment(vm.getActivity());
                    }
                }
                break;
            }
        }
    }
    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
}
