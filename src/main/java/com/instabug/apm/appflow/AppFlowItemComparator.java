/*
 * Sorts app flows newest first by comparing start times in reverse, using Long.compare so large
 * values cannot overflow.
 */
package com.instabug.apm.appflow;

import com.instabug.apm.appflow.model.AppFlowModel;

import java.util.Comparator;

/**
 * Orders app flows in descending order.
 */
public final class AppFlowItemComparator implements Comparator<AppFlowModel> {

    @Override
    public final int compare(final AppFlowModel a, final AppFlowModel b) {
        return Long.compare(b.getStartTime(), a.getStartTime());
    }
}
