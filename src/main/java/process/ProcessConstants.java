package process;

/** Constants read by the result callbacks. */
public final class ProcessConstants {
    public static final int W = 0;

    private ProcessConstants() {
    }
}
