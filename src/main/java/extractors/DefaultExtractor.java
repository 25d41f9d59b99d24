package extractors;

import extractor.ContainerExtractor;

/** The extractor tried when no other format is named. */
public final class DefaultExtractor implements ContainerExtractor {
}
