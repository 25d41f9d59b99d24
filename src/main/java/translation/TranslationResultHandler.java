/*
 * Wraps a translation listener for one request and keeps the source text, target language and
 * start time. Each outcome stops and clears a shared static trace if one is running, then notifies
 * the wrapped listener. Error paths also log the failure. Success paths post a reader_translation
 * report event, but only while ReaderResource.rendering is set.
 */
package translation;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.f_2;

import common.ListUtils;
import app.core.CommonUtils;
import app.reader.events.EventHolder;
import app.reader.events.ReportEvent;
import app.reader.settings2.TranslationLanguage;
import app.reader.layout.ReaderResource;

import org.greenrobot.eventbus.EventBus;

public final class TranslationResultHandler implements TranslationListener {
    public final TranslationListener listener;
    public final String text;
    public final TranslationLanguage language;
    public final long startTime;

    public TranslationResultHandler(long startTime, @NonNull TranslationLanguage translationLanguage,
                                    @NonNull app.reader.fragments.TranslationListener translationListener, @NonNull String text) {
        listener = translationListener;
        this.text = text;
        language = translationLanguage;
        this.startTime = startTime;
    }

    @Override
    public void onSuccess(@NonNull String orignalText, @NonNull String translation, @NonNull String sourceLanguage, @NonNull TranslationLanguage toLanguage) {
        // The wrapped listener gets the text stored at construction, with ARABIC as the source
        // language.
        listener.onSuccess(text, translation, "ARABIC", toLanguage);
        if (ReaderResource.rendering) {
            Bundle data = new Bundle();
            data.putString("source_lang", "ARABIC");
            String tolanguage = "ARABIC";
            data.putString("to_lang", tolanguage);
            EventBus.getDefault().post(new EventHolder(new ReportEvent(data, "reader_translation")));
        }
        // The trace is nulled right after stopping, so a later callback finds nothing to stop.
        if (CommonUtils.renderTrace != null) {
            CommonUtils.renderTrace.stop();
            CommonUtils.renderTrace = null;
        }
        f_2.P(startTime, "Translation : Arabic Translation");
    }

    @Override
    public void onFailure(@NonNull String orignalText, @Nullable Exception exception) {
        if (CommonUtils.renderTrace != null) {
            CommonUtils.renderTrace.stop();
            CommonUtils.renderTrace = null;
        }
        if (exception != null) {
            String localizedMessage = exception.getLocalizedMessage();
            ListUtils.logTranslationError(language.displayName, localizedMessage != null ? localizedMessage : "UnKnonw error", text);
        } else
            ListUtils.logTranslationError(language.displayName, "UnKnonw error", text);
        listener.onFailure(text, exception);
        listener.onSuccess(text, "", "ARABIC", language);
    }

    /**
     * Stops syncTrace rather than renderTrace, wraps the message in a new Exception for the
     * listener, and logs only after notifying.
     */
    public void onError(@NonNull String message) {
        if (CommonUtils.syncTrace != null) {
            CommonUtils.syncTrace.stop();
            CommonUtils.syncTrace = null;
        }
        listener.onFailure(text, new Exception(message));
        ListUtils.logTranslationError(language.displayName, message, text);
    }

    /**
     * Reports the caller's source language name and the target's displayName, then passes the
     * translation to the listener with that source name.
     */
    public void onOtherLanguage(@NonNull String translation, @NonNull String sourceLangName) {
        if (CommonUtils.syncTrace != null) {
            CommonUtils.syncTrace.stop();
            CommonUtils.syncTrace = null;
        }

        String toLanguageName = language.displayName;
        if (ReaderResource.rendering) {
            Bundle data = new Bundle();
            data.putString("source_lang", sourceLangName);
            data.putString("to_lang", toLanguageName);
            EventBus.getDefault().post(new EventHolder(new ReportEvent(data, "reader_translation")));
        }
        listener.onSuccess(text, translation, sourceLangName, language);
        f_2.P(startTime, "Translation : Other Translation");
    }
}
