// Stand-in for the setting keys of an unidentified library (not served here) that the shrinker merged into
// pelsafen.ObjectWrapper (kind 5): each key holds the level configured for it.
package settings;

import levels.Level;

public enum SettingKeys {
    PRIMARY,
    SECONDARY;

    public volatile Level level = Level.NONE;
}
