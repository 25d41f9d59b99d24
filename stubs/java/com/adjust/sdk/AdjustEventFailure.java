// Stand-in for the Adjust attribution SDK (com.adjust.sdk:adjust-android), which no registry here serves.
package com.adjust.sdk;

public class AdjustEventFailure {
    public String message;
    public String eventToken;
    public boolean willRetry;
}
