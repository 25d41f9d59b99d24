package mediacodec;

import java.util.regex.Pattern;

/** The pattern of a codec profile's numeric level, which the codec sorter loads with its class. */
public final class ProfilePattern {
    public static final Pattern pattern = Pattern.compile("^\\D?(\\d+)$");

    private ProfilePattern() {
    }
}
