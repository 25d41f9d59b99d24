package androidx.fragment.app;

/** The fragment library's DialogFragment under its minified name (a superclass of the app's dialogs). */
public class w_2 extends DialogFragment {
    /**
     * setStyle with the values the shrinker folded into this no-argument form for the app's
     * dialogs (called first thing in their onCreate): a plain frame without a title, default theme.
     */
    public void Q0() {
        setStyle(STYLE_NO_TITLE, 0);
    }
}
