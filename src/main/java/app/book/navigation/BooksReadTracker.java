/*
 * Coroutine body that adds one to the books-read counter in the activity's appRate
 * SharedPreferences file. invoke builds a fresh tracker for the given continuation, runs
 * invokeSuspend directly and returns Unit.
 */
package app.book.navigation;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import app.util2.AppHelpers;

import logging.AppLogger;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

public final class BooksReadTracker extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Activity activity;

    /**
     * Arity 2 matches the scope and continuation that invoke receives.
     */
    public BooksReadTracker(Activity activity, Continuation continuation2) {
        super(2, continuation2);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        return new BooksReadTracker(this.activity, continuation2);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation2) {
        BooksReadTracker tracker = (BooksReadTracker) create((CoroutineScope) coroutineScope, (Continuation) continuation2);
        Unit unit = Unit.INSTANCE;
        tracker.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        AppHelpers.throwIfFailed(obj);
        Context context = this.activity;
        SharedPreferences preferences = context.getSharedPreferences(context.getPackageName() + "appRate", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = preferences.edit();
        // A missing counter reads as 0, so the first call stores 1 and a stored 4 becomes 5; apply
        // writes asynchronously.
        long readCount = preferences.getLong("read_count", 0L) + 1L;
        edit.putLong("read_count", readCount);
        edit.apply();
        AppLogger.logger.debug("Increasing books read to %s", new Long(readCount));
        return Unit.INSTANCE;
    }
}
