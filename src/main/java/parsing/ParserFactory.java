package parsing;

/** Makes the subtitle parsers an extractor hands text tracks to. */
public interface ParserFactory {
}
