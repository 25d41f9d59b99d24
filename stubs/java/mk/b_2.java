// Stand-in for a scheduler config value under its minified name (a Firebase internal not served):
// the delta, the largest allowed delay and the flags.
package mk;

import java.util.Set;

public final class b_2 {
    public final Long delta;
    public final Long maxAllowedDelay;
    public final Set flags;

    public b_2(Long delta, Long maxAllowedDelay, Set flags) {
        this.delta = delta;
        this.maxAllowedDelay = maxAllowedDelay;
        this.flags = flags;
    }
}
