// Stand-in for Instabug APM's cached session record (com.instabug.library:instabug-apm), which no registry here
// serves. Only the called members: the session's flow counters, its compose spans and its app flows.
package com.instabug.apm.cache.model;

import java.util.List;

public class SessionCacheModel {
    private FlowCacheModel flowCacheModel;
    private List composeSpans;
    private List appFlows;

    public FlowCacheModel getFlowCacheModel() {
        return flowCacheModel;
    }

    public List getComposeSpans() {
        return composeSpans;
    }

    public void setAppFlows(List appFlows) {
        this.appFlows = appFlows;
    }
}
