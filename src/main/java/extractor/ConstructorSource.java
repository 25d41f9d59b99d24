package extractor;

import java.lang.reflect.Constructor;

/** Supplies the constructor of an optional extractor extension, or null when it cannot be used. */
public interface ConstructorSource {
    Constructor getConstructor() throws Exception;
}
