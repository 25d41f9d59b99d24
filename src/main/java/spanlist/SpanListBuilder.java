package spanlist;

import java.util.ArrayList;
import java.util.Collections;

/** Collects span specs, single ones and whole arrays, in order (a spread argument list). */
public final class SpanListBuilder {
    public final ArrayList<Object> items;

    public SpanListBuilder(int size) {
        this.items = new ArrayList<>(size);
    }

    public void addAll(Object[] array) {
        Collections.addAll(items, array);
    }
}
