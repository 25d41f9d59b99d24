package layout;

import android.view.View;
import android.view.accessibility.AccessibilityEvent;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Launched when a reader panel opens: moves the accessibility focus to the panel's first control
 * (its back or shrink button), on the view's own thread.
 */
public final class PanelFocusCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final View view;

    public PanelFocusCoroutine(View view, Continuation completion) {
        super(2, completion);
        this.view = view;
    }

    @Override
    public Object invokeSuspend(Object result) {
        view.post(() -> view.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED));
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((PanelFocusCoroutine) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object scope, Continuation completion) {
        return new PanelFocusCoroutine(view, completion);
    }
}
