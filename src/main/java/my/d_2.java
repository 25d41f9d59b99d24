package my;

import org.greenrobot.eventbus.EventBus;

/** greenrobot's EventBus under its minified name: b() is the default bus, e/i/k hand on to post/register/unregister. */
public final class d_2 {
    private static final d_2 DEFAULT = new d_2();

    public static d_2 b() {
        return DEFAULT;
    }

    public void e(Object event) {
        EventBus.getDefault().post(event);
    }

    public void i(Object subscriber) {
        EventBus.getDefault().register(subscriber);
    }

    public void k(Object subscriber) {
        EventBus.getDefault().unregister(subscriber);
    }
}
