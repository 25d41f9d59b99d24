package app.reader;

public final class ReaderPreferences {
    public boolean nightMode;
    public String fontFamily;
    public int fontSize;
    public Integer lineSpacing;

    /**
     * nightMode starts true. fontFamily and lineSpacing stay null and fontSize stays 0 until they
     * are set.
     */
    public ReaderPreferences() {
        this.nightMode = true;
    }
}
