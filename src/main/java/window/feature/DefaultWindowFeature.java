package window.feature;

/**
 * The one default window feature; compared by reference.
 */
public final class DefaultWindowFeature {
    public static final DefaultWindowFeature INSTANCE = new DefaultWindowFeature();

    private DefaultWindowFeature() {
    }
}
