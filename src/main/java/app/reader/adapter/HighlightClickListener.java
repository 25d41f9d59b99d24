package app.reader.adapter;

/**
 * The screen that lists the highlights (HighlightsFragment): a tapped row's binding takes it as the
 * row's host, jumps to the highlight and closes it.
 */
public interface HighlightClickListener {
}
