package app.component;

/** Argument checks of the action handlers. */
public final class ComponentHelper {
    private ComponentHelper() {
    }

    public static void assertReady(Object value) {
        if (value == null) {
            throw new IllegalStateException();
        }
    }
}
