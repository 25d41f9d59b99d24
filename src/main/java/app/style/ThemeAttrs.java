/*
 * Exposes twelve fixed int values as one shared static array.
 */
package app.style;

public abstract class ThemeAttrs {
    public static final int[] THEME_ATTRS = {16842948, 16842987, 16842993, 2130969138, 2130969139, 2130969140, 2130969141,
            2130969142, 2130969454, 2130969883, 2130969982, 2130970014};
}
