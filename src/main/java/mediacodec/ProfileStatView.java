package mediacodec;

/**
 * The score of one decoder for codec sorting (the shrinker merged this role under the name the
 * sorter imports): a higher score sorts first.
 */
public interface ProfileStatView {
    int score(Object codec);
}
