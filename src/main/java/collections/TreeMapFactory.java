/*
 * Each call to snapshot creates a new, empty TreeMap ordered by the comparator passed to the
 * constructor.
 */
package collections;

import app.core.CommonUtils;

import java.util.Comparator;
import java.util.Map;
import java.util.TreeMap;

public final class TreeMapFactory extends CommonUtils {
    public final Comparator comparator;

    public TreeMapFactory(ComparatorWrapper comparatorWrapper) {
        this.comparator = comparatorWrapper;
    }

    @Override // app.core.CommonUtils
    public final Map snapshot() {
        return new TreeMap(this.comparator);
    }
}
