package app.theme;

/** A reader theme entry. */
public class ThemeItem {
    public final int id;

    public ThemeItem(int id) {
        this.id = id;
    }
}
