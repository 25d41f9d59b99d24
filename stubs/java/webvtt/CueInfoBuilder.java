// Stand-in for the private cue-info builder of media3's WebvttCueParser (androidx.media3.extractor.text.webvtt, served,
// but the builder is not public): the cue settings and text, made into a Cue.Builder by the library's public parseCue.
package webvtt;

import androidx.media3.common.text.Cue;
import androidx.media3.extractor.text.webvtt.WebvttCueInfo;

public final class CueInfoBuilder {
    public CharSequence text;
    String settings = "";

    public Cue.Builder build() {
        WebvttCueInfo info = WebvttCueParser.parseCue(null, settings, "");
        Cue.Builder builder = info != null ? info.cue.buildUpon() : new Cue.Builder();
        if (text != null) {
            builder.setText(text);
        }
        return builder;
    }
}
