/*
 * Derives an activity's name from its runtime class: getActivityName delegates to
 * getSimpleClassName, which returns Class.getSimpleName.
 */
package com.instabug.apm.uitrace.util;

import android.app.Activity;

import androidx.annotation.NonNull;

public abstract class ActivityUtilsKt {

    @NonNull
    public static final String getActivityName(@NonNull Activity activity) {
        return getSimpleClassName(activity.getClass());
    }

    @NonNull
    public static final String getSimpleClassName(@NonNull Class<?> cls) {
        return cls.getSimpleName();
    }
}
