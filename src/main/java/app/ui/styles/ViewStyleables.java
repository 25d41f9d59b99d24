/*
 * Public static int arrays of attribute ids, one per view kind, each sorted in ascending order.
 * Code that reads values by position in these arrays depends on that order staying fixed.
 */
package app.ui.styles;

public abstract class ViewStyleables {

    public static final int[] listAttrs = {
            16842960, 2130969031, 2130969090, 2130969106, 2130969450, 2130969829, 2130969830,
            2130969831, 2130969832, 2130969833, 2130969882
    };

    public static final int[] imageAttrs = {
            16842755, 16843245, 2130968645, 2130969778
    };

    public static final int[] buttonAttrs = {
            16844014, 2130968578, 2130969666, 2130970268
    };

    public static final int[] frameAttrs = {
            2130970016
    };

    public static final int[] textAttrs = {
            16842753, 16842960, 2130969888
    };
}
