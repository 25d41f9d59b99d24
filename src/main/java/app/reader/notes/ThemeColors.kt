package app.reader.notes

import app.reader.settings2.HighlightColor

/** The reader's highlight colours as the page views and the note screen look them up. */
object ThemeColors {
    /** The highlight colour stored under [id] (a highlight's colorMode), or null for an unknown id. */
    @JvmStatic
    fun getHighlightColor(id: Int): HighlightColor? = HighlightColor.values().firstOrNull { it.id == id }
}
