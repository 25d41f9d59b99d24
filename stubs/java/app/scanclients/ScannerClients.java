package app.scanclients;

import app.scanoptions.ScannerOptions;

/** Stand-in for ML Kit's BarcodeScanning.getClient: a scanner client for the given options. */
public final class ScannerClients {
    public final ScannerOptions options;

    private ScannerClients(ScannerOptions options) {
        this.options = options;
    }

    public static ScannerClients getClient(ScannerOptions options) {
        return new ScannerClients(options);
    }
}
