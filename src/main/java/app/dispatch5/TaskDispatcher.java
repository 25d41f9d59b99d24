package app.dispatch5;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Work ActionLambda kind 8 hands to TaskRunner: delivers a result code (null when there is none)
 * to each listener of a list, off the thread that reported it. kind names the dispatch; 3 is the
 * only one the app makes.
 */
public final class TaskDispatcher implements Runnable {
    public final int kind;
    public final Integer code;
    public final List<?> listeners;

    public TaskDispatcher(int kind, Integer code, List<?> listeners) {
        this.kind = kind;
        this.code = code;
        this.listeners = listeners;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void run() {
        for (Object listener : listeners) {
            ((Function1<Integer, ?>) listener).invoke(code);
        }
    }
}
