package barcode;

/** Stand-in for ML Kit's per-options barcode detector task (barcode-scanning is not served); no detector runs here. */
public final class ScannerSession {
}
