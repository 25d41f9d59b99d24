package attribution;

import com.adjust.sdk.AdjustAttribution;

/** The install attribution Adjust reported last; null until it reports one. */
public final class AdjustManager {
    public static AdjustAttribution attribution;

    private AdjustManager() {
    }
}
