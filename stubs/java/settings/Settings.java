// Stand-in for the settings object of an unidentified library (not served here) that the shrinker merged into
// pelsafen.ObjectWrapper (kind 5): the policy it runs under.
package settings;

public class Settings {
    public Policies policy;
}
