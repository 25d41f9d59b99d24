package app.drivemode;

public final class TextState extends LayoutConfig {

    public final String text;

    /**
     * Stores text as given. Null is not rejected here.
     */
    public TextState(String text) {
        this.text = text;
    }

}
