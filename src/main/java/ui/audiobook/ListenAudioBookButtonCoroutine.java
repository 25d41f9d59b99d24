package ui.audiobook;

import com.bellador.app.ui.custom_view.audio_book.ListenAudioBookButton;
import com.bumptech.glide.g_2;

import app.util2.AppHelpers;
import continuations.Continuation2;
import coroutines.SuspendBlock;
import functions.SingleArgFunction;
import intrinsics.SuspensionState;
import runtime.UnitValue;

/**
 * Suspend block taking only its continuation; it finishes in a single step and returns Unit.
 */
public final class ListenAudioBookButtonCoroutine extends SuspendBlock implements SingleArgFunction {

    public final ListenAudioBookButton button;

    public ListenAudioBookButtonCoroutine(ListenAudioBookButton button, Continuation2 continuation) {
        super(1, continuation);
        this.button = button;
    }

    @Override
    public final Continuation2 create(Continuation2 continuation) {
        return new ListenAudioBookButtonCoroutine(button, continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        // Each call builds a fresh instance bound to the passed continuation, leaving this one
        // untouched.
        ListenAudioBookButtonCoroutine listenAudioBookButtonCoroutine = (ListenAudioBookButtonCoroutine) create((Continuation2) obj);
        UnitValue unit = UnitValue.INSTANCE;
        listenAudioBookButtonCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The suspension marker is never returned, so this body cannot suspend.
        SuspensionState suspended = SuspensionState.COROUTINE_SUSPENDED;
        AppHelpers.throwIfFailed(obj);
        g_2.n0(button);
        return UnitValue.INSTANCE;
    }
}
