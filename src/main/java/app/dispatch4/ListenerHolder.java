/*
 * Wraps a listener with the flags and queue used by ActionRunnable's fan-out; equality and hashing
 * go through the listener, so a set keeps one holder per listener.
 */
package app.dispatch4;

import app.common.ClosableHolder;

public final class ListenerHolder {


    /**
     * Cancelled holders are skipped by the fan-out.
     */
    public boolean cancelled;
    public final Object listener;
    public ClosableHolder queue;
    public boolean notified;

    public ListenerHolder(Object obj) {
        this.listener = obj;
        this.queue = new ClosableHolder(1);
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object != null && ListenerHolder.class == object.getClass()) {
            return this.listener.equals(((ListenerHolder) object).listener);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.listener.hashCode();
    }
}
