package app.listener;

import app.mainpage.ContextGetter;

import kotlin.jvm.functions.Function0;

/**
 * Hands a floating button's tap on to the action it was built with (kind 1: the click listener
 * that FabHost.createFab receives).
 */
public final class ClickListenerAdapter implements ContextGetter {
    public final int kind;
    public final Function0 action;

    public ClickListenerAdapter(int kind, Function0 action) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public Object invoke() {
        return action.invoke();
    }
}
