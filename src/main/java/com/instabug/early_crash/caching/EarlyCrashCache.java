package com.instabug.early_crash.caching;

import com.instabug.early_crash.threading.CacheOperationRunner;

import java.util.List;

import org.json.JSONObject;

/**
 * This interface serves as a handler for operations related to crash storage and retrieval.
 *
 * It provides methods for saving, reading, and managing crash data.
 * It allows customization of behavior through the provided [CacheOperationRunner].
 */
public interface EarlyCrashCache {

    /**
     * Reads the content of the crash file associated with the provided ID.
     *
     * @param id The identifier of the crash to be read.
     * @param cacheExecMode The operation mode for reading, controlling how the cache interacts with the filesystem.
     * @return {@code JSONObject} representing the crash, or {@code null} if no crash data is found for the provided ID.
     */
    public abstract JSONObject readCrashJson(String id, CacheOperationRunner cacheExecMode);

    /**
     * May return null. Callers read its b field as the crash id and its c field as the crash JSON.
     */
    public abstract kotlin.Pair getMostRecent(CacheOperationRunner cacheExecMode);

    public abstract void setCrashState(int state, CacheOperationRunner cacheExecMode);

    /**
     * Saves a crash with the specified date and content to the cache.
     *
     * @param date The date when the crash occurred.
     * @param crashContent The content or details of the crash.
     * @param cacheExecMode The operation mode for saving, impacting how the cache stores data.
     */
    public abstract void save(long date, JSONObject crashContent, CacheOperationRunner cacheExecMode);

    /**
     * Takes the runner explicitly; the Defaults helpers substitute only for getMostRecent and
     * save.
     */
    public abstract List getAllCrashes(CacheOperationRunner cacheExecMode);

    public abstract void deleteCrash(String id, CacheOperationRunner cacheExecMode);

    public abstract void deleteAll(CacheOperationRunner cacheExecMode);


    public static abstract class EarlyCrashCacheDefaults   {

        /**
         * Bit value 1 covers cacheExecMode, the only parameter, so mask 1 with a null runner is
         * valid. Any non-null handler throws instead.
         */
        public static kotlin.Pair getMostRecent(EarlyCrashCache earlyCrashCache, CacheOperationRunner cacheExecMode, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getMostRecent");
            }
            if ( (mask & 1) != 0) {
                cacheExecMode = CacheOperationRunner.companion.getDefault();
            }
            return earlyCrashCache.getMostRecent(cacheExecMode);
        }

        public static void save(EarlyCrashCache earlyCrashCache, long date, JSONObject crashContent, CacheOperationRunner cacheExecMode, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: save");
            }
            // Bits follow parameter order: 1 is date, 2 is crashContent and 4 is cacheExecMode.
            // Only the runner is ever substituted, so mask 4 replaces it and bits 1 and 2 change
            // nothing.
            if ( (mask & 4) != 0) {
                cacheExecMode = CacheOperationRunner.companion.getDefault();
            }
            earlyCrashCache.save(date, crashContent, cacheExecMode);
        }
    }
}
