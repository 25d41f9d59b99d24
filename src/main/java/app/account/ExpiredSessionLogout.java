/*
 * Coroutine body that tears down audiobook state when a session ends. If the logout was not
 * started by the user, it first shows a short session-expired toast. It then releases
 * AudioBookManager with a PublisherClickListener built from the activity and callbackFlag, clears
 * the uuid-to-book map, cancels queued "audio_download" work and nulls the shared static store and
 * callbacks. It never suspends, so invoke runs all of this synchronously on the calling thread.
 */
package app.account;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.bellador.app.MainApplication;
import com.bellador.app.R;

import app.audiobook3.AudioBookManager;
import app.audiobook3.AudioBookManager2;
import app.audiobook3.PlayerProvider;

import app.ui.listeners2.PublisherClickListener;

import app.util2.AppHelpers;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import androidx.work.WorkManager;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.jvm.functions.Function2;

public final class ExpiredSessionLogout extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean userInitiated;
    public final Activity activity;
    public final boolean callbackFlag;

    public ExpiredSessionLogout(boolean userInitiated, Activity activity, boolean callbackFlag, Continuation continuation) {
        super(2, continuation);
        this.userInitiated = userInitiated;
        this.activity = activity;
        this.callbackFlag = callbackFlag;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Copies the three captured values into a fresh instance bound to the given continuation;
        // the scope argument is not read.
        return new ExpiredSessionLogout(this.userInitiated, this.activity, this.callbackFlag, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Runs a new copy rather than this instance, and returns Unit because invokeSuspend never
        // returns the suspended marker.
        ExpiredSessionLogout expiredSessionLogout = (ExpiredSessionLogout) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        expiredSessionLogout.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // The resume value goes to throwIfFailed before any toast is shown or any state is
        // changed.
        AppHelpers.throwIfFailed(obj);
        if (!this.userInitiated) {
            Toast.makeText(this.activity, R.string.error_session_expired, Toast.LENGTH_SHORT).show();
        }
        AudioBookManager audioBookManager = AudioBookManager.INSTANCE;
        PublisherClickListener publisherClickListener = new PublisherClickListener(this.activity, this.callbackFlag);
        AudioBookManager.release(publisherClickListener);
        if (AudioBookManager.localStore == null) {
            AudioBookManager.localStore = new PlayerProvider();
        }
        AudioBookManager2.uuidToBookId.clear();
        Context context = MainApplication.appContext;
        if (context != null) {
            // Skipped when no application context is set, in which case queued downloads are left
            // running.
            WorkManager.getInstance(context).cancelAllWorkByTag("audio_download");
        }
        AudioBookManager.localStore = null;
        AudioBookManager.releaseCallback = null;
        AudioBookManager.sessionCallback = null;
        return Unit.INSTANCE;
    }
}
