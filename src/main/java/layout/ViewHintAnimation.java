package layout;

import android.view.View;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Launched to point the reader at a control (the table-of-contents button, the highlights row): the
 * view grows a little and settles back, on the view's own thread.
 */
public final class ViewHintAnimation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final View view;

    public ViewHintAnimation(View view, Continuation completion) {
        super(2, completion);
        this.view = view;
    }

    @Override
    public Object invokeSuspend(Object result) {
        view.post(() -> view.animate().scaleX(1.2f).scaleY(1.2f).setDuration(300)
                .withEndAction(() -> view.animate().scaleX(1f).scaleY(1f).setDuration(300).start())
                .start());
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ViewHintAnimation) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object scope, Continuation completion) {
        return new ViewHintAnimation(view, completion);
    }
}
