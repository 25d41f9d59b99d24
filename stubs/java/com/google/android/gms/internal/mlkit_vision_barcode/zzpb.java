package com.google.android.gms.internal.mlkit_vision_barcode;

/** Stand-in for ML Kit barcode-scanning's logger factory: one logger per module name. */
public final class zzpb {
    private static final java.util.Map<String, zzoq> LOGGERS = new java.util.HashMap<>();

    private zzpb() {
    }

    public static synchronized zzoq zzb(String moduleName) {
        zzoq logger = LOGGERS.get(moduleName);
        if (logger == null) {
            logger = new zzoq(moduleName);
            LOGGERS.put(moduleName, logger);
        }
        return logger;
    }
}
