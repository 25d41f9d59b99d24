package app.reader.model;

/**
 * What a share request from the reader carries: NoQuote for the whole book, or a Quote.
 */
public abstract class ReaderAction {
}
