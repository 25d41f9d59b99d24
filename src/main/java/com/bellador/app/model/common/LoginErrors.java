/*
 * Singleton holding the error codes and message text used to recognise login failures. They
 * include a generic cancel code, the Google and Huawei cancellation codes, and a cancellation
 * message. Values are private constants exposed through getters, and isCanceledByUser compares a
 * received code against them with Kotlin's null-tolerant equality.
 */
package com.bellador.app.model.common;

import kotlin.jvm.internal.Intrinsics;

public final class LoginErrors {
    private static final String canceledByUserMessage = "The web operation was canceled by the user.";
    private static final String cancelByUserCode = "908";
    private static final String googleLoginCanceled = "12501";
    private static final String huaweiLoginCanceled = "2012";

    /**
     * The only instance, since the constructor is private.
     */
    public static final LoginErrors INSTANCE = new LoginErrors();

    private LoginErrors() {
    }

    public final String getCancelByUserCode() {
        return cancelByUserCode;
    }

    public final String getCanceledByUserMessage() {
        return canceledByUserMessage;
    }

    public final String getGoogleLoginCanceled() {
        return googleLoginCanceled;
    }

    public final String getHuaweiLoginCanceled() {
        return huaweiLoginCanceled;
    }

    public final boolean isCanceledByUser(String errorCode) {
        // Intrinsics.areEqual compares with equals and accepts a null errorCode without throwing.
        return !Intrinsics.areEqual(errorCode, getCancelByUserCode())
                && !Intrinsics.areEqual(errorCode, getGoogleLoginCanceled());
    }
}
