package app.binding;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;

import java.util.HashMap;

/** Fills the binding layout table two entries at a time (the build outlined it from LayoutIdTable), and the bindings' mapper. */
public final class BindingUtils {
    public static final DataBinderMapperImpl mapper = DataBindingUtil.mapper;

    private BindingUtils() {
    }

    /** Arguments run id, map, key, id, key: each key maps to the layout id just before it. */
    public static void putLayoutIds(int firstId, HashMap map, String firstKey, int secondId, String secondKey) {
        map.put(firstKey, firstId);
        map.put(secondKey, secondId);
    }
}
