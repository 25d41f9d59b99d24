/*
 * Decides when to ask the backend for the app's first-seen timestamp. It stores the result in
 * settings together with the app version it was fetched on. fetchFirstSeen gets the application
 * context and hands off to fetchFirstSeenWithContext. That method checks shouldFetch, sets the
 * in-progress flag and passes FirstSeenService a callback that writes the settings. A stored
 * version equal to the current one suppresses later non-forced fetches.
 */
package com.instabug.library.firstseen;

import android.content.Context;

import com.bellador.app.model.api.response.book.BookResponseUtils;
import com.instabug.library.Instabug;
import com.instabug.library.networkv2.request.Request;
import com.instabug.library.settings.SettingsManager;
import com.instabug.library.util.DeviceStateProvider;
import com.instabug.library.util.InstabugSDKLogger;

import org.json.JSONObject;

public class FirstSeenManager {

    /**
     * Created lazily by getInstance. Because getInstance is synchronized, concurrent first calls
     * share one instance.
     */
    private static FirstSeenManager instance;

    /**
     * Package-private. It is set under the instance lock, but the service callbacks write it
     * without taking that lock.
     */
    boolean fetchInProgress;

    public static synchronized FirstSeenManager getInstance() {
        if (instance == null) {
            instance = new FirstSeenManager();
        }
        return instance;
    }

    public boolean shouldFetch(Context context, boolean force) {

        // A forced fetch always goes ahead
        if (force) {
            return true;
        }

        // Skip while an earlier fetch has the in-progress flag set
        if(fetchInProgress){
            return false;
        }

        // There are three cases: no stored version fetches, a stored version equal to the current
        // app version skips, and any other stored version fetches.
        String lastAppVersion = SettingsManager.getInstance().getLastAppVersion();
        if (lastAppVersion == null) {
            SettingsManager.getInstance().setLastAppVersion(null);
            return true;
        } else if (DeviceStateProvider.getAppVersion(context).equals(SettingsManager.getInstance().getLastAppVersion())) {
            return false;
        } else {
            // Flush after app version update
            SettingsManager.getInstance().setLastAppVersion(null);
            return true;
        }

    }

    public void fetchFirstSeen(final boolean force) {
        try {
            // With no application context the call does nothing. An exception thrown while
            // starting the fetch is logged, not rethrown.
            Context context = Instabug.getApplicationContext();
            if (context != null)
                fetchFirstSeenWithContext(context, force);
        } catch (Exception e) {
            BookResponseUtils.logException(e, new StringBuilder("json exception while fetching first_seen request"), "IBG-Core");
        }
    }

    /**
     * Synchronized so that the shouldFetch check and setting the flag happen as one step for this
     * instance.
     */
    public synchronized void fetchFirstSeenWithContext(
            final Context context,
            final boolean force) {

        if (shouldFetch(context, force)) {
            // Only the failure paths clear this flag. After a response whose first_seen is stored it
            // stays set, so later non-forced calls are skipped on this instance.
            fetchInProgress = true;
            FirstSeenService.getInstance().fetchFirstSeen(context, new Request.Callbacks<JSONObject, Throwable>() {
                @Override
                public void onSucceeded(JSONObject response) {
                    if (response != null) {
                        if (response.has("first_seen")) {
                            try {
                                // getLong throws if first_seen isn't numeric. The catch below then
                                // clears the flag and logs.
                                long firstSeen = response.getLong("first_seen");
                                // A first_seen of -1 counts as no value: nothing is stored, and
                                // clearing the flag lets a later call retry.
                                if (firstSeen != -1) {
                                    SettingsManager.getInstance().setFirstSeen(firstSeen);

                                    //set the app version that first_seen was fetched on
                                    SettingsManager.getInstance().setLastAppVersion(DeviceStateProvider.getAppVersion(context));
                                } else {
                                    fetchInProgress = false;
                                }
                            } catch (Exception e) {
                                fetchInProgress = false;
                                InstabugSDKLogger.e("IBG-Core", "Something went wrong while parsing first_seen response");
                            }
                        } else {
                            fetchInProgress = false;
                            InstabugSDKLogger.v("IBG-Core", "first_seen response doesn't has a key first_seen");
                        }
                    } else {
                        fetchInProgress = false;
                        InstabugSDKLogger.e("IBG-Core", "first_seen response is null");
                    }
                }

                @Override
                public void onFailed(Throwable t) {
                    fetchInProgress = false;
                    InstabugSDKLogger.e("IBG-Core", "Fetching first seen response ");
                }

            });
        }
    }
}
