/*
 * Static wrappers around two JobInfo.Builder setters that exist only from API level 28, so callers
 * must run on that level or newer.
 */
package app.text2;

import android.app.job.JobInfo;
import android.net.NetworkRequest;

public abstract class JobInfoCompat {
    public static void makeImportantWhileForeground(android.app.job.JobInfo.Builder jobInfoBuilder) {
        jobInfoBuilder.setImportantWhileForeground(true);
    }

    public static void requireNetwork(JobInfo.Builder jobInfoBuilder, NetworkRequest networkRequest) {
        jobInfoBuilder.setRequiredNetwork(networkRequest);
    }
}
