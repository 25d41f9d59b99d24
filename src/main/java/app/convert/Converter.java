package app.convert;

/** Turns one value into another, or null when there is nothing to give. */
public interface Converter {
    Object convert(Object obj);
}
