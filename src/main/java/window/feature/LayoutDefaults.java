package window.feature;

/**
 * Makes LayoutOption.second the default option. Interface fields are implicitly public static
 * final.
 */
public interface LayoutDefaults {

    LayoutOption DEFAULT_OPTION = LayoutOption.second;

}
