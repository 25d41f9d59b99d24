/*
 * Coroutine body that tears the app down. It removes downloaded books, rewrites the stored server
 * URL, reports a user_blocked analytics event to each registered listener, the debug log and the
 * EventBus, and then kills its own process. The message is used only for the exception thrown if
 * the process survives that far, so every path ends in a throw or process exit.
 */
package app.text2;

import android.content.Context;
import android.os.Process;

import app.analytics.AnalyticsUtils;
import app.analytics2.AnalyticsEvent2;
import app.blocking.BlockHandler;
import debug.AnalyticsLogItem;
import debug.DebugListsFragment;
import kotlin.jvm.functions.Function2;
import app.prefs.AppPreferences;
import reader.callback.ReaderCallback;
import app.util2.AppHelpers;

import com.bellador.app.MainApplication;
import com.bellador.app.model.common.events.BelladorGlobalEvents;
import com.bellador.app.model.common.events.BelladorMessageEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

import org.greenrobot.eventbus.EventBus;

public final class ForceLogout extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String message;

    public ForceLogout(String string, Continuation continuation) {
        super(2, continuation);
        this.message = string;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Carries the message into the new instance; the scope value is ignored.
        return new ForceLogout(this.message, continuation);
    }

    // invokeSuspend never returns normally
    @Override
    public final Object invoke(Object object, Object continuation) {
        ((ForceLogout) create((CoroutineScope) object, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
        throw null;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        try {
            CoroutineSingletons intrinsics = CoroutineSingletons.COROUTINE_SUSPENDED;
            final String str2 = this.message;

            AppHelpers.throwIfFailed(object);
            BlockHandler.deleteDownloadedBooks();

            AppPreferences preferences = AppPreferences.INSTANCE;
            Context context = MainApplication.appContext;
            Intrinsics.checkNotNull(context);
            // commit writes synchronously, so the new value is stored before the process is killed
            // below.
            preferences.editor(context).putString("server_url", "https://t-apps.example").commit();

            HashMap map = new HashMap<>();
            map.put("reason", "sig");
            AnalyticsEvent2 analyticsEvent2 = new AnalyticsEvent2("user_blocked", map, null, 1020);
            Iterator it = ((ArrayList) AnalyticsUtils.identificationListeners).iterator();

            // Each registered identification listener receives the event through onPageEvent
            // before it is logged and broadcast.
            while (it.hasNext() != false) {
                ((ReaderCallback) it.next()).onPageEvent(analyticsEvent2);
            }

            DebugListsFragment.analyticsLogs.add(new AnalyticsLogItem(analyticsEvent2));
            EventBus.getDefault().post(new BelladorMessageEvent(BelladorGlobalEvents.analyticalEventFired));

            Process.killProcess(Process.myPid());
            // System.exit and the throw after it run only if killProcess has not already ended the
            // process.
            System.exit(2);
            throw new Exception(str2);
        } catch (Throwable thrown) {
            // Any failure along the way, including the final Exception, is rethrown unchanged.
            throw sneakyThrow(thrown);
        }
    }

    // rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so the cast does nothing and the original throwable is thrown. The
        // RuntimeException return type is what lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
