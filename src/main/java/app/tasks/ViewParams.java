package app.tasks;

import app.notifications2.NotificationClickAction;

import kotlin.jvm.functions.Function0;

/**
 * Four values handed on together. The reader's highlight task reads them as its text view, the
 * text holder, the page and the reader view model. As the already-subscribed dialog's button
 * action (built with the response callback, the host, the response and an action), confirming
 * runs the action; the other button skips.
 */
public final class ViewParams implements NotificationClickAction {
    public final Object textView;
    public final Object charSequence;
    public final Object bookPage;
    public final Object vm2;

    public ViewParams(Object textView, Object charSequence, Object bookPage, Object vm2) {
        this.textView = textView;
        this.charSequence = charSequence;
        this.bookPage = bookPage;
        this.vm2 = vm2;
    }

    @Override
    public void handle(boolean positive) {
        if (positive && vm2 instanceof Function0) {
            ((Function0) vm2).invoke();
        }
    }
}
