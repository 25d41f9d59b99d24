/*
 * Lists payment entries that arrive through the arguments. onCreate reads the parcelable list
 * stored under paymentsArrayArg. setupViews then binds this fragment as the layout's listener,
 * gives the header its back target, and hands the list to a MultiTypeAdapter on the recycler view.
 */
package app.zaltevex.pending;

import android.os.Bundle;
import android.view.ViewGroup;

import app.basefragment.BaseFragment;
import app.book.navigation.FontHelper;
import app.content.adapter.MultiTypeAdapter;
import app.databinding2.HeaderListBinding;
import app.databinding2.PaymentMethodsBinding;
import app.ui.util.BackActionListener;

import com.bellador.app.R;

import java.util.ArrayList;
import java.util.Objects;

@SuppressWarnings("FieldCanBeLocal")
public final class PaymentDetailsFragment extends BaseFragment implements BackActionListener {
    public static final int NO_ARG = 0;

    public HeaderListBinding bi;

    public ArrayList paymentsArray;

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
        return R.layout.fragment_payment_details;
    }

    @Override
    public String getScreenName() {
        return null;
    }

    @Override
    public void setupViews() {
        bi = (HeaderListBinding) requireBinding();
        // Bind this fragment to the layout and request a rebind
        PaymentMethodsBinding bindingImpl = (PaymentMethodsBinding) bi;
        bindingImpl.listener = this;
        synchronized (bindingImpl) {
            bindingImpl.dirtyFlags |= 1L;
        }
        bindingImpl.notifyChange();
        bindingImpl.requestRebind();

        bi.header.setOnHeaderBack(this);
        FontHelper.applyToViewGroup((ViewGroup) bi.getRoot());

        // The adapter gets the list object exactly as onCreate read it, with 2 as its first
        // argument.
        bi.recyclerView.setAdapter(new MultiTypeAdapter(2, paymentsArray));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requireNonNull makes a missing list fail right away in onCreate rather than later in the
        // adapter.
        paymentsArray = Objects.requireNonNull(requireArguments().getParcelableArrayList("paymentsArrayArg"));
    }
}
