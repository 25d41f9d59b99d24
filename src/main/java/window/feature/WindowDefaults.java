package window.feature;

/**
 * Makes DefaultWindowFeature.INSTANCE the default layout feature as an implicitly static constant.
 */
public interface WindowDefaults {

    DefaultWindowFeature DEFAULT_LAYOUT = DefaultWindowFeature.INSTANCE;

}
