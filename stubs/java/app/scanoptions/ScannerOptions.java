package app.scanoptions;

import java.util.concurrent.Executor;

/** Stand-in for ML Kit's BarcodeScannerOptions: the barcode formats and the executor to detect on. */
public final class ScannerOptions {
    public final int formats;
    public final Executor executor;

    public ScannerOptions(int formats, Executor executor) {
        this.formats = formats;
        this.executor = executor;
    }
}
