package np;

/** The build id of one native library for one architecture, as the crash reporter lists it. */
public final class ReplayActionTask {
    public final String arch;
    public final String libraryName;
    public final String buildId;

    public ReplayActionTask(String arch, String libraryName, String buildId) {
        this.arch = arch;
        this.libraryName = libraryName;
        this.buildId = buildId;
    }
}
