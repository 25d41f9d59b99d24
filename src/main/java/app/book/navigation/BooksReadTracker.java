package app.book.navigation;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import continuation.Continuation2;

import coroutines.SuspendLambda;

import functions.SuspendFunction2;

import app.util2.AppHelpers;

import logging.AppLogger;

import runtime.Unit;

import scope.CoroutineScope;

/**
 * Coroutine body that adds one to read_count in the "appRate" preferences file, whose name is the
 * package name followed by "appRate".
 */
public final class BooksReadTracker extends SuspendLambda implements SuspendFunction2 {
    public final Activity activity;

    public BooksReadTracker(Activity activity, Continuation2 continuation2) {
        super(2, continuation2);
        this.activity = activity;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation2) {
        return new BooksReadTracker(this.activity, continuation2);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation2) {
        BooksReadTracker tracker = (BooksReadTracker) create((CoroutineScope) coroutineScope, (Continuation2) continuation2);
        Unit unit = Unit.INSTANCE;
        // Whatever invokeSuspend returns, invoke always returns Unit.
        tracker.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        AppHelpers.throwIfFailed(obj);
        Context context = this.activity;
        SharedPreferences preferences = context.getSharedPreferences(context.getPackageName() + "appRate", 0);
        SharedPreferences.Editor edit = preferences.edit();
        // A missing key reads as 0, so the first run stores 1. apply() writes in the background.
        long readCount = preferences.getLong("read_count", 0L) + 1L;
        edit.putLong("read_count", readCount);
        edit.apply();
        AppLogger.logger.debug("Increasing books read to %s", new Long(readCount));
        return Unit.INSTANCE;
    }
}
