package rom;

/**
 * The device-vendor check that CutoutHelper keeps as a process-wide instance: it reads the
 * manufacturer name itself, so this holder has no state of its own.
 */
public final class BookNavigator {
    public static volatile BookNavigator instance;
}
