package handlers;

/** Takes the outcome of a task: its value or its failure. */
public class MessageHandler {
    public final Object target;
    public final int kind;
    public Object value;
    public Throwable error;
    public boolean done;

    public MessageHandler(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    public synchronized void set(Object value) {
        this.value = value;
        this.done = true;
    }

    public synchronized void setException(Throwable error) {
        this.error = error;
        this.done = true;
    }
}
