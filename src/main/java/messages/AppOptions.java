package messages;

/** Options of an app instance as a message. */
public class AppOptions {
    public Object source;
}
