package app.network;

import java.io.EOFException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import okio.Buffer;

import ly.e_2;

/** Helpers of the debug network log: UTF8, and isPlaintext, true when a body's first characters are text. */
final class BodyLogUtils {
    static final Charset UTF8 = StandardCharsets.UTF_8;

    /** Reads up to 16 code points of the first 64 bytes; a control character that is no whitespace means binary. */
    static boolean isPlaintext(e_2 buffer) {
        try {
            Buffer prefix = new Buffer();
            buffer.buffer.copyTo(prefix, 0, Math.min(buffer.buffer.size(), 64));
            for (int i = 0; i < 16 && !prefix.exhausted(); i++) {
                int codePoint = prefix.readUtf8CodePoint();
                if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                    return false;
                }
            }
            return true;
        } catch (EOFException e) {
            return false;
        }
    }
}
