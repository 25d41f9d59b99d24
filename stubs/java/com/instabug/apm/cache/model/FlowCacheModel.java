// Stand-in for Instabug APM's per-session counters (com.instabug.library:instabug-apm), which no registry here
// serves. Only the called members: compose spans recorded and dropped, and app flows in total and dropped.
package com.instabug.apm.cache.model;

public class FlowCacheModel {
    private int composeSpansCount;
    private int composeSpansRequestDroppedCount;
    private int totalCount;
    private int droppedCount;

    public int getComposeSpansCount() {
        return composeSpansCount;
    }

    public int getComposeSpansRequestDroppedCount() {
        return composeSpansRequestDroppedCount;
    }

    /**
     * Spans recorded for the session that are neither among the keptCount sent nor already counted as dropped by the
     * per-request limit; never below 0.
     */
    public int getDroppedComposeSpansCount(int keptCount) {
        return Math.max(0, composeSpansCount - keptCount - composeSpansRequestDroppedCount);
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public void setDroppedCount(int droppedCount) {
        this.droppedCount = droppedCount;
    }
}
