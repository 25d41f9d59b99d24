package androidx.customview.widget;

/**
 * The editing hooks of an emoji-aware text field under the minified name the app's code gives
 * them (app.input.EditorHelper supplies the defaults: pass key listeners and input connections
 * through unchanged).
 */
public interface d_2 {
}
