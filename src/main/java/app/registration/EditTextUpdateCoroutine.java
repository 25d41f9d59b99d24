/*
 * Copies a string from a LoginEvent into the passwordInput field of the first sign-up step's
 * binding. Unlike the event-driven coroutines, the event is fixed at construction and create
 * passes it to each new instance; invoke builds an instance and runs the body once, synchronously.
 */
package app.registration;

import app.auth.state.LoginEvent;
import app.auth.state.OnGenderSelected;
import app.databinding2.FragmentFirstStepCreatingAccountBinding;
import app.util2.AppHelpers;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

public final class EditTextUpdateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final CreatingAccountFirstStepFragment fragment;
    /**
     * Kept across create, so every run of this lambda writes the same event's value.
     */
    public final LoginEvent state;

    public EditTextUpdateCoroutine(CreatingAccountFirstStepFragment fragment, LoginEvent state, Continuation completion) {
        super(2, completion);
        this.fragment = fragment;
        this.state = state;
    }

    @Override
    public Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        AppHelpers.throwIfFailed(obj);
        // The binding is fetched fresh on every run. When it is null, the code below throws
        // UninitializedPropertyAccessException naming "bi".
        FragmentFirstStepCreatingAccountBinding bi = (FragmentFirstStepCreatingAccountBinding) fragment.getViewDataBinding();
        if (bi != null) {
            // The state is cast unconditionally, so any other LoginEvent type throws
            // ClassCastException.
            String text = ((OnGenderSelected) state).gender;
            bi.passwordInput.setEditTextValue(text);
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("bi");
        throw null;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // p1 is cast to CoroutineScope only to check its type; create ignores it.
        EditTextUpdateCoroutine coroutine = (EditTextUpdateCoroutine) create((CoroutineScope) p1, (Continuation) p2);
        coroutine.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object p1, Continuation p2) {
        // Builds a fresh instance with the same fragment and event, bound to the new continuation.
        return new EditTextUpdateCoroutine(fragment, state, p2);
    }
}
