package reader.debug;

/**
 * A reader debug screen that lists the book's spans; the span list adapter keeps it so its rows
 * can open a span group's details from it.
 */
public interface DebugSpanProvider {
}
