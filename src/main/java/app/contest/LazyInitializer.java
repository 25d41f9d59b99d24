package app.contest;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import app.blocking.DelayedRunner;
import app.blocking.DeveloperOptionsChecker;
import app.contest2.ContestTransactionsViewModel;
import app.payment.otherpayment.OtherPaymentMethodsViewModel;
import app.renlatix.InAppNotificationViewModel;

import kotlin.jvm.functions.Function0;

/**
 * First-use initializers for lazy fields, told apart by kind: 5 and 18 give the owner fragment's
 * view model (contest transactions, other payment methods), 11 the payment reminder's in-app
 * notification view model, 22 the developer-options checker's
 * DelayedRunner on its activity.
 */
public final class LazyInitializer implements Function0 {
    public final Object owner;
    public final int kind;

    public LazyInitializer(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (this.kind) {
            case 5:
                return new ViewModelProvider((ViewModelStoreOwner) this.owner).get(ContestTransactionsViewModel.class);
            case 11:
                return new ViewModelProvider((ViewModelStoreOwner) this.owner).get(InAppNotificationViewModel.class);
            case 18:
                return new ViewModelProvider((ViewModelStoreOwner) this.owner).get(OtherPaymentMethodsViewModel.class);
            case 22:
                return new DelayedRunner(((DeveloperOptionsChecker) this.owner).activity);
            default:
                throw new IllegalArgumentException("unknown initializer " + this.kind);
        }
    }
}
