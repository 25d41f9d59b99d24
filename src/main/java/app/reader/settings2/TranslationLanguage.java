/*
 * Lists translation languages, each with a numeric id, a display name and a language code. The
 * first entry uses "auto" instead of a code, and its name and ARABIC's are in Arabic while the
 * rest are in English.
 */
package app.reader.settings2;

public enum TranslationLanguage {

     AUTO_DETECT(0, "أوتوماتيك", "auto"),
     ARABIC(1, "العربية", "ar"),
     FRENCH(2, "French", "fr"),
     ENGLISH(3, "English", "en"),
     GERMAN(4, "German", "de"),
     RUSSIAN(5, "Russian", "ru"),
     ITALIAN(6, "Italian", "it"),
     SPANISH(7, "Spanish", "es"),
    /**
     * HEBREW (id 30) sits after SPANISH, so from HEBREW through HAITIAN_CREOLE the ordinal differs
     * from the id (AFRIKAANS has ordinal 9 but id 8); from HINDI on they match again.
     */
    HEBREW(30, "Hebrew", "iw"),
    AFRIKAANS(8, "Afrikaans", "af"),
    ALBANIAN(9, "Albanian", "sq"),
    ARMENIAN(10, "Armenian", "hy"),
    AZERBAIJANI(11, "Azerbaijani", "az"),
    BASQUE(12, "Basque", "eu"),
    BELARUSIAN(13, "Belarusian", "be"),
    BENGALI(14, "Bengali", "bn"),
    BULGARIAN(15, "Bulgarian", "bg"),
    CATALAN(16, "Catalan", "ca"),
    /**
     * CHINESE and CHINESE_SIMPLIFIED share "zh-CN", so a search of values() by code meets CHINESE
     * first.
     */
    CHINESE(17, "Chinese", "zh-CN"),
    CROATIAN(18, "Croatian", "hr"),
    CZECH(19, "Czech", "cs"),
    DANISH(20, "Danish", "da"),
    DUTCH(21, "Dutch", "nl"),
    ESTONIAN(22, "Estonian", "et"),
    FILIPINO(23, "Filipino", "tl"),
    FINNISH(24, "Finnish", "fi"),
    GALICIAN(25, "Galician", "gl"),
    GEORGIAN(26, "Georgian", "ka"),
    GREEK(27, "Greek", "el"),
    GUJARATI(28, "Gujarati", "gu"),
    HAITIAN_CREOLE(29, "Haitian Creole", "ht"),
     HINDI(31, "Hindi", "hi"),
    HUNGARIAN(32, "Hungarian", "hu"),
    ICELANDIC(33, "Icelandic", "is"),
    INDONESIAN(34, "Indonesian", "id"),
    IRISH(35, "Irish", "ga"),
    JAPANESE(36, "Japanese", "ja"),
    KANNADA(37, "Kannada", "kn"),
    KOREAN(38, "Korean", "ko"),
    LATIN(39, "Latin", "la"),
    LATVIAN(40, "Latvian", "lv"),
    LITHUANIAN(41, "Lithuanian", "lt"),
    MACEDONIAN(42, "Macedonian", "mk"),
    MALAY(43, "Malay", "ms"),
    MALTESE(44, "Maltese", "mt"),
    NORWEGIAN(45, "Norwegian", "no"),
    PERSIAN(46, "Persian", "fa"),
    POLISH(47, "Polish", "pl"),
    PORTUGUESE(48, "Portuguese", "pt"),
    ROMANIAN(49, "Romanian", "ro"),
    SERBIAN(50, "Serbian", "sr"),
    SLOVAK(51, "Slovak", "sk"),
    SLOVENIAN(52, "Slovenian", "sl"),
    SWAHILI(53, "Swahili", "sw"),
    SWEDISH(54, "Swedish", "sv"),
    TAMIL(55, "Tamil", "ta"),
    TELUGU(56, "Telugu", "te"),
    THAI(57, "Thai", "th"),
    TURKISH(58, "Turkish", "tr"),
    UKRAINIAN(59, "Ukrainian", "uk"),
    URDU(60, "Urdu", "ur"),
    VIETNAMESE(61, "Vietnamese", "vi"),
    WELSH(62, "Welsh", "cy"),
    YIDDISH(63, "Yiddish", "yi"),
    CHINESE_SIMPLIFIED(64, "Chinese Simplified", "zh-CN"),
    CHINESE_TRADITIONAL(65, "Chinese Traditional", "zh-TW");


    /**
     * Ids cover 0 to 65 with each number used exactly once, so a lookup by id is unambiguous,
     * unlike a lookup by code.
     */
    public final int id;
    public final String displayName;
    public final String isoCode;


    TranslationLanguage(int id, String displayName,String isoCode){
        this.id = id;
        this.displayName =  displayName;
        this.isoCode = isoCode;
    }

}
