/*
 * Handles clicks on a payment-option row for a PaymentOptionViewHolder, with actionId choosing the
 * behaviour. Action 0 toggles the row's expansion; any other action opens a help screen chosen by
 * the option's id. Each help branch resolves the row's context to a FragmentActivity, starts a
 * transaction on its support FragmentManager, creates the fragment with its arguments and hands it
 * to the transaction against android.R.id.content. The owner's option, and for id 1 its country,
 * must be set before a click, since reading them unset throws.
 */
package app.payment.ui;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.a_2;

import com.bellador.app.R;
import com.bellador.app.model.common.subs.AllowedPaymentOption;
import com.bellador.app.model.common.subs.CountryOfPayment;

import androidx.core.os.BundleKt;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;


import app.callbacks3.FragmentTransactions;

import app.help.HowToCellarGoogleFragment;
import app.help.HowToCreditCardGoogleFragment;
import app.help.HowToZaltevexFragment;

import app.util4.AppUtils;

public final class NavigationClickListener implements View.OnClickListener {

    public final int actionId;

    /**
     * The row this listener acts on; it supplies the item view's context, the allowed option and
     * the country.
     */
    public final PaymentOptionViewHolder owner;

    public NavigationClickListener(PaymentOptionViewHolder paymentOptionViewHolder, int actionId) {
        this.actionId = actionId;
        this.owner = paymentOptionViewHolder;
    }

    @Override
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0:
                // A null owner fails this check on the first click, not at construction.
                Intrinsics.checkNotNullParameter(this.owner, "this$0");
                this.owner.toggleExpansion();
                return;
            default:
                Intrinsics.checkNotNullParameter(this.owner, "this$0");
                // A null option means the property was never set;
                // throwUninitializedPropertyAccessException throws, so the throw null after it is
                // never reached.
                AllowedPaymentOption option = this.owner.getAllowedPaymentOption();
                if (option == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("allowedPaymentOption");
                    throw null;
                }
                // Ids 1, 4, 6 and 0 open help fragments; every other id returns without doing
                // anything. Ids 4 and 6 share one branch and differ only in the flag passed to the
                // fragment.
                switch (option.getId()) {
                    case 1: {
                        FragmentActivity activity = AppUtils.asFragmentActivity(this.owner.itemView.getContext());
                        a_2 transaction;
                        // When the context does not resolve to a FragmentActivity, transaction
                        // stays null and the branch ends without navigating.
                        if (activity == null) {
                            transaction = null;
                        } else {
                            FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                            transaction = FragmentTransactions.beginTransaction(supportFragmentManager, supportFragmentManager);

                            // The anim_in and anim_out resources are passed only when
                            // AppUtils.isEInkSupported returns false, so e-ink displays get the
                            // transaction without them.
                            if (!AppUtils.isEInkSupported(activity))
                                transaction.g(R.anim.anim_in, R.anim.anim_out, R.anim.anim_in, R.anim.anim_out);
                            transaction.d(null);
                        }
                        if (transaction != null) {
                            int n = HowToCellarGoogleFragment.DEFAULT_INDEX;
                            // The country is read only after a transaction exists; an unset
                            // country throws instead of opening the screen without its countryArg.
                            CountryOfPayment countryOfPayment = this.owner.getCountry();
                            if (countryOfPayment == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("countryPayment");
                                throw null;
                            }
                            Fragment fragment = new HowToCellarGoogleFragment();
                            fragment.setArguments(BundleKt.bundleOf(new Pair("countryArg", countryOfPayment)));
                            // The same container id, null tag and 1 are passed in every help
                            // branch.
                            transaction.e(android.R.id.content, fragment, null, 1);
                            transaction.j(true);
                        }
                        return;
                    }
                    case 4:
                    case 6: {
                        Boolean bool;
                        FragmentActivity activity = AppUtils.asFragmentActivity(this.owner.itemView.getContext());
                        a_2 transaction;
                        if (activity == null) {
                            transaction = null;
                        } else {
                            FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                            transaction = FragmentTransactions.beginTransaction(supportFragmentManager, supportFragmentManager);
                            if (!AppUtils.isEInkSupported(activity))
                                transaction.g(R.anim.anim_in, R.anim.anim_out, R.anim.anim_in, R.anim.anim_out);
                            transaction.d(null);
                        }
                        if (transaction != null) {
                            int n = HowToZaltevexFragment.DEFAULT_SECTION;
                            AllowedPaymentOption allowedPaymentOption = this.owner.getAllowedPaymentOption();
                            if (allowedPaymentOption == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("allowedPaymentOption");
                                throw null;
                            }
                            // The option is read again here and must still be set. Example: option
                            // id 6 puts true under isCreditHowArg, option id 4 puts false.
                            if (allowedPaymentOption.getId() == 6) {
                                bool = true;
                            } else {
                                bool = false;
                            }
                            Fragment fragment = new HowToZaltevexFragment();
                            fragment.setArguments(BundleKt.bundleOf(new Pair("isCreditHowArg", bool)));
                            transaction.e(android.R.id.content, fragment, null, 1);
                            transaction.j(true);
                        }
                        return;
                    }

                    case 0: {
                        FragmentActivity activity = AppUtils.asFragmentActivity(this.owner.itemView.getContext());
                        a_2 transaction;
                        if (activity == null) {
                            transaction = null;
                        } else {
                            FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                            transaction = FragmentTransactions.beginTransaction(supportFragmentManager, supportFragmentManager);

                            if (!AppUtils.isEInkSupported(activity))
                                transaction.g(R.anim.anim_in, R.anim.anim_out, R.anim.anim_in, R.anim.anim_out);
                            transaction.d(null);
                        }

                        if (transaction != null) {
                            // This screen is created without arguments, unlike the two branches
                            // above.
                            Fragment fragment = new HowToCreditCardGoogleFragment();
                            transaction.e(android.R.id.content, fragment, null, 1);
                            transaction.j(true);
                        }
                        return;
                    }

                    default:
                        return;
                }

        }
    }
}
