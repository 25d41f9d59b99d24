package sy;

/** A source read one item at a time; current() is the item at the read position. */
public interface ReadingSource {
    Object current();
}
