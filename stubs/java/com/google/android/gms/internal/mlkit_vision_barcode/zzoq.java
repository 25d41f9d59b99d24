package com.google.android.gms.internal.mlkit_vision_barcode;

/** Stand-in for ML Kit barcode-scanning's module logger (the AAR is not on the class path): it keeps the module name. */
public final class zzoq {
    public final String moduleName;

    public zzoq(String moduleName) {
        this.moduleName = moduleName;
    }
}
