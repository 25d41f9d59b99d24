package codecs;

import java.util.regex.Pattern;

/** Codec helpers: the pattern of a codec profile string's number. */
public final class CodecUtil {
    public static final Pattern pattern = Pattern.compile("^\\D?(\\d+)$");

    private CodecUtil() {
    }
}
