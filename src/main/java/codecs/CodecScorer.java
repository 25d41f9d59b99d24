package codecs;

/** Scores a codec; higher scores are preferred. */
public interface CodecScorer {
    int score(Object codec);
}
