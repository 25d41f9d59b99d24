/*
 * Data-free LayoutConfig variant with two distinct shared instances; DriveModeController starts
 * from defaultInstance.
 */
package app.drivemode;

public final class DefaultState extends LayoutConfig {

    public static final DefaultState defaultInstance = new DefaultState();
    public static final DefaultState alternateInstance = new DefaultState();

}
