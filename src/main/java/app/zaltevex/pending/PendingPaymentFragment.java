/*
 * Shows the details of one pending subscription payment. onCreate reads the payment from the
 * fragment arguments, and setupViews later fills the views from it, so onCreate must run first.
 * setupViews binds the layout, fades in the divider and builds the price text from the payment's
 * expiry, amount and service code. The fragment is registered on EventBus in onResume and
 * unregistered in onDestroyView, and onMessageEvent closes the screen only while flowState is 2 or
 * 3.
 */
package app.zaltevex.pending;

import android.os.Bundle;
import android.view.ViewGroup;

import app.account.UserSessionManager;
import app.basefragment.BaseFragment;
import app.book.navigation.FontHelper;
import app.databinding2.ZaltevexPaymentBinding;
import app.databinding2.SubscribeBaseBinding;
import app.genericpage.BookDetailsFragmentFactory;
import app.audiobook.library.SortOptionSelectionListener;
import app.ui.touch.DragState;
import app.util2.AppHelpers;
import app.ui.support.LayoutListener;

import com.bellador.app.R;
import com.bellador.app.model.api.response.zaltevex.PendingPaymentDetails;
import com.bellador.app.model.common.events.BelladorGlobalEvents;
import com.bellador.app.model.common.events.BelladorMessageEvent;

import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class PendingPaymentFragment extends BaseFragment {
    public SubscribeBaseBinding binding44;
    public static final int DEFAULT_FLAG = 0;
    public PendingPaymentDetails pendingPayment;
    /**
     * Starts at -1, which matches no branch in onMessageEvent, so the close event is ignored until
     * flowState changes.
     */
    public int flowState = -1;

    public int getHeaderResId() { return 0; }

    public boolean hasToolbar() { return false; }

    @Override
    public int getLayoutId() { return R.layout.fragment_zaltevex_pending_payment; }

    @Override
    public String getScreenName() {
        return null;
    }

    @Override
    public void setupViews() {
        // Every later getBinding() call returns this field, so it must be assigned before any
        // other view access.
        binding44 = (SubscribeBaseBinding) requireBinding();

        ZaltevexPaymentBinding binding = (ZaltevexPaymentBinding) getBinding();
        binding.setViewModel(this);
        FontHelper.applyToViewGroup((ViewGroup) getBinding().getRoot());
        setupDragCard();
        // The info layout starts fully transparent and is not animated here, unlike the divider.
        getBinding().dividerView.setAlpha(0f);
        getBinding().infoLayout.setAlpha(0f);

        getBinding().dividerView.animate().alpha(1f).start();

        getBinding().infoLayout.getViewTreeObserver().addOnGlobalLayoutListener(
                new LayoutListener(this, 19));

        setupDragCard();
        com.bumptech.glide.g_2.o0(getBinding().payButton);

        StringBuilder t = new StringBuilder();
        UserSessionManager session = UserSessionManager.INSTANCE;
        // Wording for renewing versus starting a subscription
        if (com.google.gson.internal.f_2.m()) {
            t.append("لتمديد اشتراك رفوف بلا حدود، ");
        } else {
            t.append("لبدء اشتراك رفوف بلا حدود، ");
        }
        t.append("\n");

        // The description is built from the expiry in milliseconds, with the amount and service
        // code passed as strings and the flag set to false.
        t.append(BookDetailsFragmentFactory.buildDescription(getPendingPayment().getExpireyDateMillis(), false,
                String.valueOf(getPendingPayment().getAmount()),
                String.valueOf(getPendingPayment().getServiceCode())));
        getBinding().priceView.setText(t);

        getBinding().statusView.setText(getPendingPayment().getReferenceNumber());
    }


    public final void setupDragCard() {
        DragState dragState = new DragState();
        // Limits how far the info card can be dragged to the full height of the window's decor
        // view.
        dragState.maxY = AppHelpers.getDecorViewHeight(getActivity());
        dragState.canDragUp = true;
        dragState.attach(getBinding().infoLayout, new SortOptionSelectionListener(this, 9));
    }

    public SubscribeBaseBinding getBinding() {
        return binding44;
    }

    public final PendingPaymentDetails getPendingPayment() {
        return pendingPayment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The key must match the one the caller used for the argument bundle.
        PendingPaymentDetails details = (PendingPaymentDetails)requireArguments().getParcelable("pendingPaymentFragmentArg");
        // Fails here with a NullPointerException if the argument is missing, rather than later
        // when setupViews reads the payment.
        Objects.requireNonNull(details);
        this.pendingPayment = details;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        try {
            // Any exception from unregistering is swallowed, so a fragment that is not registered
            // passes through quietly.
            EventBus.getDefault().unregister(this);
        }catch (Exception e){

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BelladorMessageEvent m) {
        BelladorGlobalEvents e = m.getEvent();
        switch (e) {
            case closeZaltevexPeningFragment: {
                if (flowState == 3 || flowState == 2)
                popBackStackSafely();
                break;
            }
        }
    }

    /**
     * Posts a user reload and then a subscription-settings reload, in that order. It is static, so
     * it can run without a fragment instance.
     */
    public static void postReloadEvents() {
        EventBus.getDefault().post(new BelladorMessageEvent(BelladorGlobalEvents.reloaduser));
        EventBus.getDefault().post(new BelladorMessageEvent(BelladorGlobalEvents.reloadSubSettingScreen));
    }

    @Override
    public void onResume() {
        try {
            // EventBus throws if the same subscriber registers twice, which can happen on a second
            // resume before the view is destroyed; the catch absorbs that.
            EventBus.getDefault().register(this);
        }catch (Exception e){
        }
        super.onResume();
    }


}
