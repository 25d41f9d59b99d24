package listeners;

/** An event sent to one listener. */
public interface ListenerEvent {
    void invoke(Object listener);
}
