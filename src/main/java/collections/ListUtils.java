package collections;

import java.util.ArrayList;
import java.util.Arrays;

/** Kotlin's arrayListOf under the name these files import. */
public final class ListUtils {
    private ListUtils() {
    }

    @SafeVarargs
    public static <T> ArrayList<T> listOf(T... elements) {
        return new ArrayList<>(Arrays.asList(elements));
    }
}
