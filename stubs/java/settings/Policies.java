// Stand-in for the policies of an unidentified library (not served here) that the shrinker merged into
// pelsafen.ObjectWrapper (kind 5).
package settings;

public enum Policies {
    DEFAULT
}
