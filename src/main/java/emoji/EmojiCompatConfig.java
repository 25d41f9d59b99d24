package emoji;

import androidx.emoji2.text.FontRequestEmojiCompatConfig;

/** EmojiCompat's configuration that loads the emoji font through a font provider request. */
public final class EmojiCompatConfig extends FontRequestEmojiCompatConfig {
    public EmojiCompatConfig(FontRequestLoader loader) {
        super(loader.context, loader.request);
    }
}
