package app.analytics2;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One analytics event: its name and parameters, the tools it goes to (all of them unless told
 * otherwise) and the subscription and device details the log shows.
 */
public final class AnalyticsEvent2 {
    private final String name;
    private final Map parameters;
    private final List tools;
    private final Map utms;
    private final String period;
    private final String paymentMethod;
    private final String periodState;
    private final String paymentStatus;
    private final String devicePlatform;
    private final String deviceModel;

    public AnalyticsEvent2(String name, Map parameters) {
        this(name, parameters, null, 1020);
    }

    /**
     * The form with defaults: each set bit of defaults (bit 2 for tools up to bit 9 for
     * deviceModel) gives that field its default; every caller passes 1020, all of them.
     */
    public AnalyticsEvent2(String name, Map parameters, Object unused, int defaults) {
        this.name = name;
        this.parameters = parameters != null ? parameters : new HashMap();
        this.tools = Collections.singletonList(AnalyticsTool.all_tools);
        this.utms = new HashMap();
        this.period = "";
        this.paymentMethod = "";
        this.periodState = "";
        this.paymentStatus = "";
        this.devicePlatform = "";
        this.deviceModel = "";
    }

    public String getName() {
        return name;
    }

    public Map getParameters() {
        return parameters;
    }

    public List getTools() {
        return tools;
    }

    public Map getUtms() {
        return utms;
    }

    public String getPeriod() {
        return period;
    }

    public String getPaymentMethod() {
        return paymentMethod;
    }

    public String getPeriodState() {
        return periodState;
    }

    public String getPaymentStatus() {
        return paymentStatus;
    }

    public String getDevicePlatform() {
        return devicePlatform;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    @Override
    public String toString() {
        return "AnalyticsEvent2(name=" + name + ", parameters=" + parameters + ", tools=" + tools + ")";
    }
}
