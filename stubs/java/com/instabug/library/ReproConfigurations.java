// Stand-in for the Instabug bug-reporting SDK (com.instabug.library:instabug), which no registry here serves.
package com.instabug.library;

import java.util.HashMap;
import java.util.Map;

public class ReproConfigurations {
    /** Issue type bits (as given to setIssueMode) to the mode chosen for them. */
    public final Map<Integer, Integer> modes;

    ReproConfigurations(Map<Integer, Integer> modes) {
        this.modes = modes;
    }

    public Map<Integer, Integer> getModesMap() {
        return modes;
    }

    public static class Builder {
        private final Map<Integer, Integer> modes = new HashMap<>();

        public Builder setIssueMode(int issueType, int mode) {
            modes.put(issueType, mode);
            return this;
        }

        public ReproConfigurations build() {
            return new ReproConfigurations(new HashMap<>(modes));
        }
    }
}
