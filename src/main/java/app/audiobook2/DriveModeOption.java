/*
 * Three drive mode settings, each carrying a fixed integer code from 0 to 2.
 */
package app.audiobook2;

public enum DriveModeOption {
    MODE_AUTO(0),
    MODE_ON(1),
    MODE_OFF(2);

    public final int value;

    private DriveModeOption(int value) {
        this.value = value;
    }
}
