package app.billing3;

import config.ConfigManager;
import dx.e_2;
import app.payment.SubscriptionFlow;
import sw.p_2;
import vw.f_2;
import ww.a_2;
import xw.i_2;

/**
 * Copies SubscriptionFlow.useDiscount into ConfigManager and finishes without suspending.
 */
public final class BillingSyncCoroutine extends i_2 implements e_2 {
    public final ConfigManager manager;

    public BillingSyncCoroutine(ConfigManager configManager, f_2 continuation) {
        super(2, continuation);
        this.manager = configManager;
    }

    @Override
    public final f_2 create(Object obj, f_2 continuation) {
        return new BillingSyncCoroutine(this.manager, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call runs on a new instance made by create with the given continuation.
        BillingSyncCoroutine coroutine = (BillingSyncCoroutine) create(obj, (f_2) obj2);
        p_2 unit = p_2.a;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        a_2 coroutineSingletons = a_2.COROUTINE_SUSPENDED;
        ij.f_2.U(obj);
        // The flag is read when the body runs, not when the coroutine is created.
        boolean z = SubscriptionFlow.useDiscount;
        ConfigManager.updateUseDiscount(z);
        return p_2.a;
    }
}
