package preferences;

/**
 * The preference keys the app stores. SecurePrefs moves each of them from the legacy obfuscated
 * file (PrefsV1) into the encrypted one (PrefsV2); a legacy entry under any other key is left
 * behind.
 */
public enum PreferenceKey {
    KEY_USER("KEY_USER"),
    DID_CALL_FIRST_OPEN("did_call_first_open"),
    SPLASH_IMAGE_KEY("splash_image_key"),
    SERVER_TIME_DIFF("server_time_diff"),
    SERVER_URL("server_url"),
    E_INK_SUPPORT("e_ink_support"),
    IS_USER_ENABLED_VIBRATE_REPORT_ISSUE("is_user_enabled_vibrate_report_issue"),
    DESERVES_FREE_TRIAL_V2("deserves_free_trial_v2"),
    AUDIO_BOOK_FEATURE_KEY("audio_book_feature_key"),
    COUNTRY_ISO("country_iso"),
    CITY_ISO("city_iso"),
    EXCEPTION_COUNTRIES_TIME_LIMIT("exception_countries_time_limit"),
    TIME_SPENT_OFFLINE_SHARED_PREF_KEY("timeSpentOfflineSharedPrefKey"),
    IS_DISCLOSURE_ACCEPTED("is_disclosure_accepted"),
    DEVICE_NAME_NEW("Device_name_new"),
    KEY_AUDIO_MIGRATION_OCCURRED("KEY_AUDIO_MIGRATION_OCCURRED"),
    AUDIO_BOOK_LIBRARY_SORT("audio_book_library_sort"),
    DRIVE_MODE_ENABLED_TYPE("drive_mode_enabled_type"),
    HAS_ADDED_VOTED_BOOKS("has_added_voted_books"),
    IS_SYNCED_BEFORE("isSyncedBefore"),
    IS_DISCLOSURE_SHOWN("is_disclosure_shown"),
    IS_PUSH_NOTIFICATION_ACTIVE("is_push_notification_active"),
    PUSH_NOTIFICATION_TOKEN("push_notification_token"),
    REMOVED_CACHE_ENCRYPTION("removed_cache_encryption");

    /** The key as stored. */
    public final String name;

    PreferenceKey(String name) {
        this.name = name;
    }
}
