package window.feature;

/**
 * Two stateless instances that can be told apart only by identity.
 */
public final class LayoutOption {
    public static final LayoutOption first = new LayoutOption();
    public static final LayoutOption second = new LayoutOption();
}
