/*
 * LayoutConfig variant carrying a single int count set at construction.
 */
package app.drivemode;

public final class CountState extends LayoutConfig {
    public final int count;

    public CountState(int count) {
        this.count = count;
    }

}
