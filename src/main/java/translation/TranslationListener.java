/*
 * Callback for one translation request: a translated result with its languages, or a failure.
 */
package translation;

import app.reader.settings2.TranslationLanguage;

public interface TranslationListener {
    void onSuccess(String originalText, String translation, String sourceLanguage, TranslationLanguage toLanguage);

    void onFailure(String originalText, Exception exception);
}
