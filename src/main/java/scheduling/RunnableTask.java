package scheduling;

import handlers.MessageHandler;

/** When due, runs the task on the delegate executor and hands its outcome to the handler. */
public final class RunnableTask implements Runnable {
    public final DelegatingExecutor executor;
    public final Runnable task;
    public final MessageHandler handler;
    public final int kind;

    public RunnableTask(DelegatingExecutor executor, Runnable task, MessageHandler handler, int kind) {
        this.executor = executor;
        this.task = task;
        this.handler = handler;
        this.kind = kind;
    }

    @Override
    public void run() {
        executor.delegate.execute(() -> {
            try {
                task.run();
                handler.set(null);
            } catch (Exception e) {
                handler.setException(e);
            }
        });
    }
}
