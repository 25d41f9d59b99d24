package config;

import java.util.regex.Pattern;

/** Patterns of remote config values. */
public final class ConfigParser {
    /**
     * Matches the whole value ignoring case, so "TRUE" and "Y" match but "yes " does not.
     */
    public static final Pattern VALUE_PATTERN = Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE);

    private ConfigParser() {
    }
}
