// Stand-in for the Adjust attribution SDK (com.adjust.sdk:adjust-android), which no registry here serves.
package com.adjust.sdk;

public class AdjustAttribution {
    public String trackerName;
    public String network;
    public String campaign;
    public String adgroup;
    public String creative;
}
