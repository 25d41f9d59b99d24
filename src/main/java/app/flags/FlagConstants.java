/*
 * Holds one shared int constant, defaultValue, fixed at 0.
 */
package app.flags;

public interface FlagConstants {
    int defaultValue = 0;
}
