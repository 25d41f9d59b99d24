package app.readers;

/** Reads a run of values: a fixed value (-1 when they vary), how many, and the next one. */
public interface ValueReader {
    int getFixedValue();

    int getCount();

    int readNext();
}
