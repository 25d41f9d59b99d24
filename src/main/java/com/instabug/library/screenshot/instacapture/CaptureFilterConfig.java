/*
 * Holds one process-wide list of view filters that decides which parts of a screenshot get masked.
 * setTypes turns requested capture types into ViewFilter instances and replaces the static list,
 * and getFilters returns whatever list was last stored. ViewHierarchyExtractor's default factory
 * reads that list when each extractor is built, so setTypes must run before a request is created
 * to affect it. The list is empty until setTypes is first called.
 */
package com.instabug.library.screenshot.instacapture;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import app.util6.ApiErrorHandler;

import kotlin.collections.EmptyList;
import kotlin.collections.EmptySet;

public final class CaptureFilterConfig implements FilterProvider {
    public static final CaptureFilterConfig INSTANCE = new CaptureFilterConfig();
    /**
     * Starts empty; setTypes assigns a new list rather than changing this one.
     */
    private static List filters = EmptyList.INSTANCE;

    private CaptureFilterConfig() {
    }

    @Override
    public List getFilters() {
        return filters;
    }

    // Maps a requested capture type to the matching view filter type
    private final Integer mapType(int i) {
        if (i == 1) {
            return 3;
        }
        if (i != 2) {
            return i != 3 ? null : 5;
        }
        return 4;
    }

    /**
     * Returns true for an empty collection, so no types and only zeros are treated alike.
     */
    private final boolean allZero(Collection<Integer> collection) {
        Collection collection2 = collection;
        if (!(collection2 instanceof Collection) || !collection2.isEmpty()) {
            for (Integer num : collection) {
                if (!(num.intValue() == 0)) {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public void setTypes(int... iArr) {
        // A set drops duplicate types, so setTypes(1, 1) yields a single filter.
        Set typeSet;
        if (iArr.length == 0) {
            typeSet = EmptySet.INSTANCE;
        } else if (iArr.length != 1) {
            typeSet = new LinkedHashSet(ApiErrorHandler.mapCapacity(iArr.length));
            for (int i2 : iArr) {
                typeSet.add(Integer.valueOf(i2));
            }
        } else {
            typeSet = java.util.Collections.singleton(Integer.valueOf(iArr[0]));
        }
        List list = null;
        // Only zero types means no filtering
        if (!INSTANCE.allZero(typeSet)) {
            ArrayList arrayList = new ArrayList();
            Iterator<Integer> it = typeSet.iterator();

            while (it.hasNext()) {
                // Example: setTypes(1, 0) maps 1 to 3 and 0 to null, leaving the list [3].
                Integer mapType = INSTANCE.mapType(it.next().intValue());
                if (mapType != null) {
                    arrayList.add(mapType);
                }
            }
            ViewFilter.Companion companion = ViewFilter.instance;
            ArrayList arrayList2 = new ArrayList();
            Iterator it2 = arrayList.iterator();

            while (it2.hasNext()) {
                ViewFilter.Companion companion2 = companion;
                // fromType may return null for a number it doesn't know; such entries are skipped
                // rather than stored.
                ViewFilter fromType = companion2.fromType(((Number) it2.next()).intValue());
                if (fromType != null) {
                    arrayList2.add(fromType);
                }
                companion = companion2;
            }
            list = arrayList2;
        }
        // list is null only when allZero held, so setTypes() or setTypes(0) clears all filters.
        filters = list != null ? list : EmptyList.INSTANCE;
    }
}
