/*
 * Gathers static helpers that share no state with each other: precondition and index checks that
 * throw with formatted messages, hex and raw-deflate byte conversion, constant-time array
 * comparison, building and reading crash and ANR log records, device-name lookup cached in
 * SharedPreferences, barcode scanner construction, and the gating logic for a rate-us dialog. Log
 * records tie together through their filename prefixes: createCrashReport and createAnrReport
 * choose a prefix, and readLogMetadata maps that prefix back to a LogType. Mutable state lives in
 * public static fields, of which cachedReviewFlag overrides the stored preference that
 * isPreReviewVersion otherwise reads. The class also declares abstract operations, each taking a
 * holder with an expected and an update value or a node to link, which subclasses implement.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.fragment.app.a_2;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.bellador.app.MainApplication;
import com.bellador.app.R;
import com.bellador.app.model.common.AppUser;
import com.bellador.app.model.common.events.BelladorGlobalEvents;
import com.bellador.app.model.common.events.BelladorMessageEvent;
import com.bellador.app.ui.dialog.AskUserFeedbackDialog;
import com.bellador.reader.ui.activity.ReaderActivity;
import com.google.android.gms.internal.mlkit_vision_barcode.zzoq;
import com.google.android.gms.internal.mlkit_vision_barcode.zzpb;
import com.google.firebase.perf.metrics.Trace;
import com.nimbusds.jose.JOSEException;

import app.account.UserSessionManager;
import app.analytics2.AnalyticsEvent2;
import reader.callback.ReaderCallback;
import app.analytics.AnalyticsUtils;
import app.context.AppContextProvider;
import barcode.BarcodeScanner;
import barcode.ScannerFeatures;
import barcode.ScannerRegistry;
import barcode.ScannerSession;
import collections.ArgumentChecks;
import collections.MultimapBuilder;
import compat.ActivityCompatHost;
import com.google.mlkit.common.sdkinternal.MlKitContext;
import com.google.mlkit.common.sdkinternal.ExecutorSelector;
import concurrent.CallbackNode;
import concurrent.ListenerNode;
import concurrent.StateHolder;
import instrument.CrashLog;
import instrument.LogType;
import debug.AnalyticsLogItem;
import debug.DebugListsFragment;
import devicedb.DeviceDatabase;
import devices.DeviceInfo;
import app.errors.ErrorReporter;
import org.greenrobot.eventbus.EventBus;
import futures.AsyncState;
import futures.ListenerList;
import futures.Waiter;
import helpers.ComponentHelper;
import app.util.InstrumentUtils;
import com.nimbusds.jose.CompressionAlgorithm;
import com.nimbusds.jose.JWEHeader;
import kotlin.jvm.internal.Intrinsics;
import logging.AppLogger;
import app.callbacks3.FragmentTransactions;
import app.prefs.AppPreferences;
import scanoptions.ScannerConfig;
import state.SharedState;
import com.google.common.base.Strings;
import kotlin.text.StringsKt;
import app.holder.ListUtils;
import app.util4.AppUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.zip.Deflater;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.Inflater;
import java.util.zip.InflaterInputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class CommonUtils {
    public static Trace startupTrace;
    public static Object loginActivityHolder;
    public static Trace loadTrace;
    public static Trace renderTrace;
    public static Trace syncTrace;
    /**
     * When non-null, isPreReviewVersion returns the negation of this value and skips reading
     * preferences; nothing in this class assigns it.
     */
    public static Boolean cachedReviewFlag;
    public static SharedState sharedState;
    public static boolean flag;

    /**
     * Builds a scanner from the ML Kit registry: the session registered for this exact config, an
     * executor picked by the registry's provider from the config's executor, and a logger whose
     * module name depends on whether the scanning module is available.
     */
    public static BarcodeScanner createScanner(ScannerConfig scannerConfig) {
        ScannerRegistry scannerRegistry = MlKitContext.getInstance().get(ScannerRegistry.class);
        ScannerSession sessionForConfig = (ScannerSession) scannerRegistry.sessions.get(scannerConfig);
        Executor executor = scannerConfig.executor;
        ExecutorSelector executorProvider = scannerRegistry.executorProvider;
        Executor executor2 = executorProvider.getExecutorToUse(executor);
        // The logger name is "play-services-mlkit-barcode-scanning" when isModuleAvailable returns
        // false and "barcode-scanning" when it returns true.
        zzoq moduleLogger = zzpb.zzb(!ScannerFeatures.isModuleAvailable() ? "play-services-mlkit-barcode-scanning" : "barcode-scanning");
        return new BarcodeScanner(scannerConfig, sessionForConfig, executor2, moduleLogger);
    }

    /**
     * Resolves device names in three tiers: a JSON entry in the "device_names" preferences file,
     * then the device database, then a fallback built from the arguments. codename must be
     * non-null, because the fallback calls equals on it.
     */
    public static DeviceInfo resolveDeviceName(Context context, String codename, String model) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("device_names", Context.MODE_PRIVATE);
        // One cache entry per codename and model pair, so the same codename under two models is
        // looked up and cached separately.
        String cacheKey = ComponentHelper.buildKey(codename, ":", model);
        String cached = sharedPreferences.getString(cacheKey, null);
        if (cached != null) {
            try {
                JSONObject jSONObject = new JSONObject(cached);
                DeviceInfo deviceInfo = new DeviceInfo();
                deviceInfo.manufacturer = jSONObject.getString("manufacturer");
                deviceInfo.marketName = jSONObject.getString("market_name");
                deviceInfo.codename = jSONObject.getString("codename");
                deviceInfo.model = jSONObject.getString("model");
                return deviceInfo;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Try-with-resources closes the database on every path. Any exception here, including a
        // failure while writing the cache, is printed and the code moves on to the fallback.
        try (DeviceDatabase deviceDatabase = new DeviceDatabase(context)) {
            DeviceInfo foundDevice = deviceDatabase.findDevice(codename, model);
            if (foundDevice != null) {
                JSONObject jSONObject = new JSONObject();
                jSONObject.put("manufacturer", foundDevice.manufacturer);
                jSONObject.put("codename", foundDevice.codename);
                jSONObject.put("model", foundDevice.model);
                jSONObject.put("market_name", foundDevice.marketName);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putString(cacheKey, jSONObject.toString());
                // apply() writes the cache asynchronously, and the found device is returned
                // without waiting for that write.
                editor.apply();
                return foundDevice;
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        // Fallback results are never cached, so each later call for an unknown device queries the
        // database again. When codename and model match the running device, the result is built
        // from Build fields. Otherwise the first two constructor arguments are null and the last
        // two are the inputs.
        return codename.equals(Build.DEVICE) && Build.MODEL.equals(model) ? new DeviceInfo(Build.MANUFACTURER, Build.DEVICE, Build.DEVICE, Build.MODEL) : new DeviceInfo(null, null, codename, model);
    }

    /**
     * String.format runs only after the check fails, so a passing call pays no formatting cost. A
     * format that does not match args throws a formatting exception instead of the AssertionError.
     */
    public static void hardAssert(boolean condition, String format, Object... args) {
        if (!condition) {
            throw new AssertionError("hardAssert failed: ".concat(String.format(format, args)));
        }
    }

    /**
     * Creates an ANR record with no file I/O: the app version comes from PackageManager, or is
     * null if the package lookup fails or returns null, and the reason and callstack are stored as
     * given.
     */
    public static final CrashLog createAnrReport(String reason, String callstack) {
        String versionName;
        CrashLog crashLog = new CrashLog();
        crashLog.type = LogType.AnrReport;
        Context context = AppContextProvider.getContext();
        String packageName = context.getPackageName();
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
            if (packageInfo != null) {
                versionName = packageInfo.versionName;
            } else {
                versionName = null;
            }
        } catch (PackageManager.NameNotFoundException ignored) {
            versionName = null;
        }
        crashLog.appVersion = versionName;
        crashLog.reason = reason;
        crashLog.callstack = callstack;
        // The timestamp is in whole seconds, and the filename reuses it. For example, 12345 gives
        // "anr_log_12345.json".
        Long timestamp = Long.valueOf(System.currentTimeMillis() / 1000);
        crashLog.timestamp = timestamp;
        StringBuffer fileNameBuffer = new StringBuffer().append("anr_log_").append(timestamp.toString());
        fileNameBuffer.append(".json");
        String fileName = fileNameBuffer.toString();
        crashLog.filename = fileName;
        return crashLog;
    }

    /**
     * Creates a crash record of the given type. A null throwable leaves both reason and callstack
     * null, while the version and filename are still filled in.
     */
    public static final CrashLog createCrashReport(Throwable throwable, LogType logType) {
        String versionName;
        CrashLog crashLog = new CrashLog();
        crashLog.type = logType;
        Context context = AppContextProvider.getContext();
        String packageName = context.getPackageName();
        String callstack = null;
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
            if (packageInfo != null) {
                versionName = packageInfo.versionName;
            } else {
                versionName = null;
            }
        } catch (PackageManager.NameNotFoundException ignored) {
            versionName = null;
        }
        crashLog.appVersion = versionName;
        // The reason prefers the direct cause's toString over the throwable's own. Only one level
        // of cause is used here, although the callstack below walks the whole chain.
        crashLog.reason = throwable == null ? null : throwable.getCause() == null ? throwable.toString() : String.valueOf(throwable.getCause());
        if (throwable != null) {
            JSONArray jSONArray = new JSONArray();
            Throwable previous = null;
            Throwable current = throwable;
            // Walks the cause chain, stopping on a self-referencing cause.
            while (current != null && current != previous) {
                StackTraceElement[] stackTrace = current.getStackTrace();
                for (StackTraceElement stackTraceElement : stackTrace) {
                    jSONArray.put(stackTraceElement.toString());
                }
                // previous only stops a cause that points to itself. Frames are appended outermost
                // first, then each cause's frames in order, all flattened into one JSON array of
                // strings.
                previous = current;
                current = current.getCause();
            }
            callstack = jSONArray.toString();
        }
        crashLog.callstack = callstack;
        Long timestamp = Long.valueOf(System.currentTimeMillis() / 1000);
        crashLog.timestamp = timestamp;
        int ordinal = logType.ordinal();
        // Maps the enum ordinal to a prefix: 1 gives analysis_log_, 2 anr_log_, 3 crash_log_, 4
        // shield_log_, 5 thread_check_log_, and anything else "Unknown" with no underscore. For
        // example, ordinal 3 at second 12345 gives "crash_log_12345.json". An "Unknown…" name
        // matches no prefix in readLogMetadata, so it reads back as LogType.Unknown.
        StringBuffer fileNameBuffer = new StringBuffer().append(ordinal != 1 ? ordinal != 2 ? ordinal != 3 ? ordinal != 4 ? ordinal != 5 ? "Unknown" : "thread_check_log_" : "shield_log_" : "crash_log_" : "anr_log_" : "analysis_log_").append(timestamp.toString()).append(".json");
        String fileName = fileNameBuffer.toString();
        crashLog.filename = fileName;
        return crashLog;
    }

    /**
     * lenientFormat replaces the first %s in template with value. The message is built only when
     * the check fails.
     */
    public static void checkArgumentFormatted(String template, long value, boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException(Strings.lenientFormat(template, Long.valueOf(value)));
        }
    }

    /**
     * Accepts 0 <= index < size. A negative index is reported first. A negative size with a
     * non-negative index gives IllegalArgumentException rather than an index error. For example,
     * index 5 with size 5 gives "index (5) must be less than size (5)".
     */
    public static void checkElementIndex(int index, int size) {
        if (index < 0 || index >= size) {
            if (index < 0) {
                throw new IndexOutOfBoundsException(Strings.lenientFormat("%s (%s) must not be negative", "index", Integer.valueOf(index)));
            }
            if (size < 0) {
                throw new IllegalArgumentException(ComponentHelper.concatWithValue("negative size: ", size));
            }
            throw new IndexOutOfBoundsException(Strings.lenientFormat("%s (%s) must be less than size (%s)", "index", Integer.valueOf(index), Integer.valueOf(size)));
        }
    }

    /**
     * Same range as checkElementIndex, but the message comes from describeRange and a negative
     * size is not singled out.
     */
    public static final void checkValidIndex(int index, int size) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException(FragmentTransactions.describeRange("index: ", index, ", size: ", size));
        }
    }

    public static void checkNotNull(Object reference, String message) {
        if (reference == null) {
            throw new NullPointerException(message);
        }
    }

    /**
     * Position checks allow index == size, the end position after the last element. For example,
     * index 5 with size 5 passes, while checkElementIndex would reject it.
     */
    public static void checkPositionIndex(int index, int size) {
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException(badPositionMessage(index, size, "index"));
        }
    }

    public static final void checkPositionIndexWithSize(int index, int size) {
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException(FragmentTransactions.describeRange("index: ", index, ", size: ", size));
        }
    }

    /**
     * Requires 0 <= start <= end <= size. The message is chosen in a fixed order: a bad start,
     * then a bad end, then end before start. For example, start 3, end 2, size 5 gives "end index
     * (2) must not be less than start index (3)".
     */
    public static void checkPositionIndexes(int start, int end, int size) {
        String message;
        if (start < 0 || end < start || end > size) {
            if (start < 0 || start > size) {
                message = badPositionMessage(start, size, "start index");
            } else if (end < 0 || end > size) {
                message = badPositionMessage(end, size, "end index");
            } else {
                message = Strings.lenientFormat("end index (%s) must not be less than start index (%s)", Integer.valueOf(end), Integer.valueOf(start));
            }
            throw new IndexOutOfBoundsException(message);
        }
    }

    /**
     * Bounds are checked before order, so a range that is both out of bounds and reversed gets
     * IndexOutOfBoundsException. For example, from 4, to 2, size 5 passes the bounds and then
     * throws IllegalArgumentException.
     */
    public static final void checkFromToIndexes(int fromIndex, int toIndex, int size) {
        if (fromIndex < 0 || toIndex > size) {
            throw new IndexOutOfBoundsException(ComponentHelper.buildIndexMessage("fromIndex: ", fromIndex, ", toIndex: ", toIndex, ", size: ").append(size).toString());
        }
        if (fromIndex > toIndex) {
            throw new IllegalArgumentException(FragmentTransactions.describeRange("fromIndex: ", fromIndex, " > toIndex: ", toIndex));
        }
    }

    /**
     * The message comes first and the condition second, the reverse of the usual check-method
     * order.
     */
    public static void checkState(String message, boolean expression) {
        if (!expression) {
            throw new IllegalStateException(message);
        }
    }

    /**
     * Returns the message and throws only when index is non-negative and size is negative. Callers
     * call it only after a check has failed.
     */
    public static String badPositionMessage(int index, int size, String description) {
        if (index < 0) {
            return Strings.lenientFormat("%s (%s) must not be negative", description, Integer.valueOf(index));
        }
        if (size >= 0) {
            return Strings.lenientFormat("%s (%s) must not be greater than size (%s)", description, Integer.valueOf(index), Integer.valueOf(size));
        }
        throw new IllegalArgumentException(ComponentHelper.concatWithValue("negative size: ", size));
    }

    /**
     * Decodes two hex characters per byte, first the high nibble, then the low. For example,
     * "0aFF" gives {10, -1}, and "" gives an empty array.
     */
    public static byte[] hexToBytes(String hex) {
        if (hex.length() % 2 != 0) {
            throw new IllegalArgumentException("Expected a string of even length");
        }
        int length = hex.length() / 2;
        byte[] bytes = new byte[length];
        for (int i = 0; i < length; i++) {
            int charIndex = i * 2;
            // Character.digit returns -1 for any character that is not a digit in base 16. Both
            // upper and lower case letters are accepted.
            int highDigit = Character.digit(hex.charAt(charIndex), 16);
            int lowDigit = Character.digit(hex.charAt(charIndex + 1), 16);
            if (highDigit != -1 && lowDigit != -1) {
                bytes[i] = (byte) ((highDigit * 16) + lowDigit);
            } else {
                throw new IllegalArgumentException("input is not hexadecimal");
            }
        }
        return bytes;
    }

    /**
     * Always produces lowercase text of length 2 × bytes.length, which hexToBytes decodes back to
     * the same bytes.
     */
    public static String bytesToHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            // Masking with 255 turns signed bytes into 0..255. For example, byte -1 becomes 255,
            // which prints as "ff", not a negative value.
            int i = b & 255;
            sb.append("0123456789abcdef".charAt(i / 16));
            sb.append("0123456789abcdef".charAt(i % 16));
        }
        return sb.toString();
    }

    // Inflates raw deflate data (no zlib header).
    public static byte[] decompress(byte[] compressed) throws IOException {
        InflaterInputStream inflaterInputStream = null;
        Inflater inflater = null;
        byte[] byteArray;
        try {
            // The true argument selects raw deflate with no zlib header or checksum, the same
            // format compressPlainText writes.
            inflater = new Inflater(true);
            inflaterInputStream = new InflaterInputStream(new ByteArrayInputStream(compressed), inflater);
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            while (true) {
                int read = inflaterInputStream.read(buffer);
                // read returns -1 at end of stream, and this loop also stops on 0. Input that ends
                // too early makes read throw, which goes to the catch below.
                if (read <= 0) {
                    break;
                }
                byteArrayOutputStream.write(buffer, 0, read);
            }
            byteArray = byteArrayOutputStream.toByteArray();
        } catch (Throwable th) {
            // Because the Inflater is passed in, closing the stream does not end it, so end() is
            // called separately on both the error path and the success path to release native
            // memory.
            if (inflaterInputStream != null) {
                inflaterInputStream.close();
            }
            if (inflater != null) {
                inflater.end();
            }
            throw th;
        }
        inflaterInputStream.close();
        inflater.end();
        return byteArray;
    }

    /**
     * Used for JWE plaintext. When the header names no compression, the same array is returned
     * unchanged. Only DEF is accepted, and any other algorithm throws JOSEException before any
     * work is done.
     */
    public static byte[] compressPlainText(JWEHeader jweHeader, byte[] plainText) throws JOSEException {
        CompressionAlgorithm compressionAlgorithm = jweHeader.getCompressionAlgorithm();
        if (compressionAlgorithm == null) {
            return plainText;
        }
        if (!compressionAlgorithm.equals(CompressionAlgorithm.DEF)) {
            throw new JOSEException("Unsupported compression algorithm: " + compressionAlgorithm);
        }
        try {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            DeflaterOutputStream deflaterOutputStream = null;
            Deflater deflater = null;
            try {
                // Level 8 with nowrap true writes raw deflate, matching the format decompress
                // reads.
                deflater = new Deflater(8, true);
                deflaterOutputStream = new DeflaterOutputStream(byteArrayOutputStream, deflater);
                deflaterOutputStream.write(plainText);
            } catch (Throwable th) {
                if (deflaterOutputStream != null) {
                    deflaterOutputStream.close();
                }
                if (deflater != null) {
                    deflater.end();
                }
                throw th;
            }
            // close() must come before toByteArray, because closing finishes the deflater and
            // writes the last block. Reading the buffer earlier would give truncated output.
            deflaterOutputStream.close();
            deflater.end();
            return byteArrayOutputStream.toByteArray();
        } catch (Exception e) {
            // Any I/O or runtime failure during compression reaches the caller as a JOSEException
            // carrying the original cause.
            throw new JOSEException("Couldn't compress plain text: " + e.getMessage(), e);
        }
    }

    // Compares without returning early, so the time taken does not reveal where the arrays differ.
    public static boolean constantTimeEquals(byte[] first, byte[] second) {
        // A length mismatch still returns at once, so only the lengths, not the contents, affect
        // the timing. A null argument throws NullPointerException.
        if (first.length != second.length) {
            return false;
        }
        int i = 0;
        for (int i2 = 0; i2 < first.length; i2++) {
            // Any differing byte leaves a bit set in i. For example, {1,2} against {1,3} gives 0 |
            // (2^3) = 1, so the result is false.
            i |= first[i2] ^ second[i2];
        }
        return i == 0;
    }

    /**
     * Returns true when the preference version_code_in_review is at most 1062, and also when the
     * preference is absent, because the default is 1062. The computed result is not stored back
     * into cachedReviewFlag.
     */
    public static final boolean isPreReviewVersion() {
        Boolean cached = cachedReviewFlag;
        if (cached != null) {
            return !cached.booleanValue();
        }
        try {
            AppPreferences appPreferences = AppPreferences.instance;
            Context context = MainApplication.appContext;
            Intrinsics.checkNotNull(context);
            return appPreferences.getInt(context, "version_code_in_review", 1062) <= 1062;
        } catch (Exception e) {
            ErrorReporter.reportException(e);
            // Any failure, including a null application context caught by checkNotNull, is
            // reported and treated as true.
            return true;
        }
    }

    /**
     * Builds a record from a log file name alone: the type comes from the filename prefix, and the
     * other fields come from the JSON returned by readInstrumentFile for that name.
     */
    public static final CrashLog readLogMetadata(File file) {
        LogType logType;
        CrashLog crashLog = new CrashLog();
        String name = file.getName();
        crashLog.filename = name;
        if (StringsKt.startsWith(name, "crash_log_", false)) {
            logType = LogType.CrashReport;
        } else if (StringsKt.startsWith(name, "shield_log_", false)) {
            logType = LogType.CrashShield;
        } else if (StringsKt.startsWith(name, "thread_check_log_", false)) {
            logType = LogType.ThreadCheck;
        } else if (StringsKt.startsWith(name, "analysis_log_", false)) {
            logType = LogType.Analysis;
        } else {
            logType = StringsKt.startsWith(name, "anr_log_", false) ? LogType.AnrReport : LogType.Unknown;
        }
        crashLog.type = logType;
        JSONObject metadata = InstrumentUtils.readInstrumentFile(name);
        // When no metadata is found, only filename and type are set. When metadata exists but keys
        // are missing, the timestamp becomes 0 and the text fields and feature names become null.
        if (metadata != null) {
            crashLog.timestamp = Long.valueOf(metadata.optLong("timestamp", 0L));
            crashLog.appVersion = metadata.optString("app_version", null);
            crashLog.reason = metadata.optString("reason", null);
            crashLog.callstack = metadata.optString("callstack", null);
            crashLog.featureNames = metadata.optJSONArray("feature_names");
        }
        return crashLog;
    }

    /**
     * Decides whether to show the feedback dialog. Test mode skips every check. A recorded rate
     * click blocks the dialog outside test mode. Subscribed users face only the remind-later
     * cooldown. All other users must also pass the session time, reader count, launch count and
     * days-since-first-launch thresholds, in that order.
     */
    public static final void maybeShowRateDialog(FragmentActivity activity) {
        long averageSessionTime = 0;
        boolean testMode = activity.getResources().getBoolean(R.bool.appirator_test_mode);
        // All counters and dates are read from one preferences file named after the package plus
        // "appRate".
        SharedPreferences sharedPreferences = activity.getSharedPreferences(activity.getPackageName() + "appRate", Context.MODE_PRIVATE);
        if (!testMode && sharedPreferences.getBoolean("rateclicked", false)) {
            AppLogger.logger.log("Cant show because rate yes has been clicked before");
        } else {
            if (testMode) {
                AppLogger.logger.log("Shown because in test mode");
            } else {
                long firstLaunchDate = sharedPreferences.getLong("date_firstlaunch", 0L);
                long reminderPressedDate = sharedPreferences.getLong("date_reminder_pressed", 0L);
                long readCount = sharedPreferences.getLong("read_count", 0L);
                long launchCount = sharedPreferences.getLong("launch_count", 0L);
                AppUser user = UserSessionManager.instance.loadUser();
                // Without a stored user nothing is shown and nothing is logged.
                if (user == null) {
                    return;
                }
                if (user.isSubscribed()) {
                    if (reminderPressedDate != 0) {
                        // The int resource is multiplied by 86400 before widening to long. For
                        // example, 3 days gives 3 × 86400 × 1000 = 259,200,000 ms after the time
                        // remind-later was pressed. A stored 0 means remind-later was never
                        // pressed, so this check is skipped.
                        if (System.currentTimeMillis() >= reminderPressedDate + (activity.getResources().getInteger(R.integer.appirator_days_before_reminding) * 86400 * 1000L)) {
                            AppLogger.logger.log("Shown because user is subscribed");
                            AppLogger.logger.log("will show because remind me later time has finished");
                        } else {
                            AppLogger.logger.log("cant show because remind me later time hasnt finished ");
                            return;
                        }
                    }
                } else {
                    SharedPreferences sharedPreferences2 = activity.getSharedPreferences(activity.getPackageName() + "appRate", Context.MODE_PRIVATE);
                    long sessionLaunchCount = sharedPreferences2.getLong("launch_count", 0L);
                    long timeSpent = sharedPreferences2.getLong("time_spent", 0L);
                    // With no launches the average stays 0 and the minimum of 120 below blocks the
                    // dialog. For example, time_spent 600 over 4 launches gives 150, which passes.
                    if (sessionLaunchCount > 0) {
                        averageSessionTime = (long) ((double) timeSpent / sessionLaunchCount);
                    }
                    AppLogger.logger.log("average time  %s launch count : %s", Long.valueOf(averageSessionTime), Long.valueOf(launchCount));
                    if (averageSessionTime < 120) {
                        AppLogger.logger.log("Cant Shown because average session time is less than 2 min");
                        return;
                    }
                    if (readCount < 3) {
                        AppLogger.logger.log("Cant Shown because reader was opened less than 3 times");
                        return;
                    }
                    if (launchCount < activity.getResources().getInteger(R.integer.appirator_launches_until_prompt)) {
                        AppLogger.logger.log("Cant Shown because launch count is less than %s", Integer.valueOf(activity.getResources().getInteger(R.integer.appirator_launches_until_prompt)));
                        return;
                    }
                    // When no first-launch date is stored, the default 0 makes this check pass for
                    // any current time.
                    if (System.currentTimeMillis() < firstLaunchDate + (activity.getResources().getInteger(R.integer.appirator_days_until_prompt) * 86400 * 1000L)) {
                        AppLogger.logger.log("Cant Shown because app has been with user less than %s", Integer.valueOf(activity.getResources().getInteger(R.integer.appirator_days_until_prompt)));
                        return;
                    }
                    if (reminderPressedDate != 0) {
                        if (System.currentTimeMillis() >= reminderPressedDate + (activity.getResources().getInteger(R.integer.appirator_days_before_reminding) * 86400 * 1000L)) {
                            AppLogger.logger.log("will show because remind me later time has finished");
                        } else {
                            AppLogger.logger.log("cant show because remind me later time hasnt finished ");
                            return;
                        }
                    }
                }
            }
            // The activity is checked again after the preference checks, because the dialog is
            // attached to it.
            if (activity.isFinishing() || activity.isDestroyed() || !ListUtils.isActivityAlive(activity)) {
                return;
            }
            AppUser currentUser = UserSessionManager.instance.loadUser();
            // The user is loaded again here. The dialog is skipped when no activity is current,
            // while the reader is in front, or when no user is signed in.
            if (AppUtils.findCurrentActivity() != null && !(AppUtils.findCurrentActivity() instanceof ReaderActivity) && currentUser != null) {
                AnalyticsEvent2 analyticsEvent = new AnalyticsEvent2("rate_us_shown", new HashMap<>(), null, 1020);
                // The rate_us_shown event goes to every identification listener, the debug log
                // list and the EventBus before the dialog is added. All three happen even if the
                // final liveness check below stops the dialog.
                for (ReaderCallback listener : AnalyticsUtils.identificationListeners) {
                    listener.onPageEvent(analyticsEvent);
                }
                DebugListsFragment.analyticsLogs.add(new AnalyticsLogItem(analyticsEvent));
                EventBus.getDefault().post(new BelladorMessageEvent(BelladorGlobalEvents.analyticalEventFired));
                AskUserFeedbackDialog askUserFeedbackDialog = new AskUserFeedbackDialog();
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                    boolean isCompatHost = activity instanceof ActivityCompatHost;
                    FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                    a_2 transaction = FragmentTransactions.newBackStackRecord(supportFragmentManager, supportFragmentManager);
                    transaction.doAddOp(0, askUserFeedbackDialog, null, 1);
                    transaction.commitInternal(true);
                }
            }
        }
    }

    /**
     * Splitting with limit -1 keeps empty pieces, which the loop then drops. So "/a//b/" gives [a,
     * b], and "" or "/" gives an empty list.
     */
    public static ArrayList splitPath(String path) {
        ArrayList segments = new ArrayList<>();
        String[] parts = path.split("/", -1);
        for (int i = 0; i < parts.length; i++) {
            if (!parts[i].isEmpty()) {
                segments.add(parts[i]);
            }
        }
        return segments;
    }

    /**
     * Segments are joined with no leading slash. An empty list gives "/". For example, [a, b]
     * gives "a/b". Every element must be a String, or the cast in the loop throws
     * ClassCastException.
     */
    public static String joinPath(List list) {
        if (list.isEmpty()) {
            return "/";
        }
        StringBuilder sb = new StringBuilder();
        boolean first = true;
        for (String segment : (List<String>) list) {
            if (!first) {
                sb.append("/");
            }
            sb.append(segment);
            first = false;
        }
        return sb.toString();
    }

    /**
     * The builder is bound to this instance, so each subclass supplies the map through createMap.
     */
    public MultimapBuilder createBuilder() {
        ArgumentChecks.checkNonnegative(2, "expectedValuesPerKey");
        return new MultimapBuilder(this);
    }

    /**
     * A null object hashes as 0, and mixHash(0) is also 0.
     */
    public static int hashObject(Object obj) {
        return mixHash(obj == null ? 0 : obj.hashCode());
    }

    // Spreads the bits of a hash code by multiplying and rotating it.
    public static int mixHash(int hashCode) {
        // The multiplications are done in long and then cut to the low 32 bits, which gives the
        // same bits as int multiplication would.
        return (int) (Integer.rotateLeft((int) (hashCode * -862048943L), 15) * 461845907L);
    }

    /**
     * Subclasses implement these. The boolean variants take a holder with an expected and an
     * update value, and return a result that callers branch on.
     */
    public abstract Waiter swapWaiters(AsyncState state);

    public abstract void setNextWaiter(Waiter waiter, Waiter next);

    public abstract void setNextListener(ListenerNode listenerNode, ListenerNode next);

    public abstract void setWaiterThread(Waiter waiter, Thread thread);

    public abstract void setThreadOwner(ListenerNode listenerNode, Thread thread);

    public abstract void accept(Object first, Object second);

    public abstract void run();

    public abstract boolean casListeners(AsyncState state, ListenerList expected, ListenerList update);

    public abstract boolean casCallbacks(StateHolder holder, CallbackNode expected, CallbackNode update);

    public abstract boolean casValue(AsyncState state, Object expected, Object update);

    public abstract boolean casStateValue(StateHolder holder, Object expected, Object update);

    public abstract boolean casWaiters(AsyncState state, Waiter expected, Waiter update);

    public abstract boolean casListenerNodes(StateHolder holder, ListenerNode expected, ListenerNode update);

    public abstract Map createMap();

    public abstract ListenerList swapListeners(AsyncState state);
}
