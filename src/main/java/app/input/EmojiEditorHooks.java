package app.input;

/**
 * The editing hooks of an emoji-aware text field (EditorHelper supplies the defaults: pass key
 * listeners and input connections through unchanged).
 */
public interface EmojiEditorHooks {
}
