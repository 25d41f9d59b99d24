package metadata;

import java.nio.ByteBuffer;

/**
 * The emoji metadata table of an emoji font, as read from its "meta" table: the buffer it lies in,
 * the position of its root, the offset of its field table and that table's length.
 */
public final class EmojiMetadata {
    public ByteBuffer buffer;
    public int start;
    public int offset;
    public int length;
}
