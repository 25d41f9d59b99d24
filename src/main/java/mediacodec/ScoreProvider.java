package mediacodec;

/** The score of one decoder for codec sorting: a higher score sorts first. */
public interface ScoreProvider {
    int score(Object codec);
}
