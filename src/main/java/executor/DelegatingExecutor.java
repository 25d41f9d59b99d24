/*
 * Adapts three kinds of target to Executor, chosen by the kind given at construction. Kind 0 posts
 * to the Handler in the target's mainHandler field, 1 wraps the runnable in RunnableWrapper for an
 * Executor, and anything else enqueues it on an ExecutorProvider's task queue.
 */
package executor;

import android.os.Handler;

import app.audiobook.dao.StyledAttributes;

import scheduling.ExecutorProvider;

import concurrency.RunnableWrapper;

import java.util.concurrent.Executor;

public final class DelegatingExecutor implements Executor {

    public final int kind;

    public final Object target;

    public DelegatingExecutor(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void execute(Runnable runnable) {
        // The casts follow kind, so a target of the wrong type throws ClassCastException at
        // execute time, not at construction.
        switch (this.kind) {
            case 0:
                ((Handler) ((StyledAttributes) this.target).mainHandler).post(runnable);
                return;
            case 1:
                ((Executor) this.target).execute(new RunnableWrapper(runnable, 0));
                return;
            default:
                ((ExecutorProvider) this.target).getTaskQueue().enqueue(runnable);
                return;
        }
    }
}
