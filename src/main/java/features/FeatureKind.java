package features;

/** The Facebook SDK instrument features that can be checked (FeatureManager.Feature of the same names). */
public enum FeatureKind {
    CrashReport, ErrorReport, AnrReport
}
