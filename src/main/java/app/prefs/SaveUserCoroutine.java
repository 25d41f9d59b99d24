package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;


/**
 * Coroutine body that stores value as JSON under key in the app's preferences (PrefsStore), the
 * form loadPref reads back. A null value removes the key, so it reads back as null.
 */
public final class SaveUserCoroutine implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final Context context;
    public final String key;
    public final Object value;

    public SaveUserCoroutine(Context context, String key, Object value, Continuation<?> completion) {
        this.context = context;
        this.key = key;
        this.value = value;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        SharedPreferences.Editor editor = PrefsStore.edit(context);
        if (editor != null) {
            if (value == null) {
                editor.remove(key);
            } else {
                editor.putString(key, new Gson().toJson(value));
            }
            editor.commit();
        }
        return Unit.INSTANCE;
    }
}
