package app.vision;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelKt;

import app.billing5.KeysetBuilder;
import app.init.CpuInfo;
import app.input.FrameLogger;
import app.persistence.MasterKeyHandle;
import app.reader.data.BookRepository;
import app.reader.data.BookmarkUpdateTask;
import app.reader.layout.DatabaseHolder;
import app.reader.layout.ReaderResource;
import app.startup.AppInitializer;
import app.util5.AppUtils;

import com.bellador.app.MainApplication;
import com.bellador.app.R;
import com.bellador.app.Secrets;
import com.bellador.reader.model.db.BookPage;
import com.bellador.reader.model.db.PageBookMark;
import com.bellador.reader.repo.database.BookDatabase;
import com.google.gson.Gson;

import coroutines.BuildersKt;

import crypto.AeadPrimitive;
import crypto.CryptoRegistry;
import crypto.KeyTemplates;
import crypto.KeysetHandle;
import crypto.PrimitiveRegistry;

import cryptoconfig.BuildConstants;
import cryptoconfig.FlagConstants;

import cryptostate.InitState;

import curves.AkimaInterpolator;
import curves.LinearInterpolator2;
import curves.SplineInterpolator;

import kotlinx.coroutines.Dispatchers;

import app.util6.ApiErrorHandler;

import io.CryptoConfigCode;
import io.CryptoInit;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import keysets.KeysetManager;

import legacyprefs.ObfuscatedSharedPreferences;

import preferences.PreferenceKey;

import reader.ReaderViewModel;

import secureprefs.EncryptedSharedPreferences;
import secureprefs.MasterKeyBuilder;
import secureprefs.MasterKeys;

import text.FloatValidator;
import text.StringNumbersKt;
import text.StringUtils;

/**
 * createInterpolator hands back its fits typed as this class, so callers use them only through the
 * abstract members below; the static helpers need no instance.
 */
public abstract class SecurePrefs {
    /**
     * Caches the manifest flag for the process; isPerfLogcatEnabled fills it on its first
     * successful lookup.
     */
    public static Boolean perfLogcatCache;

    /// Opens preferences whose keys and values are encrypted with keysets kept in the same preferences file.
    public static EncryptedSharedPreferences createEncryptedPreferences(Context context, String name, MasterKeyHandle masterKeyHandle) throws IOException, GeneralSecurityException {
        String keyAlias = (String) masterKeyHandle.keyAlias;
        int buildConstant = BuildConstants.VALUE;
        CryptoRegistry.register(FlagConstants.DEFAULT);

        // Config registration runs only while InitState reports no earlier initialization; the
        // other setup calls run on every invocation.
        if (!InitState.initialized.get()) {
            CryptoRegistry.registerConfig(new CryptoConfigCode(9), true);
        }
        CryptoInit.initialize();
        Context applicationContext = context.getApplicationContext();
        KeysetBuilder keyBuilder = new KeysetBuilder(1);
        // AES256_SIV is deterministic, so equal preference names give equal encrypted names, while
        // values get AES256_GCM below.
        keyBuilder.keyTemplate = KeyTemplates.byName("AES256_SIV");
        // getApplicationContext may return null; the check comes before the context is stored or
        // any keyset is built.
        if (applicationContext == null) {
            throw new IllegalArgumentException("need an Android context");
        }
        keyBuilder.context = applicationContext;
        // Both keysets live under these fixed names inside the preferences file called name, so
        // each file keeps its own pair, and the master key uri points them at the keystore entry
        // of keyAlias.
        keyBuilder.keysetName = "__androidx_security_crypto_encrypted_prefs_key_keyset__";
        keyBuilder.prefFileName = name;
        keyBuilder.withMasterKeyUri("android-keystore://" + keyAlias);
        KeysetManager keyManager = keyBuilder.build();
        KeysetHandle publicKeysetHandle;
        synchronized (keyManager) {
            publicKeysetHandle = keyManager.getKeysetHandle();
        }
        KeysetBuilder valueBuilder = new KeysetBuilder(1);
        valueBuilder.keyTemplate = KeyTemplates.byName("AES256_GCM");
        valueBuilder.context = applicationContext;
        valueBuilder.keysetName = "__androidx_security_crypto_encrypted_prefs_value_keyset__";
        valueBuilder.prefFileName = name;
        valueBuilder.withMasterKeyUri("android-keystore://" + keyAlias);
        KeysetHandle keysetHandle = valueBuilder.build().getKeysetHandle();
        // The SIV keyset supplies the primitive for names and the GCM keyset the AEAD for values;
        // the constructor takes the value AEAD before the name primitive, next to the private
        // preferences file itself.
        PrimitiveRegistry primitiveRegistry = (PrimitiveRegistry) publicKeysetHandle.getPrimitive(PrimitiveRegistry.class);
        AeadPrimitive aeadPrimitive = (AeadPrimitive) keysetHandle.getPrimitive(AeadPrimitive.class);

        return new EncryptedSharedPreferences(name, applicationContext.getSharedPreferences(name, Context.MODE_PRIVATE), aeadPrimitive, primitiveRegistry);
    }

    /// Copies the content behind the uri into a temporary file named like the original.
    public static File copyToTempFile(FragmentActivity mainActivity, Uri uri) throws IOException {
        String fileName = null;
        // Only content uris are queried for a display name; file and other schemes go straight to
        // the path fallback.
        if (Objects.equals(uri.getScheme(), "content")) {
            Cursor cursor = mainActivity.getContentResolver().query(uri, null, null, null, null);
            if (cursor != null) {
                try {
                    if (cursor.moveToFirst()) {
                        // An exception while reading is printed and leaves fileName null, and the
                        // cursor is closed in every case.
                        fileName = cursor.getString(cursor.getColumnIndex("_display_name"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    cursor.close();
                }
            }
        }
        // For example a display name of "docs/a.pdf" becomes "a.pdf".
        if (fileName != null) {
            // The display name comes from the provider; keep only its last path segment.
            fileName = new File(fileName).getName();
        }
        // Fallback: the uri path, cut after the separator index that lastIndexOf returns, where -1
        // keeps the whole path; a uri without a path makes requireNonNull throw
        // NullPointerException.
        if (fileName == null) {
            String path = uri.getPath();
            Objects.requireNonNull(path);
            String separator = File.separator;
            int separatorIndex = StringUtils.lastIndexOf(path, separator, 6);
            if (separatorIndex != -1) {
                path = path.substring(separatorIndex + 1);
            }
            fileName = path;
        }
        // The name splits at the returned dot index with the dot kept in the suffix, so an index
        // of 4 in "book.epub" gives "book" and ".epub".
        int dotIndex = StringUtils.lastIndexOf(fileName, ".", 6);
        String prefix;
        String suffix;
        if (dotIndex != -1) {
            prefix = fileName.substring(0, dotIndex);
            suffix = fileName.substring(dotIndex);
        } else {
            // An empty suffix, unlike null, keeps createTempFile from appending its default
            // ".tmp".
            suffix = "";
            prefix = fileName;
        }
        // File.createTempFile throws IllegalArgumentException when the prefix is shorter than
        // three characters, e.g. "ab.txt", so such a prefix is padded; the file is renamed below.
        File createTempFile = File.createTempFile(prefix.length() < 3 ? prefix + "___" : prefix, suffix);
        // The target has the original name in the temp directory; when createTempFile already
        // produced that exact path, no rename is needed.
        File file = new File(createTempFile.getParent(), fileName);
        if (!file.equals(createTempFile)) {
            // A leftover file of the same name from an earlier copy is removed so the rename can
            // use the name.
            if (file.exists()) {
                if (file.delete()) {
                    Log.d("FileUtil", "Delete old " + fileName + " file");
                }
            }
            // Whether or not the rename succeeds, the data below is written to file, which
            // FileOutputStream creates if needed.
            if (createTempFile.renameTo(file)) {
                Log.d("FileUtil", "Rename file to " + fileName);
            }
        }
        // Deletion is only registered for normal VM exit; the file remains until then.
        file.deleteOnExit();
        InputStream openInputStream = mainActivity.getContentResolver().openInputStream(uri);
        FileOutputStream fileOutputStream = null;
        FileNotFoundException openError = null;
        // If the output cannot be opened, the stream stays null, and any input data then makes the
        // copy throw the error from opening it.
        try {
            fileOutputStream = new FileOutputStream(file);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            openError = e;
        }
        // Both streams are closed at the end, either of them may be null.
        try (InputStream input = openInputStream; FileOutputStream output = fileOutputStream) {
            // A null input stream copies nothing, so the file is returned without data.
            if (input != null) {
                // Copies in 4096-byte chunks until read returns -1; a zero-length read writes
                // nothing and the loop continues.
                byte[] buffer = new byte[4096];
                while (true) {
                    int read = input.read(buffer);
                    if (-1 == read) {
                        break;
                    }
                    if (output == null) {
                        throw openError;
                    }
                    output.write(buffer, 0, read);
                }
            }
        }
        return file;
    }

    /// Creates the curve fit for the given type: 0 gives a spline fit, 2 a constant one, any other
    /// type the remaining fit. A single knot always gives the constant fit.
    public static SecurePrefs createInterpolator(int type, double[] knots, double[][] data) {
        if (knots.length == 1) {
            type = 2;
        }
        if (type != 0) {
            if (type != 2) {
                // Every type other than 0 and 2 takes this branch; scratch gets one slot per
                // column of the first data row.
                AkimaInterpolator interpolator = new AkimaInterpolator();
                int length = data[0].length;
                interpolator.scratch = new double[length];
                interpolator.knots = knots;
                interpolator.data = data;
                if (length > 2) {
                    double previousX = 0.0;
                    double previousY = 0.0;
                    int index = 0;
                    while (index < knots.length) {
                        double value = data[index][0];
                        if (index > 0) {
                            Math.hypot(value - previousX, value - previousY);
                        }
                        index++;
                        previousX = value;
                        previousY = previousX;
                    }
                }
                return interpolator;
            }
            // Only knots[0] and data[0] are kept; with an empty knots array and type 2, knots[0]
            // throws ArrayIndexOutOfBoundsException.
            LinearInterpolator2 constant = new LinearInterpolator2();
            constant.knot = knots[0];
            constant.data = data[0];
            return constant;
        }
        // The spline receives the full knot and data arrays.
        return new SplineInterpolator(knots, data);
    }

    /// Derives the preferences password from the device id, device properties and an app resource.
    public static String getDevicePassword(Context context) {
        AppInitializer deviceIdProvider = MainApplication.deviceIdProvider;
        Context appContext = MainApplication.appContext;
        // MainApplication.appContext must be set before this runs; otherwise requireNonNull throws
        // NullPointerException.
        Objects.requireNonNull(appContext);
        // The device id comes from the application context, while the resource below is read
        // through the given context.
        String deviceId = String.valueOf(AppInitializer.deviceIdToLong(appContext));
        String password = context.getResources()
                .getString(R.string.prefsPassword);
        // The string changes whenever the id, any of these build fields or the CPU architecture
        // differs, which is what makes bindToDevice clear stored preferences.
        String device = deviceId + Build.MODEL + Build.MANUFACTURER + Build.HARDWARE + Build.BOARD + CpuInfo.getArchitecture();
        // Returns the result of Secrets.d on the device string followed by the resource text.
        return new Secrets().d(device + password);
    }

    /// Gets the master key; if that fails, the stored key is deleted and created again.
    public static MasterKeyHandle getMasterKey(Context context)
            throws IOException, GeneralSecurityException {
        MasterKeyHandle masterKeyHandle;
        try {
            MasterKeyBuilder masterKeyBuilder = new MasterKeyBuilder(context);
            masterKeyBuilder.prepare();
            // Below API 23 no keystore key is made; the handle only carries the builder's alias
            // with a null second field.
            masterKeyHandle = Build.VERSION.SDK_INT >= 23 ? MasterKeys.getOrCreate(masterKeyBuilder) : new MasterKeyHandle(masterKeyBuilder.keyAlias, null);
        } catch (Exception e) {
            try {
                KeyStore instance = KeyStore.getInstance("AndroidKeyStore");
                instance.load(null);
                // Deletes the entry under the fixed default alias if present; keystore errors here
                // are only logged, and the retry still runs.
                if (instance.containsAlias("_androidx_security_master_key_")) {
                    instance.deleteEntry("_androidx_security_master_key_");
                }
            } catch (Exception e2) {
                AppUtils.logException(e2);
            }
            // The retry is not guarded, so a second failure propagates to the caller.
            MasterKeyBuilder masterKeyBuilder2 = new MasterKeyBuilder(context);
            masterKeyBuilder2.prepare();
            masterKeyHandle = Build.VERSION.SDK_INT >= 23 ? MasterKeys.getOrCreate(masterKeyBuilder2) : new MasterKeyHandle(masterKeyBuilder2.keyAlias, null);
        }
        return masterKeyHandle;
    }

    /// Opens encrypted preferences on API 23+, falling back to obfuscated preferences, and binds them to the device.
    public static SharedPreferences openSecurePreferences(Context context, String name) {
        SharedPreferences preferences;
        // Build.VERSION_CODES.M is API 23, the same bound getMasterKey uses.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                preferences = createEncryptedPreferences(context, name, getMasterKey(context));
                bindToDevice(context, preferences);
            } catch (Exception e) {
                AppUtils.logException(e);
                // The fallback is keyed by the device password; an exception here is not caught
                // and reaches the caller.
                preferences = new ObfuscatedSharedPreferences(context, getDevicePassword(context), name);
                bindToDevice(context, preferences);
            }
        } else {
            preferences = new ObfuscatedSharedPreferences(context, getDevicePassword(context), name);
            bindToDevice(context, preferences);
        }
        return preferences;
    }

    public abstract float valueAt(Object target);

    /**
     * Opening in "rw" mode creates the file when it is missing, so a true result can leave a new
     * empty file behind.
     */
    public static final boolean isWritable(File file) {
        try {
            RandomAccessFile randomAccessFile = new RandomAccessFile(file, "rw");
            try {
                randomAccessFile.close();
                return true;
            } catch (IOException e2) {
                // The open already succeeded, so a failing close still counts as writable.
                return true;
            }
        } catch (Exception e3) {
            // Any Exception, such as FileNotFoundException or SecurityException, gives false;
            // Errors are rethrown.
            return false;
        } catch (Throwable e4) {
            throw e4;
        }
    }

    /// Reads the firebase_performance_logcat_enabled flag from the manifest meta-data and caches it.
    public static boolean isPerfLogcatEnabled(Context context) {
        Boolean bool;
        if ((bool = perfLogcatCache) != null) {
            return bool.booleanValue();
        }
        try {
            // metaData is null when the application declares none, and the resulting
            // NullPointerException is handled below like a missing package.
            perfLogcatCache = Boolean.valueOf(context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData.getBoolean("firebase_performance_logcat_enabled", false));
            return perfLogcatCache.booleanValue();
        } catch (PackageManager.NameNotFoundException | NullPointerException e) {
            String message = e.getMessage();
            FrameLogger.getLogger().log("No perf logcat meta data found " + message);
            return false;
        }
    }

    public abstract double interpolate(double t);

    public abstract void interpolateInto(double t, double[] out);

    public abstract void interpolateIntoFloat(double t, float[] out);

    public abstract double derivative(double t);

    public abstract void derivativeInto(double t, double[] out);

    public abstract double[] getKnots();

    public abstract void setValue(float value, Object target);

    /// Finds the bookmark that lies on the given page.
    public static final PageBookMark findBookmarkForPage(BookPage bookPage, ReaderResource readerResource) {
        PageBookMark pageBookMark;
        // Returns the first note in list order that matches, or null when none does.
        Iterator<?> it = readerResource.notes.iterator();
        while (true) {
            if (it.hasNext()) {
                pageBookMark = (PageBookMark) it.next();
                // The page range is half-open: with startIndex 100 and endIndex 200, index 199
                // matches but 200 belongs to the next page.
                if (pageBookMark.chapterNumber == bookPage.chapterNumber &&
                        pageBookMark.index >= bookPage.startIndex &&
                        pageBookMark.index < bookPage.endIndex) break;
            } else {
                pageBookMark = null;
                break;
            }
        }
        return pageBookMark;
    }

    /**
     * Any orientation other than portrait, including undefined, gives false.
     */
    public static final boolean isPortrait(Context context) {
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    /**
     * Saturates instead of wrapping: 3_000_000_000L gives 2147483647 and -3_000_000_000L gives
     * -2147483648, where a plain cast would wrap around.
     */
    public static int clampToInt(long value) {
        if (value > Integer.MAX_VALUE) {
            return Integer.MAX_VALUE;
        }
        if (value < Integer.MIN_VALUE) {
            return Integer.MIN_VALUE;
        }
        return (int) value;
    }

    /// Adds or removes a bookmark and stores the change in the background.
    public static void updateBookmark(ReaderViewModel viewModel, boolean add, PageBookMark pageBookMark) {
        // The in-memory list changes right away on the caller's thread, before the database work
        // is started.
        if (add) {
            viewModel.repository.notes.add(pageBookMark);
        } else {
            viewModel.repository.notes.remove(pageBookMark);
        }
        try {
            BookRepository bookRepository = BookDatabase.repository;
            DatabaseHolder databaseHolder = DatabaseHolder.INSTANCE;
            String databaseName = viewModel.getLocalBookInfo().editionId;
            BookDatabase bookDatabase = databaseHolder.getDatabase(databaseName);
            // No database for the edition makes this throw; the catch only logs it, so the
            // in-memory change stays without being stored.
            Objects.requireNonNull(bookDatabase);
            BookmarkUpdateTask bookmarkUpdateTask = new BookmarkUpdateTask(add, bookDatabase, pageBookMark, null);
            // The write runs on the IO dispatcher in the view model's scope, so it is cancelled if
            // the view model is cleared first.
            BuildersKt.launch$default(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), 0, bookmarkUpdateTask, 2);
        } catch (Exception e) {
            AppUtils.logException(e);
        }
    }

    /// Migrate from shared_pref to encrypted shared_pref if need
    public static void migratePreferences(Context context, ObfuscatedSharedPreferences legacyPreferences, String name, String legacyName) {
        // Opening through openSecurePreferences also binds the file to the device before the flag
        // is read.
        SharedPreferences encryptedSharedPreferences = openSecurePreferences(context, name);
        // The flag lives in the same preferences, so a device change that makes bindToDevice clear
        // them also clears it.
        if (encryptedSharedPreferences.getBoolean("prefs_migrated", false)) {
            return;
        }
        // An empty legacy store skips the copy, yet the flag is still set at the end.
        if (!((HashMap) legacyPreferences.getAll()).isEmpty()) {
            SharedPreferences.Editor edit = encryptedSharedPreferences.edit();
            PreferenceKey[] keys = PreferenceKey.values();
            // Capacity is whatever mapCapacity returns for the key count, but never below 16.
            int mapCapacity = ApiErrorHandler.mapCapacity(keys.length);
            int n = 16;
            if (mapCapacity >= 16) {
                n = mapCapacity;
            }
            // Legacy entries are stored under hashed key names.
            LinkedHashMap linkedHashMap = new LinkedHashMap(n);
            // Maps each hashed key name back to its PreferenceKey so legacy entries can be
            // matched.
            for (PreferenceKey key : keys) {
                linkedHashMap.put(ObfuscatedSharedPreferences.hashKey(key.name), key);
            }
            for (Map.Entry entry : (Set<Map.Entry>) ((HashMap) legacyPreferences.getAll()).entrySet()) {
                String hashedKey = (String) entry.getKey();
                Object value = entry.getValue();
                PreferenceKey preferenceKey = (PreferenceKey) linkedHashMap.get(hashedKey);
                // Legacy entries whose hashed name matches no PreferenceKey are dropped.
                if (preferenceKey == null) {
                    continue;
                }
                // Legacy strings are retyped: exact "true" or "false" become booleans,
                // case-sensitively, so "True" is not; then int, long and float are tried in that
                // order, and text none of them accepts stays a string.
                if (value instanceof String) {
                    if (Objects.equals(value, "true") || Objects.equals(value, "false")) {
                        edit.putBoolean(preferenceKey.name, Boolean.parseBoolean((String) value));
                    } else {
                        String text = (String) value;
                        Float parsed = null;
                        if (StringNumbersKt.toIntOrNull(text) != null) {
                            edit.putInt(preferenceKey.name, Integer.parseInt(text));
                        } else if (StringNumbersKt.toLongOrNull(text) != null) {
                            edit.putLong(preferenceKey.name, Long.parseLong(text));
                        } else {
                            try {
                                if (FloatValidator.INSTANCE.isValidFloat(text)) {
                                    parsed = Float.valueOf(Float.parseFloat(text));
                                }
                            } catch (NumberFormatException e) {
                            }
                            // A NumberFormatException leaves parsed null, so the text is stored as
                            // a string.
                            if (parsed != null) {
                                edit.putFloat(preferenceKey.name, Float.parseFloat(text));
                            } else {
                                edit.putString(preferenceKey.name, text);
                            }
                        }
                    }
                } else if (value instanceof Boolean) {
                    edit.putBoolean(preferenceKey.name, ((Boolean) value).booleanValue());
                } else if (value instanceof Integer) {
                    edit.putInt(preferenceKey.name, ((Number) value).intValue());
                } else if (value instanceof Long) {
                    edit.putLong(preferenceKey.name, ((Number) value).longValue());
                } else if (value instanceof Float) {
                    edit.putFloat(preferenceKey.name, ((Number) value).floatValue());
                } else {
                    // Anything else, such as a string set, is stored as its Gson JSON text.
                    edit.putString(preferenceKey.name, new Gson().toJson(value));
                }
            }
            // apply updates the in-memory values at once and writes to disk in the background,
            // before the legacy file is deleted.
            edit.apply();
            try {
                Context appContext = MainApplication.appContext;
                Objects.requireNonNull(appContext);
                // The legacy file sits in the shared_prefs folder of the app data directory, the
                // parent of getFilesDir.
                File file = new File(appContext.getFilesDir().getParent(), "shared_prefs/" + legacyName + ".xml");
                if (file.exists()) {
                    file.delete();
                }
            } catch (Exception e2) {
                AppUtils.logException(e2);
            }
        }
        // Set even when nothing was copied, so later calls return at the first check.
        encryptedSharedPreferences.edit().putBoolean("prefs_migrated", true).apply();
    }

    /// Binds the preferences to the current device; they are cleared when the device password changes.
    public static void bindToDevice(Context context, SharedPreferences sharedPreferences) {
        String password = getDevicePassword(context);
        String string = sharedPreferences.getString("device_bind", null);
        // A file without a marker is adopted as it is: its entries stay and the current password
        // is stored.
        if (string == null) {
            sharedPreferences.edit().putString("device_bind", password).apply();

        } else if (!Objects.equals(string, password)) {
            // The editor applies clear before the put regardless of call order, so only
            // device_bind remains afterwards; a matching marker leaves the file untouched.
            sharedPreferences.edit().clear().putString("device_bind", password).apply();
        }
    }
}
