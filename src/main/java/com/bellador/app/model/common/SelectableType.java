/*
 * Names two selection modes: one item or several.
 */
package com.bellador.app.model.common;

public enum SelectableType {
    SINGLE_SELECT,
    MULTIPLE_SELECT;
}
