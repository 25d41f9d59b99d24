package app.report;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/** A crash report that is sent as JSON text; CHARSET is the encoding of its byte fields. */
public class Utf8Text {
    public static final Charset CHARSET = StandardCharsets.UTF_8;
}
