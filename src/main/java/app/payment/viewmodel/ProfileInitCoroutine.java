/*
 * A coroutine body that, each time it is launched in a scope, calls f_2.l with the fragment, 0 and
 * 3, and then finishes without suspending.
 */
package app.payment.viewmodel;

import com.bumptech.glide.f_2;

import app.util2.AppHelpers;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * Coroutine that passes the edit profile fragment to a shared helper.
 */
public final class ProfileInitCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final EditProfileFragment fragment;

    public ProfileInitCoroutine(EditProfileFragment fragment, Continuation continuation2) {
        super(2, continuation2);
        this.fragment = fragment;
    }

    /**
     * Each launch gets a fresh instance that keeps the same fragment.
     */
    @Override
    public Continuation create(Object value, Continuation continuation2) {
        return new ProfileInitCoroutine(fragment, continuation2);
    }

    /**
     * Builds that instance for the given scope and continuation and runs its body at once with
     * Unit. Since the body never suspends, Unit is the whole result.
     */
    @Override
    public Object invoke(Object value, Object obj2) {
        ProfileInitCoroutine coroutine = (ProfileInitCoroutine) create((CoroutineScope) value, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public Object invokeSuspend(Object value) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        AppHelpers.throwIfFailed(value);
        f_2.l(fragment, 0, 3);
        return Unit.INSTANCE;
    }
}
