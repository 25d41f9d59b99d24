/*
 * A screen for changing or adding a payment card. onCreate reads the "isAddCardArg" flag.
 * setupViews binds the layout, hands any pending payment-method listener to the lazily created
 * view model, and hides the card input from Instabug. It then adds a CVC info icon, fades in the
 * divider, wires layout and card-validation callbacks, and attaches drag handling to the card
 * container. The fragment registers with EventBus in onResume and unregisters in onDestroyView. A
 * dismiss event removes the fragment tagged "ChangeCardFragment". It then continues the flow
 * stored in the view model's listener, which either starts a subscription purchase or removes the
 * other-payment-methods fragment.
 */
package app.cardchange;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.text.ResponseCallback;

import com.bellador.app.R;
import com.bellador.app.model.api.response.subscribe.SubDetailsMini;
import com.bellador.app.model.common.events.BelladorMessageEvent;
import com.bellador.app.ui.custom_view.subscribe.MySubscriptionCard;
import com.bumptech.glide.g_2;
import com.instabug.library.Instabug;

import app.aldarel.CardFormHelper;

import app.banner.GlobalLayoutListener;

import app.databinding2.AddCardBinding;
import app.databinding2.CardPaymentBinding;

import app.zaltevex.pending.MySubscriptionFragment;

import app.payment.SubscriptionFlow;

import app.parcel.ActionSource;
import app.parcel.ActionSourceScreen;

import app.payment.otherpayment.OtherPaymentMethodsFragment;

import app.audiobook.library.SortOptionSelectionListener;

import app.basefragment.BaseFragment;

import app.callbacks.IdentifiedListener;

import app.contest.ViewModelInitializer;

import app.ui.rate.CardValidCallback;

import app.ui.support.LayoutListener;

import app.ui.touch.DragState;

import app.util2.AppHelpers;

import app.book.navigation.FontHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;


import kotlin.Lazy;

import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

public final class ChangeCardFragment extends BaseFragment {
    public static final ResponseCallback Companion = new ResponseCallback(13, 0);
    /**
     * Alias of Companion; both fields reference one and the same object.
     */
    public static final ResponseCallback companion = Companion;

    public CardPaymentBinding binding;

    /**
     * Created on first getValue; setupViews writes cardAction into this instance and the dismiss
     * handler reads it back from the same one.
     */
    public final Lazy cardViewModel = LazyKt.lazy(new ViewModelInitializer(this, 19));

    /**
     * Filled in onCreate from arguments; when true, setupViews swaps the header and button texts
     * for the add-card strings.
     */
    public boolean isAddCard;

    /**
     * Assigned in setupViews just before it is read; a null value there would make setupViews
     * throw the "cvcInfo" uninitialized-property exception.
     */
    public ImageView cvcInfoImage;

    /**
     * Set from outside before setupViews runs; a non-null value is copied into the view model,
     * where the dismiss event later reads it.
     */
    public PaymentMethodChosenListener pendingCardInfo;

    @Override
    public final int getLayoutId() {
        return R.layout.change_card_fragment;
    }

    @Override
    public final String getScreenName() {
        return null;
    }

    public final int getTitleRes() {
        return 0;
    }

    public final boolean isFullScreen() {
        return false;
    }

    /**
     * Valid only after setupViews has assigned binding; any earlier call throws the
     * uninitialized-property exception under the name "bi".
     */
    public final CardPaymentBinding getBinding() {
        CardPaymentBinding currentBinding = binding;
        if (currentBinding != null) {
            return currentBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("bi");
        throw null;
    }

    @Override
    public final void setupViews() {
        // Must come first because every getBinding() call below throws until this field is set.
        binding = (CardPaymentBinding) requireBinding();
        // The same binding object is cast to AddCardBinding so its fragment variable can be set;
        // the dirty flag is raised under the binding's lock, then a change notice and rebind are
        // requested so the layout picks up the new variable.
        AddCardBinding getBinding = (AddCardBinding) getBinding();
        getBinding.fragment = this;
        synchronized (getBinding) {
            getBinding.dirtyFlags |= 1;
        }
        getBinding.notifyChange();
        getBinding.requestRebind();
        // A freshly constructed ImageView is never null, so the check below passes and the throw
        // after the if block is not reached on this path.
        cvcInfoImage = new ImageView(getContext());
        // A null pending listener leaves the view model's existing cardAction as it is instead of
        // clearing it.
        if (pendingCardInfo != null) {
            ((ChangeCardViewModel) cardViewModel.getValue()).cardAction = pendingCardInfo;
        }
        FontHelper.applyToViewGroup((ViewGroup) getBinding().getRoot());
        getBinding().creationFragmentDragCard.setVisibility(View.VISIBLE);
        // Keep the card number out of Instabug captures
        Instabug.addPrivateViews(getBinding().cardInput);
        CardFormHelper.styleInputs(getBinding().cardInput);


        ImageView imageView = cvcInfoImage;
        if (imageView != null) {
            ConstraintLayout constraintLayout = getBinding().centerContainer;
            Intrinsics.checkNotNullExpressionValue(constraintLayout, "bi.centerContainer");
            CardFormHelper.addCvcInfoIcon(imageView, constraintLayout);

            // The card container also starts at alpha 0, but only the divider is animated back to
            // 1 in this method.
            getBinding().divider.setAlpha(0f);
            getBinding().creationFragmentDragCard.setAlpha(0f);
            getBinding().divider.animate().alpha(1f).start();
            getBinding().creationFragmentDragCard.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutListener(this, 20));
            getBinding().cardInput.setCardValidCallback(new CardValidCallback(this, 18));
            Button button = getBinding().changeButton;
            Intrinsics.checkNotNullExpressionValue(button, "bi.changeButton");
            g_2.o0(button);
            // In add-card mode the text on the errorText view serves as the header, and the button
            // label changes to "add".
            if (isAddCard) {
                getBinding().errorText.setText(R.string.add_card);
                getBinding().changeButton.setText(R.string.add);
            }
            // The drag limit is the decor view's height. The root's global layout listener
            // receives the same DragState, and scale and canDragDown are set before attach binds
            // it to the card container.
            DragState dragState = new DragState();
            dragState.maxY = AppHelpers.getDecorViewHeight(getActivity());
            View rootView = getBinding().getRoot();
            Intrinsics.checkNotNullExpressionValue(rootView, "bi.root");
            rootView.getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutListener(1, rootView, dragState));
            dragState.scale = 0.99f;
            dragState.canDragDown = true;
            ConstraintLayout constraintLayout2 = getBinding().creationFragmentDragCard;
            Intrinsics.checkNotNullExpressionValue(constraintLayout2, "bi.creationFragmentDragCard");
            dragState.attach(constraintLayout2, new SortOptionSelectionListener(this, 10));

            return;
        }

        Intrinsics.throwUninitializedPropertyAccessException("cvcInfo");
        throw null;
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requireArguments throws IllegalStateException when no bundle was supplied; a bundle
        // without the key yields false, which gives change-card mode.
        isAddCard = requireArguments().getBoolean("isAddCardArg");
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Exceptions from EventBus are swallowed, so unregistering here cannot break the view
        // teardown.
        try {
            EventBus.getDefault().unregister(this);
        } catch (Exception unused) {

        }
    }


    /**
     * Runs on the main thread; only dismissChangeCardScreen is acted on, and every other event
     * falls through to the empty default.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onMessageEvent(BelladorMessageEvent belladorMessageEvent) {
        Intrinsics.checkNotNullParameter(belladorMessageEvent, "event");
        Fragment changeCardFragment;
        switch (belladorMessageEvent.getEvent()) {
            case dismissChangeCardScreen: {
                FragmentActivity activity = getActivity();
                Fragment fragment = null;
                FragmentManager supportFragmentManager;
                // With no activity or fragment manager there is nothing to remove, but the stored
                // flow below is still continued.
                if (activity == null || (supportFragmentManager = activity.getSupportFragmentManager()) == null) {
                    changeCardFragment = null;

                } else {
                    // The lookup is by tag, so it finds whichever fragment was added under
                    // "ChangeCardFragment", not necessarily this instance.
                    changeCardFragment = supportFragmentManager.findFragmentByTag("ChangeCardFragment");


                }
                if (changeCardFragment != null) {

                    FragmentManager fragmentManager = requireActivity().getSupportFragmentManager();

                    fragmentManager.getClass();

                    androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(fragmentManager);
                    transaction.l(changeCardFragment);
                    transaction.j(true);
                }
                // Continue the flow that opened this screen
                PaymentMethodChosenListener cardAction = ((ChangeCardViewModel) cardViewModel.getValue()).cardAction;
                if (cardAction != null) {

                    // The stored action is treated as an IdentifiedListener. Its requestCode
                    // decides how target is cast: 0 to MySubscriptionCard, 1 to
                    // MySubscriptionFragment, anything else to FragmentActivity. A target of the
                    // wrong type throws ClassCastException.
                    IdentifiedListener listener = (IdentifiedListener) cardAction;

                    // Both purchase branches report the settings page as the action source.
                    ActionSourceScreen actionSourceScreen = ActionSourceScreen.settings_page;
                    switch (listener.requestCode) {
                        case 0: {
                            SubscriptionFlow subscriptionFlow = SubscriptionFlow.INSTANCE;
                            MySubscriptionCard card = (MySubscriptionCard) listener.target;

                            SubDetailsMini subscriptionDetailsResponse = card.getSubscriptionDetailsResponse();
                            // The card's subscription details are fetched twice, once for the
                            // platform id and once for the product id; checkNotNull throws if
                            // either read returns null.
                            Intrinsics.checkNotNull(subscriptionDetailsResponse);
                            int subscriptionPlatformId = subscriptionDetailsResponse.getSubscriptionPlatformId();
                            SubDetailsMini subscriptionDetailsResponse2 = card.getSubscriptionDetailsResponse();
                            Intrinsics.checkNotNull(subscriptionDetailsResponse2);

                            String productId = subscriptionDetailsResponse2.getProductId();
                            Context context = card.getContext();
                            Intrinsics.checkNotNullExpressionValue(context, "context");
                            subscriptionFlow.startPurchase(subscriptionPlatformId, context, new ActionSource(actionSourceScreen, null, null), productId);
                            return;
                        }

                        case 1: {
                            SubscriptionFlow subscriptionFlow = SubscriptionFlow.INSTANCE;

                            MySubscriptionFragment mySubscriptionFragment = (MySubscriptionFragment) listener.target;

                            // Unlike the card branch, the fragment's subscription details are used
                            // without a null check.
                            int subscriptionPlatformId2 = mySubscriptionFragment.getSubscriptionDetails().getSubscriptionPlatformId();
                            String productId2 = mySubscriptionFragment.getSubscriptionDetails().getProductId();
                            Context requireContext = mySubscriptionFragment.requireContext();
                            Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                            subscriptionFlow.startPurchase(subscriptionPlatformId2, requireContext, new ActionSource(actionSourceScreen, null, null), productId2);
                            return;
                        }
                        default: {
                            // A null activity leaves fragment null, so nothing is removed and the
                            // handler ends.
                            FragmentActivity targetActivity = (FragmentActivity) listener.target;
                            FragmentManager targetManager;

                            if (!(targetActivity == null || (targetManager = targetActivity.getSupportFragmentManager()) == null)) {
                                fragment = targetManager.findFragmentByTag(OtherPaymentMethodsFragment.FORMATTER.getFragmentTag());
                            }
                            // A fragment found by the other-payment-methods tag implies
                            // targetActivity was non-null, so reading its manager again here
                            // cannot hit a null activity.
                            if (fragment != null) {
                                FragmentManager fragmentManager = targetActivity.getSupportFragmentManager();
                                fragmentManager.getClass();
                                androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(fragmentManager);
                                transaction.l(fragment);
                                transaction.j(true);
                                return;
                            }
                            break;
                        }
                    }

                }
                return;
            }
            default:
                break;
        }
    }

    @Override
    public final void onResume() {
        try {
            // onResume can run many times while onDestroyView runs once. A second register of an
            // already registered subscriber makes EventBus throw, and that exception is swallowed
            // here.
            EventBus.getDefault().register(this);
        } catch (Exception unused) {

        }
        super.onResume();
    }
}
