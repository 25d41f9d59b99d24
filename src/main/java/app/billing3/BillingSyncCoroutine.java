/*
 * Kotlin coroutine body that passes the current SubscriptionFlow.useDiscount value to
 * ConfigManager.updateUseDiscount. create builds a fresh instance for each start, and invoke runs
 * that instance's body once, directly, and returns Unit.
 */
package app.billing3;

import app.config.ConfigManager;
import kotlin.jvm.functions.Function2;
import app.payment.SubscriptionFlow;
import sw.p_2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import xw.i_2;

public final class BillingSyncCoroutine extends i_2 implements Function2<Object, Object, Object> {
    public final ConfigManager manager;

    public BillingSyncCoroutine(ConfigManager configManager, Continuation continuation) {
        super(2, continuation);
        this.manager = configManager;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new BillingSyncCoroutine(this.manager, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        BillingSyncCoroutine coroutine = (BillingSyncCoroutine) create(obj, (Continuation) obj2);
        kotlin.Unit unit = p_2.a;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ij.f_2.U(obj);
        // The body has no suspension point, so it runs straight through and returns Unit.
        boolean z = SubscriptionFlow.useDiscount;
        ConfigManager.updateUseDiscount(z);
        return p_2.a;
    }
}
