package barcode;

import com.google.android.gms.internal.mlkit_vision_barcode.zzoq;

import java.util.concurrent.Executor;

import scanoptions.ScannerConfig;

/** Stand-in for ML Kit's BarcodeScanner client (barcode-scanning is not served): it holds what it was built from and detects nothing. */
public final class BarcodeScanner {
    public final ScannerConfig config;
    public final ScannerSession session;
    public final Executor executor;
    public final zzoq logger;

    public BarcodeScanner(ScannerConfig config, ScannerSession session, Executor executor, zzoq logger) {
        this.config = config;
        this.session = session;
        this.executor = executor;
        this.logger = logger;
    }
}
