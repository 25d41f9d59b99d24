package app.util;

import java.util.ArrayList;
import java.util.Arrays;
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

    /** A new mutable list holding the given elements in order. */
    @SafeVarargs
    public static <T> List<T> fromArray(T... elements) {
        return new ArrayList<>(Arrays.asList(elements));
    }

    /** The value rounded to the nearest whole number, halves up. */
    public static double roundValue(double value) {
        return Math.round(value);
    }
}
