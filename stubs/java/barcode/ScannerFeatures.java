package barcode;

/** Stand-in for ML Kit's check for the bundled barcode model (barcode-scanning is not served): the thin, Play-services module is used. */
public final class ScannerFeatures {
    private ScannerFeatures() {
    }

    public static boolean isModuleAvailable() {
        return false;
    }
}
