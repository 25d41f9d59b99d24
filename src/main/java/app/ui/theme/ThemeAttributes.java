/*
 * Public static int arrays of attribute ids grouped per widget or theme kind, each in ascending
 * order. styleAttrs and toolbarAttrs both begin with the same id, so an index into one array does
 * not carry over to another.
 */
package app.ui.theme;

public abstract class ThemeAttributes {

    public static final int[] styleAttrs = {16843173, 16843551, 16844359, 2130968629, 2130969439};

    public static final int[] cardAttrs = {
            2130969187, 2130969188, 2130969189, 2130969190, 2130969191, 2130969192, 2130969193
    };

    public static final int[] chipAttrs = {
            16844082, 16844083, 16844095, 16844143, 16844144, 2130969184, 2130969194, 2130969195,
            2130969196, 2130970256
    };

    public static final int[] switchAttrs = {
            16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275,
            16844048, 16844049, 16844050, 16844051
    };

    public static final int[] toolbarAttrs = {
            16843173, 16844052
    };
}
