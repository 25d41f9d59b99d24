/*
 * call only posts the task to the delegate executor and returns null at once. The handler later
 * gets the task's result or exception from that executor.
 */
package work;

import java.util.concurrent.Callable;

import handlers.MessageHandler;
import scheduling.DelegatingExecutor;

/** When due, calls the task on the delegate executor and hands its result to the handler. */
public final class CallableTask implements Callable<Object> {
    public final DelegatingExecutor executor;
    public final Callable task;
    public final MessageHandler handler;
    public final int kind;

    public CallableTask(DelegatingExecutor executor, Callable task, MessageHandler handler, int kind) {
        this.executor = executor;
        this.task = task;
        this.handler = handler;
        this.kind = kind;
    }

    @Override
    public Object call() {
        executor.delegate.execute(() -> {
            try {
                handler.set(task.call());
            } catch (Exception e) {
                handler.setException(e);
            }
        });
        return null;
    }
}
