// Stand-in for the Instabug SDK's diagnostics plugin callbacks (com.instabug.library:instabug-crash), which no
// registry here serves. Both callback sets the app's files override; each defaults to doing nothing.
package com.instabug.commons;

import android.content.Context;

import com.instabug.library.core.eventbus.coreeventbus.IBGSdkCoreEvent;

public interface DiagnosticsPluginListener {
    default void init(Context context) {
    }

    default void start(Context context) {
    }

    default void wake() {
    }

    default void sleep() {
    }

    default void stop() {
    }

    default void handleSdkCoreEvent(IBGSdkCoreEvent sdkCoreEvent) {
    }

    default void onInit(Context context) {
    }

    default void onStart(Context context) {
    }

    default void onResume() {
    }

    default void onSdkReady() {
    }

    default void onStop() {
    }

    default void onCoreEvent(IBGSdkCoreEvent sdkCoreEvent) {
    }
}
