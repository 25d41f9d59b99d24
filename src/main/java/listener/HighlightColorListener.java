package listener;

import app.reader.settings2.HighlightColor;

/** Told which highlight colour the reader picked for the selected text. */
public interface HighlightColorListener {
    void onColorSelected(HighlightColor color);
}
