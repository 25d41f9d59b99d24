// Stand-in for the package-private helpers of media3's WebvttCueParser (androidx.media3.extractor.text.webvtt, served,
// but these members are not public): cue settings and cue text are read by handing a one-cue block to its public
// parseCue.
package webvtt;

import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.extractor.text.webvtt.WebvttCueInfo;

import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;
import java.util.regex.Pattern;

public final class WebvttCueParser {
    public static final Pattern CUE_HEADER = androidx.media3.extractor.text.webvtt.WebvttCueParser.CUE_HEADER_PATTERN;

    private WebvttCueParser() {
    }

    /** Keeps the settings list ("line:0 align:start ...") for the cue the builder makes. */
    public static void parseSettings(String settings, CueInfoBuilder builder) {
        builder.settings = settings;
    }

    /** The styled text of a cue payload. */
    public static CharSequence parseCueText(String id, String markup, List styles) {
        WebvttCueInfo info = parseCue(id, "", markup);
        return info == null || info.cue.text == null ? "" : info.cue.text;
    }

    static WebvttCueInfo parseCue(String id, String settings, String markup) {
        StringBuilder block = new StringBuilder();
        if (id != null && !id.isEmpty()) {
            block.append(id).append('\n');
        }
        block.append("00:00.000 --> 00:00.000");
        if (!settings.isEmpty()) {
            block.append(' ').append(settings);
        }
        block.append('\n').append(markup).append('\n');
        byte[] bytes = block.toString().getBytes(StandardCharsets.UTF_8);
        return androidx.media3.extractor.text.webvtt.WebvttCueParser.parseCue(new ParsableByteArray(bytes), Collections.emptyList());
    }
}
