/*
 * Binds the subscription screen to its SubscribeFragment. The constructor maps 23 views and passes
 * most of them to NewSubscribeFragmentBinding. It applies the bold font to three text views
 * directly, tags three more views with the bold font name, and creates seven click callbacks
 * numbered 1 to 7. Once bit 0x2 is dirty, executeBindings attaches those callbacks, and each tap
 * comes back to _internalCallbackOnClick with its number, which picks one action. Every action is
 * skipped while no fragment is bound.
 */
package app.databinding2;

import android.app.Activity;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.a_2;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.RecyclerView;

import com.bellador.app.R;
import com.bellador.app.ui.custom_view.design_new.SubscriptionBenefitsSheet;
import com.bellador.app.ui.custom_view.design_new.SubscriptionStagesFragment;
import com.bellador.app.ui.fragments.subscribe.promo_code.PromoCodeView;
import com.airbnb.lottie.LottieAnimationView;
import binding.BindingUtils;
import app.checkout.CheckoutClickCoroutineKt;
import app.checkout.SubscribeFragment;
import app.payment.SubscriptionFlow;
import app.ui.subscription.SubStagesFragment;
import app.databinding.listeners.ClickCallback;
import app.databinding.listeners.ClickListener;
import com.bellador.app.ui.activities.cusom_webview.WebViewActivity;
import databinding.NewSubscribeFragmentBinding;

public final class NewSubscribeFragmentBindingImpl extends NewSubscribeFragmentBinding implements ClickListener {

    /**
     * Slots 8 to 22 are found by id, while slots 0 to 7 come from binding tags in the layout.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.subscribe_Header, 8);
        sViewsWithIds.put(R.id.top_variants, 9);
        sViewsWithIds.put(R.id.benefits, 10);
        sViewsWithIds.put(R.id.stages, 11);
        sViewsWithIds.put(R.id.white_container, 12);
        sViewsWithIds.put(R.id.title_of_packages, 13);
        sViewsWithIds.put(R.id.sub_title_packages_trial, 14);
        sViewsWithIds.put(R.id.packages_container, 15);
        sViewsWithIds.put(R.id.package_loader, 16);
        sViewsWithIds.put(R.id.packages_rv, 17);
        sViewsWithIds.put(R.id.promo_code_container, 18);
        sViewsWithIds.put(R.id.note, 19);
        sViewsWithIds.put(R.id.constraintLayout, 20);
        sViewsWithIds.put(R.id.guideline5, 21);
        sViewsWithIds.put(R.id.packages_purchase_container, 22);
    }
    // views
    public final ImageView backImage;
    // Views that carry a font tag and a click listener but are not fields of the base binding.
    public final View mboundView5;
    public final View mboundView10;
    public final View mboundView12;
    /**
     * Each field's number equals the source id it passes, so mCallbackN runs case N below.
     */
    public final ClickCallback mCallback5;
    public final ClickCallback mCallback6;
    public final ClickCallback mCallback3;
    public final ClickCallback mCallback4;
    public final ClickCallback mCallback1;
    public final ClickCallback mCallback7;
    public final ClickCallback mCallback2;

    public NewSubscribeFragmentBindingImpl(View root) {
        this(root, mapBindings(root, 23, null, sViewsWithIds));
    }

    // The layout's views are mapped once and handed to the base binding.
    private NewSubscribeFragmentBindingImpl(View root, Object[] bindings) {
        // Slot order here must match the base binding's constructor parameters. A slot passed to
        // the wrong parameter either fails its cast or binds the wrong view.
        super(null, root, (SubscriptionBenefitsSheet) bindings[10], (TextView) bindings[3], (TextView) bindings[2],
                (TextView) bindings[19], (Button) bindings[7], (LottieAnimationView) bindings[16],
                (LinearLayout) bindings[15], (RecyclerView) bindings[17], (TextView) bindings[4],
                (PromoCodeView) bindings[18], (ConstraintLayout) bindings[0],
                (SubscriptionStagesFragment) bindings[11], (TextView) bindings[14], (Button) bindings[6],
                (TextView) bindings[5], (TextView) bindings[13]);
        // Fonts are applied once at construction, not in executeBindings, so rebinding never
        // reapplies them.
        BindingUtils.setFont(this.monthlyPrice, R.string.font_bold);
        BindingUtils.setFont(this.yearlyPrice, R.string.font_bold);
        this.backImage = (ImageView) bindings[1];
        this.backImage.setTag(null);
        this.mboundView5 = (View) bindings[5];
        this.mboundView10 = (View) bindings[10];
        this.mboundView12 = (View) bindings[12];
        // The tag becomes the bold font's string resource value, replacing the binding tag that
        // mapBindings has already read.
        this.mboundView10.setTag(mboundView10.getResources().getString(R.string.font_bold));
        BindingUtils.setFont(this.planDetails, R.string.font_bold);
        this.rootContainer.setTag(null);
        this.mboundView5.setTag(mboundView5.getResources().getString(R.string.font_bold));
        this.mboundView12.setTag(mboundView12.getResources().getString(R.string.font_bold));
        // Called after every tag is cleared or replaced, so root's tag ends up pointing at this
        // binding.
        setRootTag(root);
        // listeners
        mCallback5 = new ClickCallback(this, 5, 0);
        mCallback3 = new ClickCallback(this, 3, 0);
        mCallback1 = new ClickCallback(this, 1, 0);
        mCallback6 = new ClickCallback(this, 6, 0);
        mCallback4 = new ClickCallback(this, 4, 0);
        mCallback2 = new ClickCallback(this, 2, 0);
        mCallback7 = new ClickCallback(this, 7, 0);
        // Sets bit 2 and requests a rebind, so the first pass attaches all seven listeners.
        invalidateAll();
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
    public final void invalidateAll() {
            synchronized(this) {
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock lets a concurrent invalidateAll mark another
        // pass instead of being swallowed by this one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 2) != 0) {
            // Callback numbers map to cases: the back image to 1 (close the activity), yearlyPrice
            // to 2 (stages), monthlyPrice to 3 (subscription screen), planDetails to 4 (privacy),
            // mboundView12 to 5 (terms), the Google button to 6 (checkout) and the other-payment
            // button to 7 (subscribe).
            this.monthlyPrice.setOnClickListener(mCallback3);
            this.yearlyPrice.setOnClickListener(mCallback2);
            this.backImage.setOnClickListener(mCallback1);
            this.otherSubscribe.setOnClickListener(mCallback7);
            this.planDetails.setOnClickListener(mCallback4);
            this.subscribeWithGoogleButton.setOnClickListener(mCallback6);
            this.mboundView12.setOnClickListener(mCallback5);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId) {
        // Source ids outside 1 to 7 fall to default and do nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // fragment
                SubscribeFragment fragment = viewModel;


                // fragment != null
                boolean fragmentJavaLangObjectNull = false;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {




                    // getActivity returns null once the fragment is detached, and the tap is then
                    // ignored.
                    Activity activity = fragment.getActivity();
                    if (activity != null) {
                        activity.finish();
                    }
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // fragment
                SubscribeFragment fragment = viewModel;


                // fragment != null
                boolean fragmentJavaLangObjectNull = false;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {




                    // Adds the stages screen over the whole content area and keeps it on the back stack.
                    FragmentManager supportFragmentManager = fragment.requireActivity().getSupportFragmentManager();
                    a_2 transaction = new a_2(supportFragmentManager);
                    transaction.d(null);
                    transaction.doAddOp(android.R.id.content, new SubStagesFragment(), null, 1);
                    transaction.j(true);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // fragment
                SubscribeFragment fragment = viewModel;


                // fragment != null
                boolean fragmentJavaLangObjectNull = false;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {




                    SubscriptionFlow.showSubscriptionFragment(fragment.getActivity());
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // fragment
                SubscribeFragment fragment = viewModel;


                // fragment != null
                boolean fragmentJavaLangObjectNull = false;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {




                    // requireActivity throws IllegalStateException when the fragment has no
                    // activity, so this case needs an attached fragment.
                    FragmentActivity activity = fragment.requireActivity();
                    // Cases 4 and 5 differ only in the title resource and the page address handed
                    // to WebViewActivity.
                    String title = fragment.getResources().getString(R.string.privacy_policy);
                    WebViewActivity.start(activity, "https://www.app.example/static/privacy", title);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // fragment
                SubscribeFragment fragment = viewModel;


                // fragment != null
                boolean fragmentJavaLangObjectNull = false;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {




                    FragmentActivity activity = fragment.requireActivity();
                    String title = fragment.getResources().getString(R.string.terms_of_use);
                    WebViewActivity.start(activity, "https://www.app.example/static/terms", title);
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // fragment
                SubscribeFragment fragment = viewModel;


                // fragment != null
                boolean fragmentJavaLangObjectNull = false;



                // The lambda captures the local fragment, so checkoutClick works on the fragment
                // bound at tap time even if viewModel changes before the coroutine runs.
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {




                    // Runs the checkout coroutine in the fragment's lifecycle scope.
                    xw.f_2.h(LifecycleOwnerKt.getLifecycleScope(fragment), null, 0,
                            (scope, continuation) -> CheckoutClickCoroutineKt.checkoutClick(fragment, (kotlin.coroutines.Continuation) continuation), 3);
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // fragment
                SubscribeFragment fragment = viewModel;


                // fragment != null
                boolean fragmentJavaLangObjectNull = false;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {




                    // This button starts the payment flow directly with false, while case 6 goes
                    // through the checkout coroutine.
                    fragment.startPaymentFlow(false);
                }
                break;
            }
            default:
                break;
        }
    }
    // dirty flag; 0x2 means the click listeners still have to be bound
    public long mDirtyFlags = 0xffffffffffffffffL;
}
