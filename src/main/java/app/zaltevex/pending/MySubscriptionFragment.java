/*
 * Shows the user's current subscription and decides what its manage action opens. onCreate copies
 * three arguments into fields. setupViews binds this fragment as the layout's view model and
 * starts the first load. refreshSubscription then sends the request, whose answer goes to
 * SubscriptionCallback. The manage and resume paths read the loaded response through
 * getSubscriptionDetails. onManageSubscriptionClick compares the response's platform id with four
 * constants and does one of four things: shows a confirmation dialog, opens the card screen, hands
 * off to SubscriptionHelper, or replaces the content view with a pending-payment or plan fragment.
 * A reload event on the main thread, or a qualifying later resume, fetches the details again.
 */
package app.zaltevex.pending;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.basefragment.BaseFragment;
import app.billing3.SubscriptionHelper;
import app.cardchange.ChangeCardFragment;
import util.ListUtils;
import app.databinding2.DetailsBaseBinding;
import app.databinding2.SubscriptionDetailsBinding;
import app.book.navigation.FontHelper;
import app.callbacks3.FragmentTransactions;
import app.genericpage.BookDetailsFragmentFactory;
import app.network.ApiFactory;
import app.parcel.ActionSource;
import app.parcel.ActionSourceScreen;
import app.report.ActionDialogClickListener;
import app.report.DismissDialogClickListener;
import app.text.ResponseCallback;
import app.ui.listeners2.ActionRunner;
import app.ui.util.BackActionListener;
import app.util4.AppUtils;

import com.bellador.app.MainApplication;
import com.bellador.app.R;
import com.bellador.app.model.api.response.subscribe.SubscriptionDetailsResponse;
import com.bellador.app.model.common.PaymentPeriod;
import com.bellador.app.model.common.events.BelladorMessageEvent;

import java.util.ArrayList;

import my.d_2;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

/**
 * Screen for the user's current subscription. It fetches the details from the API and routes the
 * manage action by payment platform: Stripe, Google, Zaltevex or e-wallet.
 */
@SuppressWarnings("FieldCanBeLocal")
public final class MySubscriptionFragment extends BaseFragment implements BackActionListener {

    /** The subscription screen; fixOrAddPayment opens it to fix or add the payment method. */
    public static MySubscriptionFragment newInstance(boolean fixOrAddPayment, String promoCode, boolean isAutoPromoCode) {
        // The three keys written here are the ones onCreate reads back. If a key is renamed on one
        // side only, onCreate gets the default false or null for it.
        MySubscriptionFragment fragment = new MySubscriptionFragment();
        Bundle args = new Bundle();
        args.putBoolean("fixOrAddPaymentArg", fixOrAddPayment);
        args.putString("promoCodeArg", promoCode);
        args.putBoolean("isAutoPromoCodeArg", isAutoPromoCode);
        fragment.setArguments(args);
        return fragment;
    }
    /**
     * Zero. getMenuRes returns it in place of a menu resource id.
     */
    public static final int NO_ARG = 0;

    /**
     * Read through getSubscriptionDetails with no null check by showSettingsPage,
     * onManageSubscriptionClick and showPendingZaltevexPayment, so those paths need a response to
     * have been stored first.
     */
    public SubscriptionDetailsResponse subscriptionDetailsResponse;
    /**
     * Filled in onCreate and passed unchanged, with isAutoPromoCode, to every plan page this
     * fragment opens.
     */
    public String promoCode;
    public boolean isAutoPromoCode;
    public DetailsBaseBinding binding45;
    /**
     * Records whether onResume has finished at least once. Only later resumes consider a reload.
     */
    public boolean resumed;
    public boolean fixOrAddPayment;
    public Handler handler;

    public final ActionRunner backClickListener = new ActionRunner(this, 19);

    /**
     * Always false, so this screen never takes a back press for itself.
     */
    public boolean shouldHandleBackPress() {
        return false;
    }

    @Override
    public int getMenuRes() {
        return NO_ARG;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_subscription;
    }

    @Override
    public String getScreenName() {
        return null;
    }

    @Override
    public void setupViews() {
        // binding45 must be assigned before refreshSubscription below, which returns early while
        // binding45 is null.
        binding45 = (DetailsBaseBinding) requireBinding();
        // Bind this fragment to the layout and request a rebind
        SubscriptionDetailsBinding bindingImpl = (SubscriptionDetailsBinding) binding45;
        // Layout binding expressions read this fragment's members through viewModel, which is why
        // it is assigned before the rebind.
        bindingImpl.viewModel = this;
        // The dirty bit is set while holding the binding's lock, so the rebind requested below
        // evaluates the view-model expressions again.
        synchronized (bindingImpl) {
            bindingImpl.dirtyFlags |= 1L;
        }
        bindingImpl.notifyChange();
        bindingImpl.requestRebind();
        FontHelper.applyToViewGroup((ViewGroup) binding45.getRoot());
        refreshSubscription();
    }

    /**
     * Opens the plan page with an empty list. The Zaltevex and e-wallet branches pass two ids here
     * instead, in opposite orders.
     */
    public void showSettingsPage() {
        // If AppUtils.asFragmentActivity yields null, tx stays null and the method returns without
        // opening anything.
        FragmentActivity activty = AppUtils.asFragmentActivity(requireActivity());
        androidx.fragment.app.a_2 tx = null;

        if (activty != null) {
            FragmentManager fm = activty.getSupportFragmentManager();
            tx = FragmentTransactions.beginTransaction(fm, fm);
            // On devices where AppUtils reports e-ink support, the call carrying the four
            // animation resources is skipped.
            if (!AppUtils.isEInkSupported(activty)) {
                tx.g(R.anim.anim_in, R.anim.anim_out, R.anim.anim_in, R.anim.anim_out);
            }
            tx.d(null);
        }
        if (tx != null) {
            // The plan page gets the product id, purchase token and platform id of the loaded
            // response, so a null response fails here.
            tx.e(android.R.id.content,
                    BookDetailsFragmentFactory.create(
                            new ActionSource(ActionSourceScreen.settings_page, null, 6),
                            getSubscriptionDetails().getProductId(),
                            getSubscriptionDetails().getPurchaseToken(),
                            getSubscriptionDetails().getSubscriptionPlatformId(),
                            new ArrayList<>(),
                            promoCode,
                            isAutoPromoCode),
                    null, 1);
            tx.j(true);
        }
    }

    public SubscriptionDetailsResponse getSubscriptionDetails() {
        return subscriptionDetailsResponse;
    }

    /**
     * Does nothing before setupViews has set binding45. It is called from setupViews, from the
     * reload event and on some resumes. The response goes to SubscriptionCallback.
     */
    public void refreshSubscription() {
        // The guard lets the reload event and onResume call this at any time without touching an
        // unbound layout.
        if (binding45 == null) {
            return;
        }
        showLoading(false);

        // enqueue returns at once. The result arrives later in SubscriptionCallback, which is
        // given this fragment and 0, and nothing here waits for it.
        ApiFactory.getDefaultApi(MainApplication.appContext).getMySubscription()
                .enqueue(new SubscriptionCallback(this, 0));
    }

    /**
     * The checks run in order Stripe, Google, Zaltevex, e-wallet. A platform id that matches none
     * of the four constants makes the click do nothing.
     */
    public void onManageSubscriptionClick() {
        if (getSubscriptionDetails().getSubscriptionPlatformId()
                == SubscriptionDetailsResponse.Companion.getSTRIPE()) {

            // A Stripe subscription with status 6 gets a confirmation dialog. Yes goes to
            // ActionDialogClickListener and no to DismissDialogClickListener. Every other Stripe
            // status opens ChangeCardFragment directly.
            if (getSubscriptionDetails().getSubscriptionStatus() == 6) {
                FragmentActivity ac = getActivity();
                ActionDialogClickListener oc = new ActionDialogClickListener(this, 7);

                // getActivity is null while the fragment is detached, and in that case no dialog
                // is built.
                if (ac != null) {
                    AlertDialog.Builder ab = new AlertDialog.Builder(ac);
                    ab.setTitle(R.string.title_confirm_remove_card).setMessage(R.string.empty)
                            .setPositiveButton(R.string.yes_delete, oc)
                            .setNegativeButton(R.string.no_delete,
                                    new DismissDialogClickListener(17));
                    AlertDialog dialog = ab.create();
                    dialog.show();
                }
            } else {
                FragmentActivity activity = requireActivity();
                androidx.fragment.app.a_2 transaction = null;

                if (activity != null) {
                    FragmentManager fm = activity.getSupportFragmentManager();
                    transaction = FragmentTransactions.beginTransaction(fm, fm);
                    if (!AppUtils.isEInkSupported(activity)) {
                        transaction.g(R.anim.anim_in, R.anim.anim_out, R.anim.anim_in, R.anim.anim_out);
                    }
                    transaction.d(null);
                }
                if (transaction != null) {
                    ResponseCallback companion = ChangeCardFragment.companion;
                    // ChangeCardFragment is built with false and null and added under the tag from
                    // ChangeCardFragment.companion. Every other screen added in this class gets a
                    // null tag.
                    ChangeCardFragment newFragment = (ChangeCardFragment) ResponseCallback.newInstance(false, null);
                    transaction.e(android.R.id.content, newFragment, companion.getTag(), 1);
                    transaction.j(true);
                }
            }
        } else if (getSubscriptionDetails().getSubscriptionPlatformId() == SubscriptionDetailsResponse.Companion.getGOOGLE()) {
            String pn = SubscriptionHelper.cachedCurrencyCode;
            // Google subscriptions pass the host activity to
            // SubscriptionHelper.openPaymentMethods, and no fragment is added here.
            SubscriptionHelper.openPaymentMethods(requireActivity());
        } else if (getSubscriptionDetails().getSubscriptionPlatformId() == SubscriptionDetailsResponse.Companion.getZALTEVEX()) {
            // For Zaltevex and e-wallet, an outstanding payment takes precedence over opening the
            // plan page.
            if (getSubscriptionDetails().getPendingZaltevexPayment() != null) {
                showPendingZaltevexPayment();
            } else {
                FragmentActivity activity = AppUtils.asFragmentActivity(requireActivity());
                androidx.fragment.app.a_2 transaction = null;

                if (activity != null) {
                    FragmentManager fm = activity.getSupportFragmentManager();
                    transaction = FragmentTransactions.beginTransaction(fm, fm);
                    if (!AppUtils.isEInkSupported(activity)) {
                        transaction.g(R.anim.anim_in, R.anim.anim_out, R.anim.anim_in, R.anim.anim_out);
                    }
                    transaction.d(null);
                }
                if (transaction != null) {
                    // Apart from the list built by ListUtils.toList(4, 5), the arguments match
                    // those used by showSettingsPage.
                    transaction.e(android.R.id.content,
                            BookDetailsFragmentFactory.create(
                                    new ActionSource(ActionSourceScreen.settings_page, null, 6),
                                    getSubscriptionDetails().getProductId(),
                                    getSubscriptionDetails().getPurchaseToken(),
                                    getSubscriptionDetails().getSubscriptionPlatformId(),
                                    ListUtils.toList(4, 5),
                                    promoCode,
                                    isAutoPromoCode),
                            null, 1);
                    transaction.j(true);
                }
            }
        } else if (getSubscriptionDetails().getSubscriptionPlatformId() == SubscriptionDetailsResponse.Companion.getE_WALLET()) {
            // Same choice as the Zaltevex branch, and both open the same pending-payment screen.
            if (getSubscriptionDetails().getPendingZaltevexPayment() != null) {
                showPendingZaltevexPayment();
            } else {
                FragmentActivity activity = AppUtils.asFragmentActivity(requireActivity());
                androidx.fragment.app.a_2 transaction = null;

                if (activity != null) {
                    FragmentManager fm = activity.getSupportFragmentManager();
                    transaction = FragmentTransactions.beginTransaction(fm, fm);
                    if (!AppUtils.isEInkSupported(activity)) {
                        transaction.g(R.anim.anim_in, R.anim.anim_out, R.anim.anim_in, R.anim.anim_out);
                    }
                    transaction.d(null);
                }
                if (transaction != null) {
                    // This differs from the Zaltevex branch only in the list order, with 5 before
                    // 4.
                    transaction.e(android.R.id.content,
                            BookDetailsFragmentFactory.create(
                                    new ActionSource(ActionSourceScreen.settings_page, null, 6),
                                    getSubscriptionDetails().getProductId(),
                                    getSubscriptionDetails().getPurchaseToken(),
                                    getSubscriptionDetails().getSubscriptionPlatformId(),
                                    ListUtils.toList(5, 4),
                                    promoCode,
                                    isAutoPromoCode),
                            null, 1);
                    transaction.j(true);
                }
            }
        }
    }

    public void showPendingZaltevexPayment() {
        // The method checks the pending payment itself, so a call without one opens nothing. The
        // payment object from the response goes to ResponseCallback.newPendingPaymentFragment.
        if (getSubscriptionDetails().getPendingZaltevexPayment() != null) {
            FragmentActivity activity = AppUtils.asFragmentActivity(requireActivity());
            androidx.fragment.app.a_2 transaction = null;

            if (activity != null) {
                FragmentManager fm = activity.getSupportFragmentManager();
                transaction = FragmentTransactions.beginTransaction(fm, fm);
                if (!AppUtils.isEInkSupported(activity)) {
                    transaction.g(R.anim.anim_in, R.anim.anim_out, R.anim.anim_in, R.anim.anim_out);
                }
                transaction.d(null);
            }
            if (transaction != null) {
                transaction.e(android.R.id.content,
                        ResponseCallback.newPendingPaymentFragment(getSubscriptionDetails()
                                .getPendingZaltevexPayment()), null, 1);
                transaction.j(true);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requireArguments throws if the fragment has no arguments Bundle, which is why instances
        // come from newInstance. A missing key yields false or null.
        fixOrAddPayment = requireArguments().getBoolean("fixOrAddPaymentArg");
        promoCode = requireArguments().getString("promoCodeArg");
        isAutoPromoCode = requireArguments().getBoolean("isAutoPromoCodeArg");
    }

    /**
     * Runs on the main thread. Only reloadSubSettingScreen is acted on, and every other event kind
     * falls through the switch.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BelladorMessageEvent event) {
        switch (event.getEvent()) {
            case reloadSubSettingScreen: {
                refreshSubscription();
                break;
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        try {
            // Any exception from this call is swallowed, so pausing continues regardless.
            d_2.b().k(this);
        } catch (Exception ignore) {
        }
    }


    @Override
    public void onResume() {
        super.onResume();

        try {
            d_2.b().i(this);
        } catch (Exception ignore) {
        }

        // A null response before the first load makes the lookups below throw. The catch then
        // skips the reload instead of crashing the resume.
        try {
            if (resumed) {
                // A refetch happens only on a later resume, and only for a Google subscription
                // whose product id maps to the monthly period and whose status is 2.
                if (getSubscriptionDetails().getSubscriptionPlatformId() == SubscriptionDetailsResponse.Companion.getGOOGLE()
                        && app.billing4.AppUtils.getPeriodFromPackageId(getSubscriptionDetails().getProductId()) == PaymentPeriod.INSTANCE.getMONTHLY()
                        && getSubscriptionDetails().getSubscriptionStatus() == 2) {
                    refreshSubscription();
                }
            }
        } catch (Exception ignore) {
        }
        // Set after the check, so the first resume never triggers this reload.
        resumed = true;
    }

}
