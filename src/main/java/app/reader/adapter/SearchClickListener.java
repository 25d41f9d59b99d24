package app.reader.adapter;

/**
 * The in-book search screen: the result rows keep it and report a tapped result to it (the row's
 * binding moves the reader to that result and closes the screen).
 */
public interface SearchClickListener {
}
