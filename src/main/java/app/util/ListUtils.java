package app.util;

import java.util.Collections;
import java.util.List;

/** Small list helpers shared by the app's code. */
public final class ListUtils {
    private ListUtils() {
    }

    /** A one-element list holding element (which may be null). */
    public static <T> List<T> listOfElement(T element) {
        return Collections.singletonList(element);
    }
}
