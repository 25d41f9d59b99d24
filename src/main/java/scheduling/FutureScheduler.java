package scheduling;

import java.util.concurrent.ScheduledFuture;

import handlers.MessageHandler;

/** Schedules a task whose outcome goes to the handler. */
public interface FutureScheduler {
    ScheduledFuture schedule(MessageHandler messageHandler);
}
