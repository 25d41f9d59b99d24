package f4;

import androidx.media3.extractor.BinarySearchSeeker;
import androidx.media3.extractor.ExtractorInput;

import java.io.IOException;

/**
 * The timestamp search of a binary-search seeker under its minified name: media3's
 * BinarySearchSeeker.TimestampSeeker, which only BinarySearchSeeker's subclasses can name.
 */
public interface i_2 {
    BinarySearchSeeker.TimestampSearchResult searchForTimestamp(ExtractorInput input, long targetTimestamp) throws IOException;

    default void onSeekFinished() {
    }
}
