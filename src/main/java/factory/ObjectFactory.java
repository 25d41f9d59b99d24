package factory;

/**
 * Something that makes a new object on each call (FontSpanBuilder builds its font span through it).
 */
public interface ObjectFactory {
    Object build();
}
