/*
 * Three success kinds; @Keep stops code shrinking from removing or renaming them.
 */
package com.bellador.app.model.common;

import androidx.annotation.Keep;

@Keep
public enum SuccessType {
    SIGNUP_AUTH,
    RESET_PASSWORD_AUTH,
    QUESTIONNAIRE;
}
