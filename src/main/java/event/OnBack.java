package event;

/**
 * Stateless event; use the shared INSTANCE instead of creating new ones.
 */
public final class OnBack extends ReviewActionListener {
    public static final OnBack INSTANCE = new OnBack();
}
