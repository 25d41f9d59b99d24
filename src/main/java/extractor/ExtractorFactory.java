package extractor;

import android.net.Uri;

import java.util.Map;

/** Makes the container extractors to try for a media stream. */
public interface ExtractorFactory {
    ContainerExtractor[] createExtractors();

    ContainerExtractor[] createExtractors(Uri uri, Map responseHeaders);

    ExtractorFactory withFlag(boolean flag);

    ExtractorFactory withParams(parsing.ParserFactory params);
}
