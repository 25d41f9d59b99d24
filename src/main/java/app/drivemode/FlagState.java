package app.drivemode;

public final class FlagState extends LayoutConfig {

    public final boolean flag;

    /**
     * Wraps a single boolean as a layout state.
     */
    public FlagState(boolean flag) {
        this.flag = flag;
    }

}
