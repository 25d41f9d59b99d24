/*
 * Wraps one exception in a two-argument Kotlin suspend lambda whose body logs that exception;
 * ErrorReporter launches it on the IO dispatcher.
 */
package app.errors;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import crash.Logger2;

import kotlin.jvm.functions.Function2;

import app.util2.AppHelpers;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import logging.AppLogger;

public final class ErrorReportCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Exception $error;

    public ErrorReportCoroutine(Exception exc, Continuation continuation2) {
        super(2, continuation2);
        this.$error = exc;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation2) {
        // Each start needs a fresh instance bound to the given continuation, carrying the same
        // exception.
        return new ErrorReportCoroutine(this.$error, continuation2);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        ErrorReportCoroutine errorReportCoroutine = (ErrorReportCoroutine) create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        // Runs the body directly on the new instance and returns Unit, because the body never
        // suspends.
        errorReportCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Throwable throwable = this.$error;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        AppHelpers.throwIfFailed(result);
        // Logs through Logger2, then prints the stack trace, then logs through AppLogger, in that
        // order. Any Exception thrown by these is swallowed, so the coroutine still completes with
        // Unit.
        try {
            Logger2.getInstance().log(throwable);
            throwable.printStackTrace();
            AppLogger.logger.log("gurrrrr : %s", new Object[]{throwable.getLocalizedMessage()});
        } catch (Exception ignored) {
        }
        return Unit.INSTANCE;
    }
}
