/*
 * Each invoke builds a new PushNotificationReceiver from target cast to Context. kind is kept, but
 * every kind gives the same result, and a non-Context target fails with ClassCastException.
 */
package app.contest;

import android.content.Context;

import kotlin.jvm.functions.Function0;

import push.PushNotificationReceiver;

/** Lazy initializer the push service uses; kind 21 builds the service's PushNotificationReceiver. */
public final class PaymentMethodChosenListener implements Function0<Object> {
    public final Object target;
    public final int kind;

    public PaymentMethodChosenListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return new PushNotificationReceiver((Context) target);
    }
}
