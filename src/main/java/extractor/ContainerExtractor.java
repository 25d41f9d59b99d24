package extractor;

/** Reads one container format out of a media stream. */
public interface ContainerExtractor {
}
