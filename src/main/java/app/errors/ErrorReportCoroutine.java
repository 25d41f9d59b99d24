package app.errors;

import base.Unit;

import concurrent.CoroutineScope;

import continuation.Continuation2;

import coroutines.SuspendLambda;

import crash.Logger2;

import functions.SuspendFunction2;

import app.util2.AppHelpers;

import intrinsics.CoroutineSingletons;

import logging.AppLogger;

/**
 * Coroutine body that logs one captured exception. create() copies $error into a fresh instance
 * for each continuation, so one instance never serves two launches.
 */
public final class ErrorReportCoroutine extends SuspendLambda implements SuspendFunction2 {
    public final Exception $error;

    public ErrorReportCoroutine(Exception exc, Continuation2 continuation2) {
        super(2, continuation2);
        this.$error = exc;
    }

    @Override
    public final Continuation2 create(Object value, Continuation2 continuation2) {
        return new ErrorReportCoroutine(this.$error, continuation2);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Runs a fresh copy straight through and returns Unit; the body never suspends, so
        // COROUTINE_SUSPENDED is never returned.
        ErrorReportCoroutine errorReportCoroutine = (ErrorReportCoroutine) create((CoroutineScope) scope, (Continuation2) completion);
        Unit unit = Unit.INSTANCE;
        errorReportCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Throwable throwable = this.$error;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown here, before any logging happens.
        AppHelpers.throwIfFailed(result);
        // A failure in any logger is swallowed so reporting cannot crash its caller; only
        // Exception is caught, not Error.
        try {
            Logger2.getInstance().log(throwable);
            throwable.printStackTrace();
            AppLogger.logger.log("gurrrrr : %s", new Object[]{throwable.getLocalizedMessage()});
        } catch (Exception ignored) {
        }
        return Unit.INSTANCE;
    }
}
