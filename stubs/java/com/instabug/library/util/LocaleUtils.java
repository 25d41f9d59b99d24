// Stand-in for the Instabug SDK's locale helper (com.instabug.library:instabug-core), which no registry here serves:
// a string resource in the given locale.
package com.instabug.library.util;

import android.content.Context;
import android.content.res.Configuration;

import java.util.Locale;

public final class LocaleUtils {
    private LocaleUtils() {
    }

    public static String getLocaleStringResource(Locale locale, int resourceId, Context context) {
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(locale);
        return context.createConfigurationContext(configuration).getString(resourceId);
    }
}
