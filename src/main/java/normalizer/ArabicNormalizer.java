/*
 * One shared instance handles every call. It folds the text one char at a time into a new builder
 * sized to the input length, dropping some chars and mapping each other char to exactly one char.
 */
package normalizer;

/**
 * Folds Arabic text for search: diacritics and tatweel dropped, the alef, yeh, teh marbuta, waw
 * and yeh hamza forms unified, the rest lower-cased.
 */
public final class ArabicNormalizer {
    private static final ArabicNormalizer INSTANCE = new ArabicNormalizer();

    private ArabicNormalizer() {
    }

    public static ArabicNormalizer getInstance() {
        return INSTANCE;
    }

    public StringBuilder normalize(CharSequence text) {
        StringBuilder out = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            // The harakat range U+064B to U+065F, superscript alef U+0670 and tatweel U+0640 are
            // dropped before any mapping is tried.
            if ((c >= '\u064b' && c <= '\u065f') || c == '\u0670' || c == '\u0640') {
                continue;
            }
            switch (c) {
                case '\u0622': case '\u0623': case '\u0625': case '\u0671':
                    out.append('\u0627');
                    break;
                // Alef maksura here and yeh with hamza below both become yeh, so either spelling
                // matches.
                case '\u0649':
                    out.append('\u064a');
                    break;
                case '\u0629':
                    out.append('\u0647');
                    break;
                case '\u0624':
                    out.append('\u0648');
                    break;
                case '\u0626':
                    out.append('\u064a');
                    break;
                default:
                    // Any other char, Latin letters in mixed text included, is lower-cased on its
                    // own.
                    out.append(Character.toLowerCase(c));
                    break;
            }
        }
        return out;
    }
}
