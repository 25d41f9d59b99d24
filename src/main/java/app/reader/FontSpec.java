package app.reader;

/** A reader font choice: the font and its size. */
public final class FontSpec {
    public final Font font;

    public FontSpec(Font font) {
        this.font = font;
    }

    /** The font of a FontSpec. */
    public static final class Font {
        public final String name;
        public final int size;

        public Font(String name, int size) {
            this.name = name;
            this.size = size;
        }
    }
}
