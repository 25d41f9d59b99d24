/*
 * Runs one of four jobs chosen by an integer kind, all driven by a single string value. Kind 0
 * posts a changeUser message event through d_2.b().e. Kind 1 posts device details to
 * "<value>/app_indexing_session" and stores the server's answer in IndexingSession's shared
 * enabled flag. It then clears the cached session or refreshes the indexing manager and resets
 * isFetching. Every other kind hands the value to DiskUtils.b or e_2.j.
 */
package app.purchase;

import android.os.Build;
import android.os.Bundle;

import cj.IndexingManager;
import cj.IndexingSession;

import com.bellador.app.model.common.events.BelladorGlobalEvents;
import com.bellador.app.model.common.events.BelladorMessageEvent;
import com.instabug.library.internal.storage.DiskUtils;
import com.instabug.library.user.e_2;

import java.util.Arrays;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

import hj.EmulatorDetector;
import nj.DeviceInfo;
import on.ConfigManager;
import com.facebook.internal.instrument.crashshield.CrashShieldHandler;
import yi.AppContextProvider;
import yi.HttpMethod;
import yi.ServerRequest;

import org.json.JSONArray;
import org.json.JSONObject;

import my.d_2;

/**
 * kind selects the branch in run: 0 posts the user-change event, 1 runs the indexing fetch, 2
 * calls DiskUtils.b, and any other number (negatives included) calls e_2.j.
 */
public final class BackgroundTask implements Runnable {
    public final int kind;
    public final String value;

    public BackgroundTask(String value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final void run() {
        // Starts true and is cleared only when the response lacks a true is_app_indexing_enabled,
        // so its final value is what IndexingSession.enabled receives.
        boolean indexingEnabled = true;
        switch (this.kind) {
            case 0:
                BelladorMessageEvent evt = new BelladorMessageEvent(BelladorGlobalEvents.changeUser);
                evt.attachment = this.value;
                d_2.b().e(evt);
                return;
            case 1:
                String pathPrefix = this.value;
                // While CrashShieldHandler reports IndexingSession as crashing, this job returns
                // without any request and leaves isFetching untouched.
                if (!CrashShieldHandler.isObjectCrashing(IndexingSession.class)) {
                    try {
                        Bundle appIndexingParams = new Bundle();
                        DeviceInfo deviceInfo = ConfigManager.getDeviceInfo(AppContextProvider.getAppContext());
                        JSONArray extInfo = new JSONArray();
                        // extinfo is a JSON array of five strings in fixed order: model, device
                        // id, "0", emulator flag ("1" or "0") and language_country; a missing
                        // model or id becomes "".
                        extInfo.put(Build.MODEL != null ? Build.MODEL : "");
                        // The nested conditional reduces to deviceInfo.getId() when both
                        // deviceInfo and its id are non-null, and to "" otherwise.
                        extInfo.put(((deviceInfo == null ? null : deviceInfo.getId()) != null ? deviceInfo : null) != null ? deviceInfo.getId() : "");
                        extInfo.put("0");
                        extInfo.put(EmulatorDetector.isEmulator() ? "1" : "0");
                        Locale locale = null;
                        // Reading the configuration locale may throw or give null; both cases fall
                        // back to Locale.getDefault().
                        try {
                            locale = AppContextProvider.getAppContext().getResources().getConfiguration().locale;
                        } catch (Exception ignored) {
                        }
                        if (locale == null) {
                            locale = Locale.getDefault();
                        }
                        // Arabic in Egypt gives "ar_EG"; a locale with no country gives "ar_".
                        extInfo.put(locale.getLanguage() + "_" + locale.getCountry());
                        String extInfoJson = extInfo.toString();
                        appIndexingParams.putString("device_session_id", IndexingSession.sessionId());
                        appIndexingParams.putString("extinfo", extInfoJson);
                        Locale formatLocale = Locale.US;
                        // Formatting with Locale.US keeps the path independent of device settings,
                        // so a value of "123" gives "123/app_indexing_session".
                        ServerRequest request = new ServerRequest(null, String.format(formatLocale, "%s/app_indexing_session", Arrays.copyOf(new Object[]{pathPrefix}, 1)), appIndexingParams, HttpMethod.POST, null);
                        JSONObject obj = request.execute().body;
                        AtomicBoolean atomicBoolean = IndexingSession.enabled;
                        // A null body and a missing or false flag both count as disabled.
                        if (obj == null || !obj.optBoolean("is_app_indexing_enabled", false)) {
                            indexingEnabled = false;
                        }
                        atomicBoolean.set(indexingEnabled);
                        if (!atomicBoolean.get()) {
                            IndexingSession.cachedSession = null;
                        } else {
                            IndexingManager indexingManager = IndexingSession.indexingManager;
                            if (indexingManager != null) {
                                indexingManager.refresh();
                            }
                        }
                        // isFetching is reset only on this path; the catch below returns without
                        // resetting it.
                        IndexingSession.isFetching = false;
                        return;
                    } catch (Throwable t) {
                        // Any throwable raised inside the block, including from execute, is handed
                        // to CrashShieldHandler against IndexingSession instead of escaping run.
                        CrashShieldHandler.handleThrowable(t, IndexingSession.class);
                        return;
                    }
                } else {
                    return;
                }
            case 2:
                DiskUtils.b(this.value);
                return;
            default:
                e_2.j(this.value);
                return;
        }
    }
}
