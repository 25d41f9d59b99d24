package app.drivemode;

/** Common parent of the LayoutConfig events and states of this package; each subclass carries its own data. */
public abstract class LayoutConfig {
}
