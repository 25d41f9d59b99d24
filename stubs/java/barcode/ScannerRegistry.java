package barcode;

import com.google.mlkit.common.sdkinternal.ExecutorSelector;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for ML Kit's barcode scanner registrar component (barcode-scanning is not served): sessions per options and the executor selector. */
public final class ScannerRegistry {
    public final Map sessions = new HashMap();
    public final ExecutorSelector executorProvider;

    public ScannerRegistry(ExecutorSelector executorProvider) {
        this.executorProvider = executorProvider;
    }
}
