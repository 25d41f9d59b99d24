package app.ui.action;

import app.theme.ThemeItem;

/** Binds a reader font row: its theme, size and item. */
public interface ReaderFontItemBinding {
    void bindTheme(ThemeItem theme);

    void bindSize(int size);

    void bindItem(ReaderItem item);
}
