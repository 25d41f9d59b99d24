// Stand-in for the Instabug SDK's feature-request model (com.instabug.library:instabug-features-request), which no
// registry here serves. Only the called member: the statuses a feature request can be in.
package com.instabug.featuresrequest.models;

public class FeatureRequestModel {
    public enum FeatureStatus {
        Open, Planned, InProgress, Completed, MaybeLater
    }
}
