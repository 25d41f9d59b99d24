/*
 * A one-argument suspend lambda bound to one ListenAudioBookButton. invoke builds a fresh copy on
 * the given continuation and runs its body once, and the body never suspends. The body first hands
 * the resume value to AppHelpers.throwIfFailed, then passes the button to g_2.n0.
 */
package ui.audiobook;

import com.bellador.app.ui.custom_view.audio_book.ListenAudioBookButton;
import com.bumptech.glide.g_2;

import app.util2.AppHelpers;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;

public final class ListenAudioBookButtonCoroutine extends SuspendLambda implements Function1<Object, Object> {

    public final ListenAudioBookButton button;

    public ListenAudioBookButtonCoroutine(ListenAudioBookButton button, Continuation continuation) {
        super(1, continuation);
        this.button = button;
    }

    @Override
    public final Continuation create(Continuation continuation) {
        // Copies only the button, because the lambda captures no other state.
        return new ListenAudioBookButtonCoroutine(button, continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        // A new instance for each call keeps every run's state apart from this one.
        ListenAudioBookButtonCoroutine listenAudioBookButtonCoroutine = (ListenAudioBookButtonCoroutine) create((Continuation) obj);
        Unit unit = Unit.INSTANCE;
        listenAudioBookButtonCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        AppHelpers.throwIfFailed(obj);
        g_2.n0(button);
        // Returns Unit directly, so invoke finishes synchronously.
        return Unit.INSTANCE;
    }
}
