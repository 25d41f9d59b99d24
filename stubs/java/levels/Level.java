// Stand-in for the levels of an unidentified library (not served here) that the shrinker merged into
// pelsafen.ObjectWrapper (kind 5).
package levels;

public enum Level {
    NONE
}
