package common;

import android.os.Bundle;

import app.reader.events.EventHolder;
import app.reader.events.ReportEvent;
import org.greenrobot.eventbus.EventBus;

/** Reports a failed translation in the reader, like the other reader analytics events. */
public final class ListUtils {
    private ListUtils() {
    }

    public static void logTranslationError(String toLanguage, String message, String text) {
        Bundle data = new Bundle();
        data.putString("to_lang", toLanguage);
        data.putString("error", message);
        data.putString("text", text);
        EventBus.getDefault().post(new EventHolder(new ReportEvent(data, "reader_translation_error")));
    }
}
