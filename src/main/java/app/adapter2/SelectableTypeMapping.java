/*
 * Table from SelectableType ordinal to switch case number: SINGLE_SELECT gives 1, MULTIPLE_SELECT
 * gives 2 and any other slot stays 0. A constant absent at run time raises NoSuchFieldError, which
 * is caught so its slot stays 0.
 */
package app.adapter2;

import com.bellador.app.model.common.SelectableType;

public abstract class SelectableTypeMapping {
    public static final int[] $SwitchMap$com$bellador$app$model$common$SelectableType;

    static {
        int[] map = new int[SelectableType.values().length];
        try {
            map[SelectableType.SINGLE_SELECT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[SelectableType.MULTIPLE_SELECT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$bellador$app$model$common$SelectableType = map;
    }
}
