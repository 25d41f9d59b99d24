/*
 * Maps each SuccessType constant to a case number for switch statements: SIGNUP_AUTH to 1,
 * RESET_PASSWORD_AUTH to 2, QUESTIONNAIRE to 3, and every other constant to 0.
 */
package app.basefragment;

import com.bellador.app.model.common.SuccessType;

public abstract class SuccessTypeSwitchMap {
    public static final int[] $SwitchMap$com$bellador$app$model$common$SuccessType;

    static {
        int[] switchMap = new int[SuccessType.values().length];
        // Each assignment has its own guard, so a constant missing at run time leaves its slot at
        // 0 without skipping the ones after it.
        try {
            switchMap[SuccessType.SIGNUP_AUTH.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            switchMap[SuccessType.RESET_PASSWORD_AUTH.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            switchMap[SuccessType.QUESTIONNAIRE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$bellador$app$model$common$SuccessType = switchMap;
    }
}
