package instrument;

/** Kind of an instrument log file. */
public enum LogType {
    Unknown, Analysis, AnrReport, CrashReport, CrashShield, ThreadCheck
}
