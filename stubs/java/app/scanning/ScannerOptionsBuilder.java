package app.scanning;

/**
 * Stand-in for ML Kit's BarcodeScannerOptions.Builder (barcode-scanning is not on the class path).
 * kind is the merged builder's kind. Detection runs on the calling thread.
 */
public final class ScannerOptionsBuilder {
    /** Barcode.FORMAT_ALL_FORMATS is 0. */
    public int formats;
    public Object executor = (java.util.concurrent.Executor) Runnable::run;

    public ScannerOptionsBuilder(int kind) {
    }

    /** Asks for every barcode format. */
    public void configureFormats() {
        formats = 0;
    }
}
