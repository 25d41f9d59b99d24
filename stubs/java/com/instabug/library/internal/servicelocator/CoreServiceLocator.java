// Stand-in for the Instabug SDK's core service locator (com.instabug.library:instabug-core), which no registry here
// serves. Only the called members: the SDK's named preference files, and properties kept in its core preferences.
package com.instabug.library.internal.servicelocator;

import android.content.Context;
import android.content.SharedPreferences;

import com.instabug.library.Instabug;
import com.instabug.library.internal.sharedpreferences.PreferencesProperty;

import kotlin.properties.ReadWriteProperty;

public final class CoreServiceLocator {
    private static final String CORE_PREFERENCES = "instabug";

    private CoreServiceLocator() {
    }

    public static SharedPreferences getInstabugSharedPreferences(Context context, String name) {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /** The ids of the SDK's own views, which screenshots leave out; the stand-in puts no views on screen. */
    public static int[] getIgnoredViewsIds() {
        return new int[0];
    }

    /** The transformer that turns the screen's views into the nodes the SDK walks. */
    public static com.instabug.library.interactionstracking.UINodeTransformer getUiNodesTransformer() {
        return new com.instabug.library.interactionstracking.ViewUINodeTransformer();
    }

    /** A property kept under key in the core preferences, with defaultValue until it is set. */
    public static <T> ReadWriteProperty<Object, T> corePref(String key, T defaultValue) {
        return new PreferencesProperty<T>(key, defaultValue) {
            @Override
            public SharedPreferences getPref() {
                Context context = Instabug.getApplicationContext();
                return context == null ? null : getInstabugSharedPreferences(context, CORE_PREFERENCES);
            }
        };
    }
}
