package unnamed;

/**
 * A fragment that may handle the back press before its activity does
 * (BackFragmentFragmentActivity asks each one in turn).
 */
public interface BackHandleable {

    /** Returns true when the fragment handled the back press. */
    boolean handleBackPress();
}
