package androidx.fragment.app;

/** The fragment library's DialogFragment under its minified name (a superclass of the app's dialogs). */
public class w_2 extends DialogFragment {
}
