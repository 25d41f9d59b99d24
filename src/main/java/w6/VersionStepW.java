package w6;

/**
 * Marker type: a cast null of it picks a WideReaderDatabaseHolder constructor overload at the
 * declaring database. It carries no value.
 */
public final class VersionStepW {
    private VersionStepW() {
    }
}
