/*
 * Keeps one network diagnostics wrapper as a serialized string under a single key in the app's
 * private "instabug" shared preferences. The preferences and one shared editor are fetched once,
 * at construction, from the context supplier. If the supplier yields null, both stay null: every
 * save and clear then does nothing, and loads fall back to a fresh wrapper. Writes use commit, so
 * they finish before the method returns.
 */
package com.instabug.library.networkDiagnostics.caching;

import android.content.Context;
import android.content.SharedPreferences;

import com.instabug.library.networkDiagnostics.model.NetworkDiagnosticsSerializer;
import com.instabug.library.networkDiagnostics.model.NetworkDiagnosticsTimings;
import com.instabug.library.networkDiagnostics.model.NetworkDiagnosticsWrapper;

import kotlin.jvm.functions.Function0;

public final class NetworkDiagnosticsCache implements NetworkDiagnosticsCaching {

    private final Function0 contextGetter;
    private SharedPreferences preferences;
    private SharedPreferences.Editor editor;

    /**
     * The supplier is invoked only here, so a context that becomes available later is never picked
     * up by this instance.
     */
    public NetworkDiagnosticsCache(Function0 ctxGetter) {
        contextGetter = ctxGetter;
        Context context = (Context) contextGetter.invoke();
        preferences = context != null ? context.getSharedPreferences("instabug", Context.MODE_PRIVATE) : null;
        editor = preferences != null ? preferences.edit() : null;
    }

    @Override
    public void saveWrapper(NetworkDiagnosticsWrapper networkDiagnosticsWrapper) {
        SharedPreferences.Editor editor = this.editor;
        if (editor != null) {

            SharedPreferences.Editor putString = editor.putString("network_diagnostics_wrapper", NetworkDiagnosticsSerializer.serialize(networkDiagnosticsWrapper));
            if (putString != null) {
                putString.commit();
            }
        }
    }

    @Override
    public NetworkDiagnosticsWrapper loadWrapper() {

        NetworkDiagnosticsWrapper networkDiagnosticsWrapper;
        SharedPreferences sharedPreferences = preferences;

        if (sharedPreferences != null) {
            // A missing key yields the empty default rather than null, so deserialization is still
            // attempted.
            String string = sharedPreferences.getString("network_diagnostics_wrapper", "");
            if (string != null) {
                networkDiagnosticsWrapper = NetworkDiagnosticsSerializer.deserialize(string);
                if (networkDiagnosticsWrapper != null) {
                    return networkDiagnosticsWrapper;
                }
            }
        }
        // Reached when preferences are unavailable or deserialization returns null, so callers
        // always get a non-null wrapper holding two new timings objects.
        networkDiagnosticsWrapper = new NetworkDiagnosticsWrapper(
                new NetworkDiagnosticsTimings(null, 0, 0, 7, null),
                new NetworkDiagnosticsTimings(null, 0, 0, 7, null));
        return networkDiagnosticsWrapper;
    }

    @Override
    public void clearWrapper() {
        SharedPreferences.Editor editor = this.editor;
        if (editor != null) {
            SharedPreferences.Editor remove = editor.remove("network_diagnostics_wrapper");
            if (remove != null) {
                remove.commit();
            }
        }
    }
}
