/*
 * Sends accessibility event type 8 from a view as a coroutine body: at once if the view is laid
 * out with no layout pending, otherwise by adding a FocusOnLayoutListener as a layout-change
 * listener. create copies the view into a fresh instance, and invoke runs it immediately.
 */
package app.reader.layout;

import android.view.View;

import app.ui.view.ViewStateCache;
import app.util2.AppHelpers;

import java.util.WeakHashMap;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class WaitForLayoutCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final View view;

    public WaitForLayoutCoroutine(View view, Continuation continuation) {
        super(2, continuation);
        this.view = view;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new WaitForLayoutCoroutine(this.view, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // obj must be a CoroutineScope and obj2 a Continuation, or these casts throw
        // ClassCastException.
        return ((WaitForLayoutCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        AppHelpers.throwIfFailed(obj);
        WeakHashMap weakHashMap = ViewStateCache.tagMap;

        View view = this.view;
        // Send the accessibility event now if laid out, otherwise once layout happens
        if (view.isLaidOut() && !view.isLayoutRequested()) {
            view.sendAccessibilityEvent(8);
        } else {
            // Each run on a view still waiting for layout adds another listener, so repeated runs
            // register several.
            view.addOnLayoutChangeListener(new FocusOnLayoutListener());
        }
        return Unit.INSTANCE;
    }
}
