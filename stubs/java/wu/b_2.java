// Stand-in for Branch's LinkProperties (io.branch.sdk.android, which no registry here serves),
// under the minified name the app uses.
package wu;

import java.util.HashMap;

/** How a deep link is tagged: channel, feature, campaign and control parameters. */
public class b_2 {
    /** Channel (the link's utm source). */
    public String g;
    /** Feature (the link's utm medium). */
    public String c;
    /** Campaign. */
    public String h;
    /** Control parameters such as $canonical_url and $desktop_url. */
    public final HashMap<String, String> f = new HashMap<>();
}
