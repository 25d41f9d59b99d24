/*
 * Shared ReaderAction meaning no quote is present. Callers compare against and pass INSTANCE.
 */
package app.reader.model;

public final class NoQuote extends ReaderAction {

    public static final NoQuote INSTANCE = new NoQuote();
}
