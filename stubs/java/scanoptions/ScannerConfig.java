package scanoptions;

import java.util.concurrent.Executor;

/** Stand-in for ML Kit's BarcodeScannerOptions (barcode-scanning is not served): the formats asked for and an optional executor. */
public final class ScannerConfig {
    public final int formats;
    public final Executor executor;

    public ScannerConfig(int formats, Executor executor) {
        this.formats = formats;
        this.executor = executor;
    }
}
